/*
 * Declares the product detail screen's presenter requests and the view setters that receive their
 * results as parsed beans. Every presenter method takes a HashMap<String, String>, so the
 * parameter names are chosen by the caller rather than fixed by these signatures.
 */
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

public interface ProductTbDetailContract {
    interface Presenter extends BasePresenter {
        void getProduct(HashMap<String, String> params);

        void getProductBanner(HashMap<String, String> params);

        void getTbCouponDetail(HashMap<String, String> params);

        void getTaoBaoProductByTaobaoId(HashMap<String, String> params);

        void getRecommendProducts(HashMap<String, String> params);

        void getShareContent(HashMap<String, String> params);

        /**
         * Its setter, setTaoBaoSidAndRidApi, takes a TaobaoSidAndRidBean.
         */
        void findTaoBaoSidAndRidApi(HashMap<String, String> params);
    }

    /**
     * Each setter takes a single bean and no isLastPage flag, so paging state does not travel
     * through this contract.
     */
    interface View extends BaseView {

        void setProduct(ProductDetailTbBean productDetailTbBean);

        void setTbCouponDetail(TbCouponBean tbCouponBean);

        void setTaoBaoProductByTaobaoId(TaobaoProductDetailBean taobaoProductDetailBean);

        void setRecommendProducts(AllProductsBean allProductsBean);

        void setShareContent(ProductShareBean productShareBean);

        void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean taobaoSidAndRidBean);

    }
}
