package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface WechatManagementContract {
    interface Presenter extends BasePresenter {
        void editWorkspaceSettings(boolean isAutoPointSilver, String bulletin);
    }

    interface View extends BaseView {
        /**
         * Only the auto-point flag is handed back. The bulletin text does not reach this callback.
         */
        void editWorkspaceSettingsRet(boolean isAutoPointSilver);
    }
}
