/*
 * Declares the product-detail MVP pair for two product sources, marked online and offline in the
 * comments. Each source has a detail, share-content and recommended-products request built from a
 * HashMap of String parameters, and the Pdd requests report to their own Pdd View setters. Collect
 * toggling is declared only once.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.PddProductShareBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;

import java.util.HashMap;

public interface ProductDetailContract {
    interface Presenter extends BasePresenter {
        void getProduct(HashMap<String, String> params);        //获取商品详情线上

        void getShareContent(HashMap<String, String> params);   //获取商品分享内容

        void getRecommendProducts(HashMap<String, String> params);  //获取推荐线上商品

        /**
         * The result comes back as a CommonBean through setProductCollected.
         */
        void getProductCollected(HashMap<String, String> params);   //商品收藏状态修改

        void getPddProduct(HashMap<String, String> params);     //获取商品详情线下

        void getPddShareContent(HashMap<String, String> params);    //获取商品分享内容

        void getPddRecommendProducts(HashMap<String, String> params);   //获取推荐线下商品
    }

    interface View extends BaseView {
        void setProduct(ProductDetailBean productDetailBean);       //设置商品线上详情

        void setShareContent(ProductShareBean productShareBean);    //设置商品分享内容

        void setRecommendProducts(AllProductsBean allProductsBean); //设置推荐线上商品

        void setProductCollected(CommonBean commonBean);            //设置商品收藏/取消收藏结果

        /**
         * Online and Pdd detail both arrive as ProductDetailBean; of the three result pairs, only
         * share content uses a different bean type for each source.
         */
        void setPddProduct(ProductDetailBean productDetailBean);    //设置商品线下详情

        void setPddShareContent(PddProductShareBean pddProductShareBean);   //设置商品线下分享内容

        void setPddRecommendProducts(AllProductsBean allProductsBean);  //设置推荐线下商品
    }
}
