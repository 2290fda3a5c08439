package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;

import java.util.HashMap;

/**
 * Contract for the product detail screen. Requests go through Presenter, and each result reaches
 * the view through a set... callback that takes a bean.
 */
public interface ProductTbDetailContract {
    interface Presenter extends BasePresenter {
        /**
         * Parameters travel as a String-to-String map, so the caller must turn numeric values into
         * text before the call.
         */
        void getProduct(HashMap<String, String> params);

        void getProductBanner(HashMap<String, String> params);

        void getTbCouponDetail(HashMap<String, String> params);

        void getTaoBaoProductByTaobaoId(HashMap<String, String> params);

        void getRecommendProducts(HashMap<String, String> params);

        void getShareContent(HashMap<String, String> params);

        void findTaoBaoSidAndRidApi(HashMap<String, String> params);
    }

    interface View extends BaseView {

        /**
         * The parameter is named params but holds the response bean, not the request map.
         */
        void setProduct(ProductDetailTbBean params);

        void setTbCouponDetail(TbCouponBean params);

        void setTaoBaoProductByTaobaoId(TaobaoProductDetailBean params);

        void setRecommendProducts(AllProductsBean params);

        void setShareContent(ProductShareBean params);

        void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean params);

    }
}
