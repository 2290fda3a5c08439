/*
 * Declares the calls for managing who is authorized on a works item: listing authorizers by
 * keyword, removing one, and granting or revoking per-item access. The grant and revoke calls
 * receive an android.widget.Switch along with the ids, and only listing and removal have View
 * callbacks.
 */
package com.nordelin.tjhx.mvp.contract;

import android.widget.Switch;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AuthorizeItemBean;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;

import java.util.List;

public interface AuthorizationMgtContract {

    interface Presenter extends BasePresenter {

        //获取已被授权用户
        void getWorksAuthorizers(long worksUid, String keyword);

        //解除授权
        void removeWorksAuthorizer(int position, long worksUid, long authorizerUid);

        //授权被授权方归属站供应商
        void authorizeWorksItem(AuthorizeItemBean authorizeItemBean, Switch mSwitch, long worksUid, long authorizerUid);

        /**
         * Takes the same arguments as the grant call, including the Switch widget, and likewise
         * has no View callback.
         */
        void unauthorizeWorksItem(AuthorizeItemBean authorizeItemBean, Switch mSwitch, long worksUid, long authorizerUid);

    }

    /**
     * The removal callback carries only an int position, like the position argument of
     * removeWorksAuthorizer, rather than any uid.
     */
    interface View extends BaseView {

        //获取已被授权用户
        void getWorksAuthorizersRet(List<WorksAuthorizerBean> works);

        //解除授权
        void removeWorksAuthorizerRet(int position);

    }
}
