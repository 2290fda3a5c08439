/*
 * Contract for a single merchandise order: the presenter loads the order as buyer or as merchant,
 * moves it through the receive, pick and send actions, and runs a WeChat unified order and a
 * trade-state query. Both detail loads report through the one getMerchandiseOrderDetailRet
 * callback, and the three actions report back without data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

public interface MerchandiseOrderDetailContract {

    interface Presenter extends BasePresenter {

        void getMerchandiseOrderDetail(long orderId);

        void getMerchantMerchandiseOrderDetail(long orderId);

        void recvMerchandiseOrder(long orderId);

        void pickMerchandiseOrder(long orderId);

        void sendMerchandiseOrder(long orderId);

        /**
         * Its result reaches the view as a UnifiedOrderBeanV2, while merchandiseUnifiedOrderQuery
         * answers with a TradeStateBean.
         */
        void getWechatMerchandiseUnifiedOrder(long orderId);

        void merchandiseUnifiedOrderQuery(long orderId);
    }

    interface View extends BaseView {

        void getMerchandiseOrderDetailRet(MerchandiseOrderBean order);

        void recvMerchandiseOrderRet();

        void pickMerchandiseOrderRet();

        void sendMerchandiseOrderRet();

        void getWechatMerchandiseUnifiedOrderRet(UnifiedOrderBeanV2 bean);

        void merchandiseUnifiedOrderQueryRet(TradeStateBean bean);
    }
}
