/*
 * Declares the order-list MVP pair: three Presenter requests, each taking a HashMap of String
 * parameters, share the single View method setMyOrder, so the view must track which request it
 * made.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MyOrderBean;

import java.util.HashMap;

public interface MyOrderContract {
    interface Presenter extends BasePresenter {
        void getMyOrder(HashMap<String, String> params);    //获取我的爆品订单

        void getMyJDOrder(HashMap<String, String> params);      //获取我的爆品订单

        void getMyTbOrder(HashMap<String, String> params);      //获取我的爆品订单
    }

    interface View extends BaseView {
        void setMyOrder(MyOrderBean myOrderBean);   //设置我的爆品订单
    }
}
