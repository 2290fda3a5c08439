/*
 * Declares a search with String options and a View callback that receives an
 * AllProductsZippedBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AllProductsZippedBean;

import java.util.HashMap;

public interface GoodStaffSearchRetContract {

    interface Presenter extends BasePresenter {
        /**
         * The options parameter is a concrete HashMap, so callers cannot pass other Map types.
         */
        void getSearch(HashMap<String, String> options);
    }

    interface View extends BaseView {

        void setSearch(AllProductsZippedBean productsBean);
    }
}
