/*
 * Declares three product list requests for a category detail screen. Each takes a string map and
 * is answered with AllProductsBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AllProductsBean;

import java.util.HashMap;

//商品类目详情
public interface KindDetailContract {
    interface Presenter extends BasePresenter {
        void getProductListByLableId(HashMap<String, String> params);
        void getTypeDetail(HashMap<String, String> params);
        void getTbTypeDetail(HashMap<String, String> params);
    }

    interface View extends BaseView {
        /**
         * All three setters take AllProductsBean, so the request a result answers is known only
         * from the setter that is called.
         */
        void setProductListByLableId(AllProductsBean typelistBean);
        void setTypeDetail(AllProductsBean allProductsBean);
        void setTbTypeDetail(AllProductsBean allProductsBean);
    }

}
