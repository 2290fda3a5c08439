/*
 * Reads a work's click price into a ClickPriceBean and saves a new price for it, each call having
 * one View callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ClickPriceBean;

public interface AdClickPriceContract {
    interface Presenter extends BasePresenter {
        void getWorkClickPrice(long workId);
        void saveWorkClickPrice(long workId, double clickPrice);
    }

    interface View extends BaseView {
        void getWorkClickPriceRet(ClickPriceBean bean);
        void saveWorkClickPriceRet();
    }
}
