/*
 * Presenter methods each take a string map of request parameters whose keys the interface does not
 * fix, so the caller and the presenter must agree on them. Listing results come back to View as an
 * AllProductsBean through the setter named after the request, such as getTbTypeDetail to
 * setTbTypeDetail.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AllProductsBean;

import java.util.HashMap;

public interface TypeDetailContract {
    interface Presenter extends BasePresenter {
        void getTypeDetail(HashMap<String, String> map);
        void getTbTypeDetail(HashMap<String, String> map);
        void getJDTypeDetail(HashMap<String, String> map);
        void getTb99TypeDetail(HashMap<String, String> map);
        void getJDSelectDetail(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void setTypeDetail(AllProductsBean result);
        void setTbTypeDetail(AllProductsBean result);
        void setJDTypeDetail(AllProductsBean result);
        void setTb99TypeDetail(AllProductsBean result);
    }
}
