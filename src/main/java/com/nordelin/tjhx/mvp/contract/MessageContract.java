/*
 * Message center contract: the presenter fetches unread statistics, pages through conversations
 * and deletes an IM session by target phone. The view gets an UnreadStatBean, a conversation page
 * with an isLastPage flag, and the position of the deleted row.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ConversationBean;
import com.nordelin.tjhx.bean.callback.UnreadStatBean;

import java.util.List;

/**
 * 消息中心
 */
public interface MessageContract {

    interface Presenter extends BasePresenter {

        void getUnreadStat();

        void getConversations(int page, int pageSize);

        /**
         * position is an int while targetPhone is a String. position is handed back in
         * deleteImSessionRet.
         */
        void deleteImSession(int position, String targetPhone);
    }

    interface View extends BaseView {

        void getUnreadStatRet(UnreadStatBean bean);

        void setConversations(List<ConversationBean> datas, boolean isLastPage);

        void deleteImSessionRet(int position);
    }
}
