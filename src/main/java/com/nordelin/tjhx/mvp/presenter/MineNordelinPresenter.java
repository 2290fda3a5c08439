/*
 * Drives a personal page view: it loads an overview, the profile and promotion channels, and
 * changes the workspace cover by uploading a file or by choosing one by id. It also logs the
 * account off and signs into the Tencent IM service. Each network call runs the model's observable
 * on an IO thread, observes it on the main thread and feeds a NordelinSubscriber whose listener
 * calls back into the view. The IM login instead uses the TUILogin SDK directly, with the phone
 * number and user signature taken from NordelinLoginManager's stored personal info.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.util.Log;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;
import com.nordelin.tjhx.mvp.contract.MineNordelinContract;
import com.nordelin.tjhx.mvp.model.MineNordelinModel;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineNordelinPresenter extends BasePrensenterImpl<MineNordelinContract.View> implements MineNordelinContract.Presenter {
    // 腾讯 IM SDKAppID
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Package-private and set in the constructor; every network method here reads it.
     */
    MineNordelinModel model;

    public MineNordelinPresenter(MineNordelinContract.View View) {
        super(View);
        model = new MineNordelinModel();
    }

    @Override
    public void getMineOverview() {
        mSubscription.add(model.getMineOverview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PersonalOverviewBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PersonalOverviewBean> personalOverviewBeanBaseNordelinResponse) {
                        // Null data is ignored without telling the view.
                        if (personalOverviewBeanBaseNordelinResponse.data != null)
                            mView.setMineOverview(personalOverviewBeanBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    /**
     * Wraps the file as a multipart part under the key file, using the file's own name. The file
     * must not be null, since its name is read before any request. This method and
     * selectWorkspaceCover report the same way: only the new cover URL goes to
     * editWorkspaceCoverRet.
     */
    @Override
    public void uploadWorkspaceCover(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 和后台约定好Key，这里是 file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mSubscription.add(model.uploadWorkspaceCover(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SpaceCoverBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SpaceCoverBean> response) {
                        if (response.data != null)
                            mView.editWorkspaceCoverRet(response.data.getWorkspaceCoverUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    @Override
    public void selectWorkspaceCover(long id) {
        // Chooses an existing cover by id instead of uploading one; the response is handled
        // exactly as in uploadWorkspaceCover.
        mSubscription.add(model.selectWorkspaceCover(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SpaceCoverBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SpaceCoverBean> response) {
                        if (response.data != null)
                            mView.editWorkspaceCoverRet(response.data.getWorkspaceCoverUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    @Override
    public void getProfile() {
        mSubscription.add(model.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> response) {
                        if (response.data != null)
                            mView.setProfile(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    @Override
    public void timLogin() {
        // Returns at once if a user is already logged in, so repeated calls do not start a second
        // login.
        if (TUILogin.isUserLogined()) return;
        // 腾讯 IM 登录
        TUILogin.login(SealsApplication.getInstance(), TIM_SDK_APP_ID, NordelinLoginManager.getInstance().getPersonalInfo().getPhone(), NordelinLoginManager.getInstance().getPersonalInfo().getTimUserSig(), new TUICallback() {
            @Override
            public void onSuccess() {
                Log.e("timLogin", "tim login success.");
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.e("timLogin", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
            }
        });
    }

    @Override
    public void getPromotionChannels() {
        mSubscription.add(model.getPromotionChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<PromotionChannelBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<PromotionChannelBean>> response) {
                        // Only non-null data reaches the view; a failure produces no view call.
                        if (response.data != null)
                            mView.getPromotionChannelsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext) )  );
    }

    /**
     * The view hears only a successful logoff, through nordelinLogoffRet.
     */
    @Override
    public void nordelinLogoff() {
        mSubscription.add(model.nordelinLogoff()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Called for any successful response, whatever its data.
                        mView.nordelinLogoffRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext) )  );
    }
}
