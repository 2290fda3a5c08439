/*
 * Loads the mixed category list from the shared BaseClient API; HomeProjectsModel makes the same
 * call.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.Observable;

public class HomeModel {

    public Observable<BaseNordelinResponse<List<CategoryEntity>>> getMixedCategories(){
        return BaseClient.getNordelinApi().getMixedCategories();
    }

}
