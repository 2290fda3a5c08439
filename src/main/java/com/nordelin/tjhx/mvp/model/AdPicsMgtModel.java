package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdPicBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class AdPicsMgtModel{
    public Observable<BaseNordelinResponse<Pagelist<AdPicBean>>> getAdPics(long workId, String keyword, int pageNo, int pageSize){
        return BaseClient.getNordelinApi().getAdPics(workId, keyword, pageNo, pageSize);
    }

    /**
     * The same call takes a picture online or offline; the online flag picks which.
     */
    public Observable<BaseNordelinResponse> onOffLineAdPic(long workId, long imgId, boolean online){
        return BaseClient.getNordelinApi().onOffLineAdPic(workId, imgId, online);
    }

    /**
     * Deletion takes imgId without workId, plus a deleteMessage passed as given.
     */
    public Observable<BaseNordelinResponse> deleteAdPic(long imgId, String deleteMessage){
        return BaseClient.getNordelinApi().deleteAdPic(imgId, deleteMessage);
    }
}
