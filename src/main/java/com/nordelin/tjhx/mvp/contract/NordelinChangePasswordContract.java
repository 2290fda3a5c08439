/*
 * Passes the old password, the new one and its confirmation to the presenter, which signals
 * completion through changePasswordRet.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface NordelinChangePasswordContract {
    interface Presenter extends BasePresenter {
        void changePassword(String oldPassword, String newPassword, String confirmPassword);
    }

    interface View extends BaseView {
        void changePasswordRet();
    }
}
