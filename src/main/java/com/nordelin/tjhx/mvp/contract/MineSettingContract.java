/*
 * Settings contract: the presenter loads settings, uploads a new head image as a map of okhttp
 * RequestBody parts, logs out, deactivates the account, and gets, syncs or deletes WeChat data
 * using String maps. Each request has its own view setter, and most of these setters receive a
 * CommonBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GetSettingBean;
import com.nordelin.tjhx.bean.callback.UpdateHeadFaceBean;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 个人模块设置
 */

public interface MineSettingContract {

    interface Presenter extends BasePresenter {

        void getSetting();

        void getHeadFace(HashMap<String, RequestBody> map);

        void Loginout();

        void LogOffAccount();

        void getWeChat(HashMap<String, String> map);

        void syncWeChat(HashMap<String, String> map);

        void deleteWeChat();
    }

    interface View extends BaseView {

        void setSetting(GetSettingBean bean);

        void setHeadFace(UpdateHeadFaceBean bean);

        void setLoginout(CommonBean bean);

        void setLogOffAccount(CommonBean bean);

        void setWeChat(CommonBean bean);

        void setSyncWeChat(CommonBean bean);

        void setdeleteWeChat(CommonBean bean);
    }
}
