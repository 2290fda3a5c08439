/*
 * Pairs a View and a Presenter that fetch one help link for a search screen. The request takes no
 * arguments, and the result arrives at setSearchH5HelpUrl.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SearchH5HelpUrlBean;

public interface SearchContract {
    interface View extends BaseView {
        //获取搜索没结果时提供的H5帮助链接
        void setSearchH5HelpUrl(SearchH5HelpUrlBean searchH5HelpUrlBean);
    }

    interface Presenter extends BasePresenter {
        //获取搜索没结果时提供的H5帮助链接
        void getSearchH5HelpUrl();
    }
}
