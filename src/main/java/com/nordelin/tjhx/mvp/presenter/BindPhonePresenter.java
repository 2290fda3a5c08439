/*
 * Presenter for a phone-binding screen: it sends bind, SMS-code and image-code requests through
 * BindPhoneModel and hands each result or error to the view. getUserBaseInfo starts a strict
 * chain: fetch user info, log in to the Nordelin backend, log in to JMessage if no JMessage user
 * is present, fetch and store the Nordelin profile, then log in to Tencent IM and finally deliver
 * the user info to the view. Each network step runs on the io scheduler, delivers on the Android
 * main thread, and is added to mSubscription held by the base presenter. The order matters because
 * the Tencent IM login reads the phone and user signature stored by the profile step.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.bean.callback.NordelinLoginBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.mvp.contract.BindPhoneContract;
import com.nordelin.tjhx.mvp.model.BindPhoneModel;
import com.nordelin.tjhx.mvp.model.MineNordelinModel;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhonePresenter extends BasePrensenterImpl<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    // Tencent IM SDKAppID
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Serves the bind, code and user-info requests plus the Nordelin login call.
     */
    private BindPhoneModel model;
    /**
     * Used only for the profile fetch in getNordelinPersonalInfo.
     */
    private MineNordelinModel mineNordelinModel;

    public BindPhonePresenter(BindPhoneContract.View view) {
        super(view);
        model = new BindPhoneModel();
        mineNordelinModel = new MineNordelinModel();
    }

    @Override
    public void setBindingPhone(HashMap<String, String> params) {
        // The result goes to getBindingPhone and any error goes to getError; the two code requests
        // below follow the same shape.
        mSubscription.add(model.setBindingPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean UserLoginBean) {
                        mView.getBindingPhone(UserLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getVerificationCode(HashMap<String, String> params) {
        mSubscription.add(model.getVerificationCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<VerificationBean>() {
                    @Override
                    public void onNext(VerificationBean VerificationBean) {
                        mView.setVerificationCode(VerificationBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getImageCode(String phoneNumber) {
        mSubscription.add(model.getImageCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ImageCodeBean>() {
                    @Override
                    public void onNext(ImageCodeBean imageCodeBean) {
                        mView.setImageCode(imageCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getUserBaseInfo() {
        // Entry point of the login chain; onNext does not touch the view itself but passes the
        // bean on to nordelinLogin, so the view hears of success only at the end of timLogin.
        mSubscription.add(model.getUserBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean UserInfoBean) {
                        nordelinLogin(UserInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * Fourth step of the chain, reached from jmessageLogin; the bean is only carried through to
     * timLogin.
     */
    private void getNordelinPersonalInfo(final UserInfoBean bean){
        mSubscription.add(mineNordelinModel.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> response) {
                        // A response without data counts as failure: its message becomes a
                        // Throwable for getError and the chain stops before the Tencent IM login.
                        if (response.data != null){
                            // Must run before timLogin, which reads the phone and user signature
                            // back from NordelinLoginManager.
                            NordelinLoginManager.getInstance().saveNordelinLoginStatus(response.data, SealsApplication.NORDELIN_TOKEN);
                            timLogin(bean);
                        }else {
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));

    }


    /**
     * Third step of the chain; it logs in only when JMessageClient reports no current user,
     * otherwise it goes straight to the profile fetch.
     */
    private void jmessageLogin(final UserInfoBean bean){
        if (JMessageClient.getMyInfo() == null){
            JMessageClient.login(bean.getPhone(), "tjhx" + bean.getPhone(), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    // A non-zero result code means the login failed; the message is only toasted
                    // and the chain carries on, so a JMessage failure never blocks the rest.
                    if (i != 0){
                        ToastUtils.showShort(s);
                    }
                    getNordelinPersonalInfo(bean);
                }
            });
        }else {
            getNordelinPersonalInfo(bean);
        }
    }

     /**
      * Last step: the view receives setUserBaseInfo on every path through here, whether the user
      * was already logged in, the login succeeded, or it failed.
      */
     private void timLogin(final UserInfoBean bean){
        if (TUILogin.isUserLogined()) {
            mView.setUserBaseInfo(bean);
        } else {
            TUILogin.login(SealsApplication.getInstance(), TIM_SDK_APP_ID, NordelinLoginManager.getInstance().getPersonalInfo().getPhone(), NordelinLoginManager.getInstance().getPersonalInfo().getTimUserSig(), new TUICallback() {
                @Override
                public void onSuccess() {
                    mView.setUserBaseInfo(bean);
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    // The failure is logged with its code and text but not shown, and the view
                    // still proceeds.
                    Log.e("timLogin", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                    mView.setUserBaseInfo(bean);
                }
            });
        }
    }
    /**
     * Second step, called with the bean from getUserBaseInfo; it sends the phone and superior
     * member to the backend.
     */
    private void nordelinLogin(final UserInfoBean bean){
        mSubscription.add(model.nordelinLogin(bean.getPhone(), bean.getSuperiorMember())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<NordelinLoginBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<NordelinLoginBean> response) {
                        // With data present the chain moves on to jmessageLogin; with no data only
                        // a toast is shown and the view gets no callback, so nothing further
                        // happens.
                        if (response.data != null){
                            jmessageLogin(bean);
                        }else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
