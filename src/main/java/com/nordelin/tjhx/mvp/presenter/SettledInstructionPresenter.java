/*
 * Uploads a file as a multipart form part together with a bizType value through
 * SettledInstructionModel, then tells the view that the save completed. The upload runs on the IO
 * scheduler, and the result or error is delivered on the Android main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.SettledInstructionContract;
import com.nordelin.tjhx.mvp.model.SettledInstructionModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettledInstructionPresenter extends BasePrensenterImpl<SettledInstructionContract.View> implements SettledInstructionContract.Presenter {

    private SettledInstructionModel model = new SettledInstructionModel();

    public SettledInstructionPresenter(SettledInstructionContract.View view) {
        super(view);
    }

    @Override
    public void saveJoinAgreement(File file, String bizType) {
        // The whole file becomes the request body under the generic multipart/form-data media
        // type. OkHttp reads the file when the body is written on the IO thread, not here, so the
        // file must still exist at that point.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The part is named file and uses the local file name as its filename, so the server sees
        // whatever name the caller's File carries.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        mSubscription.add(
                model.saveJoinAgreement(body, bizType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse baseNordelinResponse) {
                                // Called on any successful response; the response data is not
                                // inspected.
                                mView.saveSignaturePicRet();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }
}
