/*
 * Declares the order-works MVP pair: the Presenter has three queries for an order's works, two of
 * them filtered by keyword, but the View has only setOrderWorks for lists. addOrderWorks takes the
 * chosen works ids as one String.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.OrderWorkBean;

import java.util.List;

public interface OrderWorksContract {
    interface Presenter extends BasePresenter {
        void getOrderWorks(long orderId, String keyword);       //获取拍摄者全部作品

        void getOrderAvailableWorks(long orderId);      //获取该订单可用的作品列表

        void getOrderAddedWorks(long orderId, String keyword);      //获取该订单已添加作品的列表

        void addOrderWorks(long orderId, String worksIds);       //添加订单作品
    }

    interface View extends BaseView {
        void setOrderWorks(List<OrderWorkBean> orderWorkBeans);     //设置订单作品的数据

        void addOrderWorksRet();    //添加订单作品通知调用者接口返回结果
    }
}
