/*
 * Fetches order lists from three SealsClient endpoints, a general one, a Taobao one and a JD one,
 * each returning an Observable of MyOrderBean. Because all three share that bean type, one display
 * path can handle any source.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.MyOrderBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 我的订单
 */

public class MyOrderModel {
    /**
     * 获取我的订单信息
     *
     * @param data 参数类
     * @return MyOrderBean 我的订单实体类
     */
    public Observable<MyOrderBean> getMyOrder(HashMap<String, String> data) {
        // The general order list: the caller's map goes unchanged to getMyOrder.
        return SealsClient.getSeals().getMyOrder("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取淘宝我的订单列表
     *
     * @param data 参数类
     * @return MyOrderBean 我的订单实体类
     */
    public Observable<MyOrderBean> getMyTbOrder(HashMap<String, String> data){
        // Identical arguments to getMyOrder; only the target service method, getMyTbOrder,
        // differs.
        return SealsClient.getSeals().getMyTbOrder("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取京东我的订单列表
     *
     * @param data 参数类
     * @return MyOrderBean 我的订单实体类
     */
    public Observable<MyOrderBean> getMyJDOrder(HashMap<String, String> data){
        // Routes the same map to getMyJDOrder and yields the shared MyOrderBean.
        return SealsClient.getSeals().getMyJDOrder("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }
}
