/*
 * Declares a paged, searchable project list and a call that authorizes one project for a user by
 * id, each paired with a View method taking ProjectShowBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import java.util.List;

public interface AuthorizeToViewContract {

    interface Presenter extends BasePresenter {

        //获取项目列表
        void getProjects(String search, int pageNo, int pageSize);

        //授权被授权方归属站供应商
        void authorizeWorksItem(ProjectShowBean showBean, long authorizerId, long authorizeItemId);
    }

    /**
     * The authorize callback receives a ProjectShowBean, the same type the Presenter's authorize
     * call takes, and the list setter carries a last-page flag.
     */
    interface View extends BaseView {

        //获取项目列表
        void setProjects(List<ProjectShowBean> projectShowBeans, boolean isLastPage);

        //授权被授权方归属站供应商
        void authorizeWorksItemRet(ProjectShowBean showBean);
    }
}
