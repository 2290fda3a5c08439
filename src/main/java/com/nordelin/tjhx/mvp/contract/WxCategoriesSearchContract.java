/*
 * Searches categories by a keyword string. View receives the matches as a list of
 * WxCategorySearchBean in searchWxCategoriesRet.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxCategorySearchBean;

import java.util.List;

public interface WxCategoriesSearchContract {
    interface Presenter extends BasePresenter {
        void searchWxCategories(String key_word);
    }

    interface View extends BaseView {
        void searchWxCategoriesRet(List<WxCategorySearchBean> items);
    }
}
