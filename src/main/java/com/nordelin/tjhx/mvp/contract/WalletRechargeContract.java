/*
 * Recharge. Presenter lists recharge packages, creates a WeChat unified order for a chosen package
 * and client, then queries that order's status by trade number. Each result comes back to View in
 * the Ret method of matching name.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.RechargePackageBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;

import java.util.List;

public interface WalletRechargeContract {
    interface Presenter extends BasePresenter {
        void getRechargePackages();
        /**
         * Recharge and client ids are long, but getOrderStatus takes its trade number as a String.
         */
        void getWechatUnifiedOrder(long recharge_id, long clientUid, String openid);
        /**
         * The state comes back as an OrderStateBean in getOrderStatusRet.
         */
        void getOrderStatus(String outTradeNo);
    }

    interface View extends BaseView {
        void getRechargePackagesRet(List<RechargePackageBean> bean);
        void getWechatUnifiedOrderRet(UnifiedOrderBean bean);
        void getOrderStatusRet(OrderStateBean bean);
    }
}
