package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;

import java.util.List;

public interface QuotationContract {
    interface Presenter extends BasePresenter {
        /**
         * Quotes are requested per project, and the result arrives as a list in getMainQuotesRet.
         */
        void getMainQuotes(long projectId, String string);

    }

    interface View extends BaseView {
        void getMainQuotesRet(List<MainQuoteBean> data);
    }
}
