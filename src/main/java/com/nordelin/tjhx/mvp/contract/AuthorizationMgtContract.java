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
        void getWorksAuthorizers(long authorizerId, String keyword);

        //解除授权
        void removeWorksAuthorizer(int position, long authorizerId, long owningWeb);

        //授权被授权方归属站供应商
        void authorizeWorksItem(AuthorizeItemBean authorizeItemBean, Switch mSwitch, long authorizerId, long owningWebId);

        void unauthorizeWorksItem(AuthorizeItemBean authorizeItemBean, Switch mSwitch, long authorizerId, long owningWebId);

    }

    interface View extends BaseView {

        //获取已被授权用户
        void getWorksAuthorizersRet(List<WorksAuthorizerBean> works);

        //解除授权
        void removeWorksAuthorizerRet(int position);

    }
}
