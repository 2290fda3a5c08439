/*
 * Pages through a follow list filtered by keyword: getFollows takes a page and a size, and
 * setFollows returns one page of FollowBean items with an isLastPage flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FollowBean;

import java.util.List;

public interface ChatStartContract {
    interface View extends BaseView {
        void setFollows(List<FollowBean> followBeans,boolean isLastPage);
    }

    interface Presenter extends BasePresenter {
        void getFollows(String keyword, int page,int size);
    }
}
