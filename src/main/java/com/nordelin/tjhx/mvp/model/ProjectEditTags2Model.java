/*
 * Reads and saves tags through the Nordelin API for both regular and boss accounts. The category
 * list and the tag-by-category lookup are the same for everyone. The per-item reads and the save
 * call the ForBoss endpoint when isBossAccount is true and the plain one otherwise.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.Observable;

public class ProjectEditTags2Model{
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
    public Observable<BaseNordelinResponse<List<CategoryBean>>> getWorksCategories(long id, boolean isBossAccount) {
        // isBossAccount only chooses the endpoint; id and the result type are the same either way.
        // For example, true calls getWorksCategoriesForBoss(id) and false calls
        // getWorksCategories(id).
        return isBossAccount ? BaseClient.getNordelinApi().getWorksCategoriesForBoss(id)
                : BaseClient.getNordelinApi().getWorksCategories(id);
    }

    /**
     * 获取模型标签
     */
    public Observable<BaseNordelinResponse<List<String>>> getModelTags(long id, boolean isBossAccount) {
        return isBossAccount ? BaseClient.getNordelinApi().getModelTagsForBoss(id)
                : BaseClient.getNordelinApi().getModelTags(id);
    }

    /**
     * 保存标签
     *
     * @param id   作品或模型的id
     * @param tags 中间逗号分隔
     */
    public Observable<BaseNordelinResponse> saveTags(long id, String tags, boolean isBossAccount) {
        // tags is one comma-separated string such as "a,b", and it is not split or trimmed here.
        // With isBossAccount false, this is the same saveTags call ProjectSettingModel makes.
        return isBossAccount ? BaseClient.getNordelinApi().saveTagsForBoss(id, tags)
                : BaseClient.getNordelinApi().saveTags(id, tags);
    }

}
