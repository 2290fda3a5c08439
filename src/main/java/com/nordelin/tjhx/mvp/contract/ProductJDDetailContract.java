/*
 * Declares a reduced product-detail MVP pair with only detail and share-content requests, each
 * built from a HashMap of String parameters; unlike ProductDetailContract, the detail arrives as a
 * ProductDetailTbBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;

import java.util.HashMap;

public interface ProductJDDetailContract {
    interface Presenter extends BasePresenter {
        void getProduct(HashMap<String, String> params);        //获取商品详情线上

        void getShareContent(HashMap<String, String> params);   //获取商品分享内容
    }

    interface View extends BaseView {
        void setProduct(ProductDetailTbBean productDetailTbBean);   //设置商品线上详情

        void setShareContent(ProductShareBean productShareBean);    //设置商品分享内容
    }
}
