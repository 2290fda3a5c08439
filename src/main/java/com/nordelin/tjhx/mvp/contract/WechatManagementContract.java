package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface WechatManagementContract {
    interface Presenter extends BasePresenter {
        void editWorkspaceSettings(boolean showContact, String contact);
    }

    interface View extends BaseView {
        /**
         * Only the showContact flag is handed back. The contact text does not reach this callback.
         */
        void editWorkspaceSettingsRet(boolean showContact);
    }
}
