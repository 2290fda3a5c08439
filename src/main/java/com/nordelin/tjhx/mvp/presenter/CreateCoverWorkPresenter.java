/*
 * Builds a multipart request for a new cover work and posts it through CreateCoverWorkModel. The
 * cover image goes as a file part, eight location and description strings go as text parts, and
 * bizType and extras are added only as a pair. The request runs on the io scheduler and the result
 * is observed on the main thread. Success calls createCoverWorkRet with nothing taken from the
 * response, and failures go to the view's getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.text.TextUtils;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.CreateCoverWorkContract;
import com.nordelin.tjhx.mvp.model.CreateCoverWorkModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateCoverWorkPresenter extends BasePrensenterImpl<CreateCoverWorkContract.View> implements CreateCoverWorkContract.Presenter {

    private CreateCoverWorkModel model;

    public CreateCoverWorkPresenter(CreateCoverWorkContract.View view) {
        super(view);
        model = new CreateCoverWorkModel();
    }

    @Override
    public void createCoverWork(File coverJpg, String modelName, String description, String tags, String adCode, String address, String longitude, String latitude, String poiName, String bizType, String extras) {
        // The form field is named coverJpg and the file name is taken from the File, so coverJpg
        // must be non-null here. The part is labelled multipart/form-data whatever the image's
        // real type.
        MultipartBody.Part body = MultipartBody.Part.createFormData("coverJpg", coverJpg.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), coverJpg));
        // Keys are the form field names the server receives; each value is wrapped as a text/plain
        // RequestBody. A HashMap gives no fixed order for the parts.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("modelName", RequestBody.create(MediaType.parse("text/plain"), modelName));
        params.put("description", RequestBody.create(MediaType.parse("text/plain"), description));
        params.put("tags", RequestBody.create(MediaType.parse("text/plain"), tags));
        params.put("adCode", RequestBody.create(MediaType.parse("text/plain"), adCode));
        params.put("address", RequestBody.create(MediaType.parse("text/plain"), address));
        params.put("longitude", RequestBody.create(MediaType.parse("text/plain"), longitude));
        params.put("latitude", RequestBody.create(MediaType.parse("text/plain"), latitude));
        params.put("poiName", RequestBody.create(MediaType.parse("text/plain"), poiName));
        //两个参数都有值时才上传
        if (!TextUtils.isEmpty(bizType) && !TextUtils.isEmpty(extras)) {
            params.put("bizType", RequestBody.create(MediaType.parse("text/plain"), bizType));
            params.put("extras", RequestBody.create(MediaType.parse("text/plain"), extras));
        }
        // The multipart body and the text map are handed to the model together, and the
        // subscription is kept in mSubscription.
        mSubscription.add(model.createCoverWork(body, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.createCoverWorkRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view here, unlike several other presenters that leave
                        // onError empty.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
