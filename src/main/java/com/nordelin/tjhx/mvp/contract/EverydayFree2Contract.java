/*
 * Loads a free activity URL by in-app id and the share boost parameters, and delivers them to the
 * View as SingleUrlBean and ShareBoostParamBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ShareBoostParamBean;
import com.nordelin.tjhx.bean.callback.SingleUrlBean;

import java.util.HashMap;

public interface EverydayFree2Contract {

    interface Presenter extends BasePresenter {
        void getFreeActivityUrl(String inAppId);

        void getShareBoostParam();

        /**
         * addShareRecord has no matching View setter, so this contract reports no outcome for it.
         */
        void addShareRecord(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void setFreeActivityUrl(SingleUrlBean singleUrlBean);

        void setShareBoostParam(ShareBoostParamBean shareBoostParamBean);
    }
}
