/*
 * Manages the order-assistant picture set through CityExpressMgtModel: it loads the current info,
 * uploads a picture file as a multipart part, and deletes a picture by its id. Each call runs on
 * the io scheduler and reports to its own view callback on the main thread. Only the upload
 * forwards failures to the view through getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.OrderAssistantBean;
import com.nordelin.tjhx.mvp.contract.CityExpressOrderAssistantContract;
import com.nordelin.tjhx.mvp.model.CityExpressMgtModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityExpressOrderAssistantPresenter extends BasePrensenterImpl<CityExpressOrderAssistantContract.View> implements CityExpressOrderAssistantContract.Presenter {

    private CityExpressMgtModel model = new CityExpressMgtModel();

    public CityExpressOrderAssistantPresenter(CityExpressOrderAssistantContract.View view) {
        super(view);
    }

    @Override
    public void getOrderAssistantInfo() {
        mSubscription.add(model.getOrderAssistantInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<OrderAssistantBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderAssistantBean> baseNordelinResponse) {
                        // The data is passed without a null check, so getOrderAssistantInfoRet
                        // must handle null.
                        mView.getOrderAssistantInfoRet(baseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void uploadOrderAssistantPic(File file) {
        // The whole file becomes the request body, declared as multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries the file's own name, so renaming the field changes
        // what the server receives.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Failures here reach mView.getError, so the view can react when an upload does not
        // succeed.
        mSubscription.add(model.uploadOrderAssistantPic(part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.uploadOrderAssistantPicRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void deleteOrderAssistantPic(long fileId) {
        // The id goes to the model as is; the view is told only through deleteOrderAssistantPicRet
        // and receives no updated list.
        mSubscription.add(model.deleteOrderAssistantPic(fileId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.deleteOrderAssistantPicRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
