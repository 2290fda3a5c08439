/*
 * Contract for paged order lists: the buyer and merchant lists take the same keyword, status and
 * begin/end string filters plus page and pageSize. Both feed setMerchandiseOrders with an
 * isLastPage flag, and the receive, pick and send actions take only an order id and report back
 * without data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;

import java.util.List;

public interface MerchandiseOrdersContract {

    interface Presenter extends BasePresenter {

        void getMerchandiseOrders(String keyword, String status, String begin, String end, int page, int pageSize);

        void getMerchantMerchandiseOrders(String keyword, String status, String begin, String end, int page, int pageSize);

        void recvMerchandiseOrder(long orderId);

        void pickMerchandiseOrder(long orderId);

        void sendMerchandiseOrder(long orderId);
    }

    interface View extends BaseView {

        void setMerchandiseOrders(List<MerchandiseOrderBean> orders, boolean isLastPage);

        void recvMerchandiseOrderRet();

        void pickMerchandiseOrderRet();

        void sendMerchandiseOrderRet();
    }
}
