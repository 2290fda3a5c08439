/*
 * Second personal module contract: one profile request, which the view receives as a ProfileBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.ProfileBean;

/**
 * 个人模块微创二代
 */

public interface MineNordelin2Contract {

    interface Presenter extends BasePresenter {

        void getProfile();
    }

    interface View extends BaseView {

        void setProfile(ProfileBean profile);
    }
}
