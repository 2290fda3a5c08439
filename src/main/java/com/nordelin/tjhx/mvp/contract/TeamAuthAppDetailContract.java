/*
 * Pairs a View and a Presenter that approve or reject an authorization application, identified by
 * applyId.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface TeamAuthAppDetailContract {
    /**
     * Both callbacks carry no data. Each only signals that its request finished.
     */
    interface View extends BaseView {
        void passAuthApplicationRet();

        void rejectAuthApplicationRet();
    }

    interface Presenter extends BasePresenter {
        /**
         * 通过授权申请
         */
        void passAuthApplication(long applyId);

        /**
         * 拒绝授权申请
         */
        void rejectAuthApplication(long applyId);
    }
}
