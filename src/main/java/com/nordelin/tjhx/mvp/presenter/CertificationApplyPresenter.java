/*
 * Uploads business card and business licence images and submits an identity application through
 * CertificationApplyModel. Each upload wraps the File in a multipart part and, on success, returns
 * the upload result to the same view method, uploadFileRet, so the view cannot tell from the
 * callback which of the two uploads finished unless it tracks that itself. The application call
 * reports success without inspecting the response body.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.mvp.contract.CertificationApplyContract;
import com.nordelin.tjhx.mvp.model.CertificationApplyModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationApplyPresenter extends BasePrensenterImpl<CertificationApplyContract.View> implements CertificationApplyContract.Presenter {

    private CertificationApplyModel model;

    public CertificationApplyPresenter(CertificationApplyContract.View view) {
        super(view);

        model = new CertificationApplyModel();
    }

    @Override
    public void uploadBusinessCard(File file) {
        // The whole file becomes the request body with media type multipart/form-data; the part is
        // named "file" and keeps the file's own name, so a card image photo.jpg is sent as field
        // file with filename photo.jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        mSubscription.add(model.uploadBusinessCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<UploadFileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UploadFileBean> response) {
                        // A response without data gives no callback to the view.
                        if (response.data != null){
                            mView.uploadFileRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void uploadBusinessLicense(File file) {
        // Built exactly like the business card part; only the model endpoint differs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        mSubscription.add(model.uploadBusinessLicense(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<UploadFileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UploadFileBean> response) {
                        if (response.data != null){
                            mView.uploadFileRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void applyIdentity(long identityId, String jsonExtras) {
        // identityId and jsonExtras go to the model unchanged; the JSON text is not parsed or
        // checked here.
        mSubscription.add(model.applyIdentity(identityId, jsonExtras)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Any delivered response counts as success; code and data are not read.
                        mView.applyIdentityRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
