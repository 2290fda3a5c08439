/*
 * Loads product lists for the Taobao tabs through three SealsClient requests, each returning an
 * Observable of AllProductsBean. They differ only in which service method receives the caller's
 * map.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 折扣页面
 */

public class DiscountModel {
    /**
     * 获取淘宝主Tab列表
     *
     * @param data 参数类
     * @return AllProductsBean 商品列表类
     */
    public Observable<AllProductsBean> getProductListByLableId(HashMap<String, String> data) {
        // The public name getProductListByLableId calls the service method
        // getProductListByLableId2_4_5, so the endpoint is chosen here and not by the caller.
        return SealsClient.getSeals().getProductListByLableId2_4_5("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取淘宝主Tab精选列表
     *
     * @param data 参数类
     * @return AllProductsBean 商品列表类
     */
    public Observable<AllProductsBean> getSelectProductList(HashMap<String, String> data) {
        // getSelectProductList is routed to getTbRecommendSearchProductList.
        return SealsClient.getSeals().getTbRecommendSearchProductList("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取淘宝商品列表
     *
     * @param data 参数类
     * @return AllProductsBean 商品列表类
     */
    public Observable<AllProductsBean> getTbProductList(HashMap<String, String> data) {
        // Shares the AllProductsBean result type with the other two methods, so one adapter can
        // display any of the three lists.
        return SealsClient.getSeals().getTbProductList("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }
}
