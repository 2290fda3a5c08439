/*
 * Personal workspace contract: the presenter loads the profile and the overview stats, logs off,
 * runs timLogin, lists promotion channels and changes the workspace cover, either by uploading a
 * File or by choosing an existing cover id.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;

import java.io.File;
import java.util.List;

/**
 * 个人模块微创工场
 */

public interface MineNordelinContract {

    interface Presenter extends BasePresenter {

        void getProfile();

        void getMineOverview();

        void nordelinLogoff();

        void timLogin();

        void getPromotionChannels();

        void uploadWorkspaceCover(File file);

        void selectWorkspaceCover(long coverId);
    }

    interface View extends BaseView {

        void setProfile(ProfileBean profile);

        void setMineOverview(PersonalOverviewBean stats);

        void nordelinLogoffRet();

        void getPromotionChannelsRet(List<PromotionChannelBean> data);

        /**
         * The view receives the cover as a URL string, not as a bean.
         */
        void editWorkspaceCoverRet(String coverUrl);
    }
}
