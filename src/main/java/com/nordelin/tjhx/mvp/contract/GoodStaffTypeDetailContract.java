/*
 * Declares two requests, a detail query filtered by maps and a paged recommendation query. The
 * View declares only setTypeDetail, which receives an AllProductsZippedBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AllProductsZippedBean;

import java.util.HashMap;

public interface GoodStaffTypeDetailContract {

    interface Presenter extends BasePresenter {
        /**
         * The filters come as three separate HashMaps of String pairs, each a concrete HashMap
         * rather than any Map.
         */
        void getTypeDetail(HashMap<String, String> hashProperties, HashMap<String, String> hashCategories, HashMap<String, String> hashScene);

        void getRecommendedProducts(int current, int pageSize);
    }

    interface View extends BaseView {

        void setTypeDetail(AllProductsZippedBean productsBean);
    }
}
