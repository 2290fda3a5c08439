/*
 * Lists ad orders page by page by keyword, starts payment for one order and queries its trade
 * state. payForAdOrder yields a UnifiedOrderBeanV2 through payForAdOrderRet, and
 * adUnifiedOrderQuery takes an orderId and returns a TradeStateBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdOrderBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import java.util.List;

public interface AdOrdersContract {
    interface Presenter extends BasePresenter {
        void getAdOrders(String keyword, int pageIndex, int pageSize);
        void payForAdOrder(long orderId);
        void adUnifiedOrderQuery(long orderId);
    }

    interface View extends BaseView {
        void setAdOrders(List<AdOrderBean> orders, boolean isLastPage);
        void payForAdOrderRet(UnifiedOrderBeanV2 bean);
        void adUnifiedOrderQueryRet(TradeStateBean bean);
    }
}
