/*
 * Sends invitation requests through SealsClient rather than BaseClient. Each call passes three
 * empty strings, ToolUtils.getAESCode(), another empty string and SealsApplication.TOKEN ahead of
 * its own arguments.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.InvitationFriendBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class InvitationFriendModel {
    public Observable<InvitationFriendBean> getInvitationFriend(){
        return SealsClient.getSeals().getInvitationFriend("","","", ToolUtils.getAESCode(),"",SealsApplication.TOKEN);
    }

    /**
     * The caller's param map is sent unchanged after the same fixed leading arguments; TOKEN is
     * read at each call, not stored.
     */
    public Observable<CommonBean> addShareRecord(HashMap<String, String> param){
        return SealsClient.getSeals().addShareRecord("","","", ToolUtils.getAESCode(),"",SealsApplication.TOKEN,param);
    }
}
