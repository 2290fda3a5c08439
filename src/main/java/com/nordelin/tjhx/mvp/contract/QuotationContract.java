package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;

import java.util.List;

public interface QuotationContract {
    interface Presenter extends BasePresenter {
        /**
         * Quotes are requested per owner, and the result arrives as a list in getMainQuotesRet.
         */
        void getMainQuotes(long ownerUid, String keyword);

    }

    interface View extends BaseView {
        void getMainQuotesRet(List<MainQuoteBean> data);
    }
}
