/*
 * Notification contract: the presenter pages notifications filtered by a nullable Boolean read
 * state and a keyword, and registers read status. The view gets PushBean<ExtrasNotification> pages
 * and a boolean read result.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjhx.mvp.model.entity.PushBean;

import java.util.List;

/**
 * 消息模块 - 通知
 */

public interface MsgNotificationContract {

    interface Presenter extends BasePresenter {

        void getNotificationMsgs(Boolean isRead, String keyword, int page, int pageSize);

        void registerReadedStatus();
    }

    interface View extends BaseView {

        void setNotificationMsgs(List<PushBean<ExtrasNotification>> notifications, boolean isLastPage);

        void registerReadedStatusRet(boolean isReaded);
    }
}
