package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ChattingContract {

    interface Presenter extends BasePresenter {
        void registerConversation(String chatId);
    }

    interface View extends BaseView {
        /**
         * Reports success, or failure with the message to show.
         */
        void registerConversationRet(boolean success, String msg);
    }
}
