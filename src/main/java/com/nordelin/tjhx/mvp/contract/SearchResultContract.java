/*
 * Pairs a View and a Presenter for search results, where each request passes its query as a
 * string-to-string map.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AllProductsBean;

import java.util.HashMap;

public interface SearchResultContract {
    /**
     * Both result setters receive an AllProductsBean. getJDSearch has no setter of its own here.
     */
    interface View extends BaseView {
        //全部商品搜索
        void setSearch(AllProductsBean bean);
        //淘宝搜索
        void setTbSearch(AllProductsBean bean);
    }

    interface Presenter extends BasePresenter {
        //全部商品搜索
        void getSearch(HashMap<String, String> map);
        //淘宝搜索
        void getTbSearch(HashMap<String, String> map);
        //京东
        void getJDSearch(HashMap<String, String> map);
    }
}
