/*
 * Pairs one Presenter request, which takes a path String, with one View callback that receives a
 * WxMiniProgramCodeBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;

public interface CustomerPromotionContract {
    interface Presenter extends BasePresenter {
        void getWxMiniProgramCode(String path);
    }

    interface View extends BaseView {
        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean wxMiniProgramCodeBean);
    }
}
