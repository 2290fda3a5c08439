/*
 * Wraps the Nordelin API calls behind messaging: an unread-count summary, a paged list of
 * conversations, and deleting a session identified by the other party's phone number. Each method
 * gets the API from BaseClient on every call and holds no state.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ConversationBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.UnreadStatBean;

import rx.Observable;

public class MessageModel {

    public Observable<BaseNordelinResponse<UnreadStatBean>> getUnreadStat(){
        return BaseClient.getNordelinApi().getUnreadStat();
    }

    public Observable<BaseNordelinResponse<Pagelist<ConversationBean>>> getConversations(int page, int pageSize) {
        return BaseClient.getNordelinApi().getConversations(page,pageSize);
    }

    public Observable<BaseNordelinResponse> deleteImSession(String targetPhone) {
        return BaseClient.getNordelinApi().deleteImSession(targetPhone);
    }
}
