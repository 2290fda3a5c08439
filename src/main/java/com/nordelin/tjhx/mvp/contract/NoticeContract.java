/*
 * Sends a string parameter map through getNotice and receives the notices as a GetNoticeBean
 * through setNotice, because getNotice returns void.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GetNoticeBean;

import java.util.HashMap;

public interface NoticeContract {
    interface Presenter extends BasePresenter {
        void getNotice(HashMap<String,String> params);
    }

    interface View extends BaseView {
        void setNotice(GetNoticeBean getNoticeBean);
    }

}
