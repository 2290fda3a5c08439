/*
 * Loads a project's default settings by id; the View method, despite its get prefix, is the
 * receiving side and takes a ProjectDefaultSettingBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectDefaultSettingBean;

public interface ProjectEditDefaultSettingContract {
    interface Presenter extends BasePresenter {
        void getProjectDefaultSettings(long projectId);
    }

    interface View extends BaseView {
        void getProjectDefaultSettingsRet(ProjectDefaultSettingBean bean);
    }
}
