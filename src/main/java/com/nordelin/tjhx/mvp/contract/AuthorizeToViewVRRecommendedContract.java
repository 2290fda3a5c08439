/*
 * Declares a paged, searchable footmark list and a call that authorizes one footmark for a user by
 * id, with View methods taking FootmarkBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FootmarkBean;

import java.util.List;

public interface AuthorizeToViewVRRecommendedContract {

    interface Presenter extends BasePresenter {

        //获取脚印列表
        void getProjects(String search, int pageNo, int pageSize);

        //授权被授权方归属站供应商
        void authorizeWorksItem(FootmarkBean bean, long authorizerId, long authorizeItemId);
    }

    /**
     * The authorize callback receives the same FootmarkBean type that the Presenter's authorize
     * call takes, and the list setter carries a last-page flag.
     */
    interface View extends BaseView {

        //获取脚印列表
        void setProjects(List<FootmarkBean> footmarkBeans, boolean isLastPage);

        //授权被授权方归属站供应商
        void authorizeWorksItemRet(FootmarkBean footmarkBean);
    }
}
