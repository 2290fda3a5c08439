/*
 * Puts a project on the market shelf at a price; the price is a boxed Double, so null can be
 * passed.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ProjectSendToMarketContract {
    interface Presenter extends BasePresenter {
        void onShelfMarket(long projectId,Double price);
    }

    interface View extends BaseView {

        void onShelfMarketRet();

    }
}
