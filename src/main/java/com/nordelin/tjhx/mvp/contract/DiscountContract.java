/*
 * Declares three product list requests for a discount screen, each taking a string map and
 * returning void.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AllProductsBean;

import java.util.HashMap;

//特惠
public interface DiscountContract {
    interface Presenter extends BasePresenter {
        void getProductListByLableId(HashMap<String, String> params);
        void getTbProductList(HashMap<String, String> params);
        void getTbSelectProductList(HashMap<String, String> params);
    }

    interface View extends BaseView {
        /**
         * All three results are AllProductsBean, so the View tells them apart only by which setter
         * is called.
         */
        void setProductListByLableId(AllProductsBean allProductsBean);
        void setTbProductList(AllProductsBean allProductsBean);
        void setTbSelectProductList(AllProductsBean allProductsBean);
    }

}
