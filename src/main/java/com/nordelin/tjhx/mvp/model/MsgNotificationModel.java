/*
 * Reads and marks system notifications through the Nordelin API: a paged list, optionally
 * filtered, whose items carry ExtrasNotification extras, and a call without arguments that records
 * their read status.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjhx.mvp.model.entity.PushBean;

import rx.Observable;

public class MsgNotificationModel {

    /**
     * isReaded is a boxed Boolean, so null can be passed; keyWord, page and size go through
     * unchanged.
     */
    public Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasNotification>>>> getNotificationMsgs(Boolean isReaded,
                                                                                                      String keyWord, int page, int size){
        return BaseClient.getNordelinApi().getNotificationMsgs(isReaded, keyWord, page, size);
    }

    public Observable<BaseNordelinResponse> registerReadedStatus(){
        return BaseClient.getNordelinApi().registerNotificationReadedStatus();
    }

}
