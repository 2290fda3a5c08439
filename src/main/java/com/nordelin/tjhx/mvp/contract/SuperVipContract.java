package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjhx.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjhx.bean.callback.SuperConditionBean;

public interface SuperVipContract {
    interface View extends BaseView {
        //获取超级会员规则详情H5页面
        void setSuperMemberH5Url(GetSuperH5UrlBean getSuperH5UrlBean);
        //获取[免责协议]H5页面
        void setAgreementH5(GetAgreementH5Bean getAgreementH5Bean);
        //获取升级条件
        void setSuperMemberCondition(SuperConditionBean superConditionBean);

    }

    /**
     * Both H5 requests take no arguments; getSuperMemberCondition takes an int isNextCommit. Each result
     * arrives through the View setter with the same suffix.
     */
    interface Presenter extends BasePresenter {
        //获取超级会员规则详情H5页面
        void getSuperMemberH5Url();
        //获取[免责协议]H5页面
        void getAgreementH5();
        //获取升级条件
        void getSuperMemberCondition(int isNextCommit);
    }
}
