/*
 * Declares the product-share MVP pair: the share-content and share-record requests both take a
 * HashMap of String parameters, but only share content has a View result method.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProductShareBean;

import java.util.HashMap;

public interface ProductShareContract {
    interface Presenter extends BasePresenter {
        void getShareContent(HashMap<String, String> params);   //获取商品分享内容

        void addShareRecord(HashMap<String, String> params);    //添加商品分享记录
    }

    interface View extends BaseView {
        void setShareContent(ProductShareBean productShareBean);    //设置商品分享内容
    }
}
