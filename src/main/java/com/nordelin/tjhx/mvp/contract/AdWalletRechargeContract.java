/*
 * Starts a recharge for an amount, getting back a UnifiedOrderBeanV2, and queries a recharge order
 * by outTradeNo, a long here, receiving a TradeStateBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

public interface AdWalletRechargeContract {
    interface Presenter extends BasePresenter {
        void adRecharge(double rechargeAmount);
        void adRechargeOrderQuery(long outTradeNo);

    }

    interface View extends BaseView {
        void adRechargeRet(UnifiedOrderBeanV2 unifiedOrderBeanV2);
        void adRechargeOrderQueryRet(TradeStateBean bean);
    }
}
