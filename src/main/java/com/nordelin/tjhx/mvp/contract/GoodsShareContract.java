/*
 * Declares a mini program code request and a goods poster request, each with its own View
 * callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;

public interface GoodsShareContract {

    interface Presenter extends BasePresenter {

        void getWxMiniProgramCode(String path);

        /**
         * The id is a long, while appId and path are Strings.
         */
        void getGoodsPoster(long id, String appId, String path);
    }

    interface View extends BaseView {

        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean mWxMiniProgramCodeBean);

        /**
         * The poster comes back as a plain String rather than a bean.
         */
        void getGoodsPosterRet(String posterUrl);
    }
}
