/*
 * Declares a phone search for users on a works item and a call that authorizes one of them by uid.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;

import java.util.List;

public interface AuthorizerAddContract {

    interface Presenter extends BasePresenter {

        //获取已被授权用户
        void searchWorksAuthorizers(long worksUid, String phone);

        //授权用户
        void addWorksAuthorizer(long worksUid, long authorizerUid);
    }

    /**
     * addWorksAuthorizerRet takes no arguments, so the View gets no data about the added
     * authorizer.
     */
    interface View extends BaseView {

        //获取已被授权用户
        void searchWorksAuthorizersRet(List<WorksAuthorizerBean> works);

        //授权用户
        void addWorksAuthorizerRet();
    }
}
