/*
 * Declares a single keyword search whose View callback receives a List of MarketMainQuoteBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MarketMainQuoteBean;

import java.util.List;

public interface DecorationMarketContract {

    interface Presenter extends BasePresenter {
        /**
         * keyword is passed as one String.
         */
        void getMarketMainQuotes(String keyword);
    }

    interface View extends BaseView {
        /**
         * The result is typed as the List interface, so an implementation may pass any List type.
         */
        void getMarketMainQuotesRet(List<MarketMainQuoteBean> mainQuoteBeans);
    }
}
