/*
 * Changes a workspace cover in one of two ways: by uploading a local image file as multipart form
 * data, or by choosing an existing cover by its id. Both paths go through SpaceImageMgtModel, run
 * on the IO scheduler and deliver on the Android main thread. Both end in the same view callback,
 * editWorkspaceCoverRet, which receives the cover URL read from the returned SpaceCoverBean, so
 * the view handles the two outcomes alike.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;
import com.nordelin.tjhx.mvp.contract.SpaceImageMgtContract;
import com.nordelin.tjhx.mvp.model.SpaceImageMgtModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpaceImageMgtPresenter extends BasePrensenterImpl<SpaceImageMgtContract.View> implements SpaceImageMgtContract.Presenter {

    private SpaceImageMgtModel model = new SpaceImageMgtModel();

    public SpaceImageMgtPresenter(SpaceImageMgtContract.View view) {
        super(view);
    }

    @Override
    public void uploadWorkspaceCover(File imageFile) {

        // The media type is the generic multipart/form-data rather than an image type. OkHttp
        // reads the file only when the body is written on the IO thread, so imageFile must still
        // exist until then.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

        // Uses the form field name file and the local file name as the filename, the same shape as
        // the upload part in SettledInstructionPresenter.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);

        mSubscription.add(
                model.uploadWorkspaceCover(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SpaceCoverBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<SpaceCoverBean> baseNordelinResponse) {
                                // Null data skips the view callback, so a successful response that
                                // carries no SpaceCoverBean leaves the view unchanged.
                                if (baseNordelinResponse.data != null) {
                                    mView.editWorkspaceCoverRet(baseNordelinResponse.data.getWorkspaceCoverUrl());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }

    @Override
    public void selectWorkspaceCover(long id) {
        mSubscription.add(
                model.selectWorkspaceCover(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SpaceCoverBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<SpaceCoverBean> baseNordelinResponse) {
                                if (baseNordelinResponse.data != null) {
                                    mView.editWorkspaceCoverRet(baseNordelinResponse.data.getWorkspaceCoverUrl());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }
}
