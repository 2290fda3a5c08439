package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.PicUrlBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class AdPicEditModel{
    /**
     * The image part and the params map go out together in one multipart request.
     */
    public Observable<BaseNordelinResponse> createAdPic(long workId, MultipartBody.Part part, Map<String, RequestBody> params) {
        return BaseClient.getNordelinApi().createAdPic(workId, part, params);
    }
    /**
     * Changes attributes only; the image itself is replaced through editAdPic.
     */
    public Observable<BaseNordelinResponse> editAdPicAttr(long adpicId, long positionId, int importance, String refWxapp, String refWxappUrl, String tags, boolean autoTag) {
        return BaseClient.getNordelinApi().editAdPicAttr(adpicId, positionId, importance, refWxapp, refWxappUrl, tags, autoTag);
    }
    /**
     * Both adpicId and imgId are needed to pick the image to replace.
     */
    public Observable<BaseNordelinResponse<PicUrlBean>> editAdPic(long adpicId, long imgId, MultipartBody.Part part) {
        return BaseClient.getNordelinApi().editAdPic(adpicId, imgId, part);
    }
}
