/*
 * Loads the category list and then the tag strings for one category, both straight from the shared
 * BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.Observable;

public class DecorationMgtModel {


    public Observable<BaseNordelinResponse<List<CategoryEntity>>> getCategories(){
        return BaseClient.getNordelinApi().getCategories();
    }

    /**
     * category is a String, not a CategoryEntity, so the caller picks which field to send.
     */
    public Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(String category){
        return BaseClient.getNordelinApi().getTagsByCategory(category);
    }
}
