/*
 * Drives the join-agreement screen: it loads a list of retained parameters and the agreement for a
 * business type, then uploads an agreement file. Each call goes through the model on the IO
 * scheduler, lands on the main thread and is registered in the inherited mSubscription. The two
 * loaders pass response data to the view unchecked and drop errors. The upload reports success
 * with no payload and sends failures to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.JoinAgreementBean;
import com.nordelin.tjhx.bean.callback.RetainedParamBean;
import com.nordelin.tjhx.mvp.contract.JoinAgreementContract;
import com.nordelin.tjhx.mvp.model.JoinAgreementModel;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JoinAgreementPresenter extends BasePrensenterImpl<JoinAgreementContract.View> implements JoinAgreementContract.Presenter {

    private JoinAgreementModel model = new JoinAgreementModel();

    public JoinAgreementPresenter(JoinAgreementContract.View mView) {
        super(mView);
    }

    @Override
    public void getRetainedParamList() {
        mSubscription.add(model.getRetainedParamList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<RetainedParamBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<RetainedParamBean>> response) {
                        // response.data is passed without a null check, so the view can receive
                        // null.
                        mView.getRetainedParamListRet(response.data);
                    }

                    // Load errors are dropped, and the view gets no callback for them.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext))

        );
    }

    @Override
    public void getJoinAgreement(String bizType) {
        mSubscription.add(model.getJoinAgreement(bizType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<JoinAgreementBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<JoinAgreementBean> response) {
                        // bizType goes to the model unchanged, and the agreement data reaches the
                        // view even when it is null.
                        mView.getJoinAgreementRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext))

        );
    }

    @Override
    public void saveJoinAgreement(String bizType, File file) {
        // The file is sent as the multipart part named "file" under its own file name. The bizType
        // goes as a separate plain-text body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        mSubscription.add(model.saveJoinAgreement(body, RequestBody.create(MediaType.parse("text/plain"), bizType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only the fact of success is reported; the response body is not
                        // inspected.
                        mView.saveJoinAgreementRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }
}
