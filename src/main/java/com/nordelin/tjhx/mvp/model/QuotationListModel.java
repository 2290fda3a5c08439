/*
 * Lists quotations a page at a time and deletes one by id through the Nordelin API. filter,
 * pageNumber and pageSize pass through unchanged, so page numbering and filter values follow the
 * API's own rules.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.QuotationBean;

import rx.Observable;

/**
 * @describe  报价单列表——model
 */
public class QuotationListModel {
    /**
     * 获取我的报价单列表
     */
    public Observable<BaseNordelinResponse<Pagelist<QuotationBean>>> getMyQuotations(String filter, int pageNumber, int pageSize) {
        return BaseClient.getNordelinApi().getMyQuotations(filter, pageNumber, pageSize);
    }

    /**
     * 删除我的报价单
     */
    public Observable<BaseNordelinResponse> deleteMyQuotation(long id) {
        // Deletion is by id alone, and its response carries no typed data.
        return BaseClient.getNordelinApi().deleteMyQuotation(id);
    }
}
