/*
 * Declares an agreement fetch and an agreement save, both keyed by a bizType String, plus a
 * parameter list fetch. Each has its own View callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.JoinAgreementBean;
import com.nordelin.tjhx.bean.callback.RetainedParamBean;

import java.io.File;
import java.util.List;

public interface JoinAgreementContract {

    interface Presenter extends BasePresenter {
        void getJoinAgreement(String bizType);
        /**
         * The image is passed as a java.io.File together with the same bizType String used by
         * getJoinAgreement.
         */
        void saveJoinAgreement(String bizType, File image);
        void getRetainedParamList();
    }

    interface View extends BaseView {
        void getJoinAgreementRet(JoinAgreementBean joinAgreementBean);
        /**
         * Takes no arguments, so it reports only that the save returned, with no data.
         */
        void saveJoinAgreementRet();
        /**
         * Receives the list produced by getRetainedParamList, which itself takes no arguments.
         */
        void getRetainedParamListRet(List<RetainedParamBean> retainedParamBeans);
    }
}
