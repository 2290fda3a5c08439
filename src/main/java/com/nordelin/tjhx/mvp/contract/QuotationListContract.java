/*
 * Pages through the user's quotations filtered by keyword, with isLastPage on each batch, and
 * deletes one quotation by cid.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.QuotationBean;

import java.util.List;

public interface QuotationListContract {
    interface Presenter extends BasePresenter {
        void getMyQuotations(String keyword,int page, int pageSize);
        /**
         * deleteMyQuotationRet takes the same index, so the view can drop that row without
         * searching by cid.
         */
        void deleteMyQuotation(int index,long cid);
    }

    interface View extends BaseView {
        void getMyQuotationsRet(List<QuotationBean> beans,boolean isLastPage);

        void deleteMyQuotationRet(int index);
    }
}
