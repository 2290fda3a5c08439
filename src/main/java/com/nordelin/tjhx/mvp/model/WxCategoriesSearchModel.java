/*
 * Runs a category search by passing searchKey as is to
 * BaseClient.getNordelinApi().searchWxCategories and returning that Observable. No trimming, empty
 * check or caching is done here.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxCategorySearchBean;

import java.util.List;

import rx.Observable;

/**
 * 微信-搜索类目 模型
 */
public class WxCategoriesSearchModel {

    /**
     * 搜索类目
     *
     * @param searchKey 搜索关键字
     * @return 搜索结果列表
     */
    public Observable<BaseNordelinResponse<List<WxCategorySearchBean>>> searchWxCategories(String searchKey) {
        return BaseClient.getNordelinApi().searchWxCategories(searchKey);
    }
}
