/*
 * Creates and edits ad pictures for a category. createAdPic uploads an image file as a multipart
 * part together with its text fields, and editAdPic uploads only a new image for an existing ad.
 * editAdPicAttr sends the text fields, seq and enabled flag as plain values with no file. All
 * three run on the io scheduler, return on the main thread and notify the view when a response
 * arrives.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.PicUrlBean;
import com.nordelin.tjhx.mvp.contract.AdPicEditContract;
import com.nordelin.tjhx.mvp.model.AdPicEditModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPicEditPresenter extends BasePrensenterImpl<AdPicEditContract.View> implements AdPicEditContract.Presenter {

    private AdPicEditModel model;

    public AdPicEditPresenter(AdPicEditContract.View mView) {
        super(mView);
        model = new AdPicEditModel();
    }

    @Override
    public void createAdPic(long categoryId, File file, int seq, String adName, String adDesc, String linkUrl) {
        // file must be non-null because its name is read here. The part is named adPic and carries
        // the file's own name, and OkHttp reads the file's bytes when the request body is written,
        // not at this line.
        MultipartBody.Part part = MultipartBody.Part.createFormData("adPic", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        // Each text field travels as a text/plain part. linkUrl is sent under the key "adLinkUrl"
        // and seq under "rank", as editAdPicAttr sends it.
        // adName, adDesc and linkUrl must not be null, since each is turned into a request body
        // before the call.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("adName", RequestBody.create(MediaType.parse("text/plain"), adName));
        params.put("adDesc", RequestBody.create(MediaType.parse("text/plain"), adDesc));
        params.put("adLinkUrl", RequestBody.create(MediaType.parse("text/plain"), linkUrl));
        // seq is sent as its decimal text, so seq 3 becomes the body "3".
        params.put("rank", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(seq)));

        // The part and the params map are built before the request is scheduled, so any failure
        // while creating them happens on the calling thread, not on the io scheduler.
        mSubscription.add(
                model.createAdPic(categoryId, part, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse rsp) {
                                mView.createAdPicRet();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    /**
     * Unlike createAdPic, no RequestBody objects are built here: every value, including the int
     * seq and boolean enabled, is passed as is to the model.
     */
    @Override
    public void editAdPicAttr(long categoryId, long adId, int seq, String adName, String adDesc, String linkUrl, boolean enabled) {
        mSubscription.add(
                model.editAdPicAttr(categoryId, adId, seq, adName, adDesc, linkUrl, enabled)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse rsp) {
                                mView.editAdPicAttrRet();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    @Override
    public void editAdPic(long categoryId, long adId, File file) {
        // Builds the same adPic part as createAdPic, again requiring a non-null file, with no text
        // fields alongside it.
        MultipartBody.Part part = MultipartBody.Part.createFormData("adPic", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        mSubscription.add(
                model.editAdPic(categoryId, adId, part)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PicUrlBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<PicUrlBean> rsp) {
                                // Only this upload hands data back: the PicUrlBean goes to the
                                // view, and a reply without data produces no callback.
                                if (rsp.data != null)
                                    mView.editAdPicRet(rsp.data);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }
}
