/*
 * Declares the collected-products MVP pair: the Presenter lists collected products and changes a
 * product's collected state, both from String-to-String HashMap parameters, and the View receives
 * either an AllProductsBean list or a CommonBean result.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;

import java.util.HashMap;

public interface MyCollectedProductContract {
    interface Presenter extends BasePresenter {
        void getMyCollectedProduct(HashMap<String, String> params);     //获取我的收藏商品列表

        void getProductCollected(HashMap<String, String> params);   //修改商品收藏状态
    }

    interface View extends BaseView {
        void setMyCollectedProduct(AllProductsBean allProductsBean);    //设置我的收藏商品列表

        void setProductCollected(CommonBean commonBean);      //设置商品收藏/取消收藏结果
    }
}
