/*
 * Declares a fetch of invitation data, whose View callback receives an InvitationFriendBean. It
 * also declares a share record request that takes a HashMap and has no View callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.InvitationFriendBean;

import java.util.HashMap;

public interface InvitationFriendContract {

    interface Presenter extends BasePresenter {
        void getInvitationFriend();
        void addShareRecord(HashMap<String, String> hashMap);
    }

    interface View extends BaseView {
        void setInvitationFriend(InvitationFriendBean invitationFriend);
    }
}
