/*
 * Loads categories from a WxCategoryGetListReqData request bean. View receives a list of
 * WxCategoryGetListBean in getWxCategoriesRet, and that callback has no paging flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjhx.bean.request.WxCategoryGetListReqData;

import java.util.List;

public interface WxCategoriesSelectorContract {
    interface Presenter extends BasePresenter {
        void getWxCategories(WxCategoryGetListReqData param_bean);
    }

    interface View extends BaseView {
        void getWxCategoriesRet(List<WxCategoryGetListBean> items);
    }
}
