/*
 * Creates an ad picture in a category, edits its attributes, and replaces its image through the
 * shared API client, returning each Observable unchanged.
 */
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
     * The image goes as one multipart part and the other fields as a map of RequestBody parts
     * keyed by field name.
     */
    public Observable<BaseNordelinResponse> createAdPic(long categoryId, MultipartBody.Part part, Map<String, RequestBody> params) {
        return BaseClient.getNordelinApi().createAdPic(categoryId, part, params);
    }
    /**
     * importance and effective are primitives, so they are always sent; an edit cannot leave them
     * unset.
     */
    public Observable<BaseNordelinResponse> editAdPicAttr(long categoryId, long adId, int importance, String adName, String adDesc, String adLinkUrl, boolean effective) {
        return BaseClient.getNordelinApi().editAdPicAttr(categoryId, adId, importance, adName, adDesc, adLinkUrl, effective);
    }
    /**
     * Both categoryId and adId are needed to pick the image to replace.
     */
    public Observable<BaseNordelinResponse<PicUrlBean>> editAdPic(long categoryId, long adId, MultipartBody.Part part) {
        return BaseClient.getNordelinApi().editAdPic(categoryId, adId, part);
    }
}
