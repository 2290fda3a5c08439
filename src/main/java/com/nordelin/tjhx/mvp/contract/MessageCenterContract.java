/*
 * Message contract whose presenter takes its query as a String-to-String HashMap and whose view
 * receives the result as one MessageCenterBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MessageCenterBean;

import java.util.HashMap;

/**
 * 我的模块 - 消息
 */

public interface MessageCenterContract {

    interface Presenter extends BasePresenter {
        void getMessage(HashMap<String, String> map);
    }

    interface View extends BaseView {

        void setMessage(MessageCenterBean bean);
    }
}
