/*
 * Offers the tag lookups without the boss-account switch: all categories, the tags in one
 * category, and a work's categories. Each call goes to the Nordelin API unchanged. The work lookup
 * always uses the plain endpoint, whereas ProjectEditTags2Model can pick
 * getWorksCategoriesForBoss.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.Observable;

public class ProjectEditTagsModel {
    /**
     * 获取所有类别标签
     */
    public Observable<BaseNordelinResponse<List<CategoryEntity>>> getCategories() {
        return BaseClient.getNordelinApi().getCategories();
    }

    /**
     * 根据类型获取所有标签
     *
     * @param categorie 标签类型 area|style|texture
     */
    public Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(String categorie) {
        return BaseClient.getNordelinApi().getTagsByCategory(categorie);
    }

    /**
     * 获取作品标签
     */
    public Observable<BaseNordelinResponse<List<CategoryBean>>> getWorksCategories(long workId) {
        return BaseClient.getNordelinApi().getWorksCategories(workId);
    }

}
