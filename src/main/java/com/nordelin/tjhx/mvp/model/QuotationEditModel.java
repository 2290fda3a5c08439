/*
 * Creates or edits a quotation through the Nordelin API. addMyQuotation sends only the
 * QuotationBean, while editMyQuotation sends the id of the quotation to change separately from the
 * bean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.QuotationBean;

import rx.Observable;

/**
 * @describe  报价单编辑——model
 */
public class QuotationEditModel {
    public Observable<BaseNordelinResponse> addMyQuotation(QuotationBean quotationBean) {
        return BaseClient.getNordelinApi().addMyQuotation(quotationBean);
    }

    public Observable<BaseNordelinResponse> editMyQuotation(long id, QuotationBean quotationBean) {
        return BaseClient.getNordelinApi().editMyQuotation(id, quotationBean);
    }
}
