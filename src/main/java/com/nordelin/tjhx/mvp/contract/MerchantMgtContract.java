/*
 * Merchant overview contract: one presenter request for merchandise statistics, which the view
 * receives as a MerchandiseStatsBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MerchandiseStatsBean;

/**
 * 我的模块 - 我的商品
 */

public interface MerchantMgtContract {

    interface Presenter extends BasePresenter {

        void getMerchandiseStats();
    }

    interface View extends BaseView {

        void getMerchandiseStatsRet(MerchandiseStatsBean stats);
    }
}
