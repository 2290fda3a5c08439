/*
 * Adds or edits one of the user's quotations; both requests carry a full QuotationBean, editing
 * also takes quoteId, and both callbacks return no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.QuotationBean;

public interface QuotationEditContract {
    interface Presenter extends BasePresenter {
        void addMyQuotation(QuotationBean quotationBean);
        void editMyQuotation(long quoteId,QuotationBean data);
    }

    interface View extends BaseView {
        void addMyQuotationRet();

        void editMyQuotationRet();
    }
}
