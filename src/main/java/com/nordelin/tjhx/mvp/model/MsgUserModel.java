/*
 * Covers messages about user interactions: three paged lists of liked, followed and commented
 * messages that share one parameter shape, each wrapping its own extras type in PushBean, and a
 * call that records read status for the business types named in bizTypes.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjhx.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjhx.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjhx.mvp.model.entity.PushBean;

import rx.Observable;

public class MsgUserModel {

    /**
     * isReaded is a boxed Boolean, so null can be sent; the same holds for the followed and
     * commented lists below.
     */
    public Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasLiked>>>> getLikedMsgs(Boolean isReaded,
                                                                      String keyWord,int page,int size){
        return BaseClient.getNordelinApi().getLikedMsgs(isReaded,keyWord,page,size);
    }

    public Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasFollowed>>>> getFollowedMsgs(Boolean isReaded,
                                                                                 String keyWord,int page,int size){
        return BaseClient.getNordelinApi().getFollowedMsgs(isReaded,keyWord,page,size);
    }

    public Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasCommented>>>> getCommentedMsgs(Boolean isReaded,
                                                                                 String keyWord, int page, int size){
        return BaseClient.getNordelinApi().getCommentedMsgs(isReaded, keyWord, page, size);
    }

    /**
     * bizTypes is a single String, so combining several types into it is the caller's job;
     * MsgNotificationModel's registerReadedStatus takes no argument at all.
     */
    public Observable<BaseNordelinResponse> registerReadedStatus(String bizTypes){
        return BaseClient.getNordelinApi().registerReadedStatus(bizTypes);
    }
}
