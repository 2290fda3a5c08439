/*
 * Drives the login screen: SMS, WeChat and one-click login, verification and image codes, each
 * sent as one request on an IO thread with the result handed to the view on the main thread.
 * getUserBaseInfo starts the same ordered chain used after registration: server login, JMessage
 * login, profile fetch and save in NordelinLoginManager, then Tencent IM login, ending in
 * mView.setUserBaseInfo. The profile must be saved before the IM login, because that step reads
 * the phone and user signature from it. Every subscription is added to mSubscription from the base
 * class.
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
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.mvp.contract.UserSmsLoginContract;
import com.nordelin.tjhx.mvp.model.MineNordelinModel;
import com.nordelin.tjhx.mvp.model.UserSmsLoginModel;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserSmsLoginPresenter extends BasePrensenterImpl<UserSmsLoginContract.View> implements UserSmsLoginContract.Presenter{
    // Tencent IM SDKAppID (placeholder)
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Serves every request here except the profile fetch, including the server login step of the
     * chain.
     */
    UserSmsLoginModel model = new UserSmsLoginModel();
    private MineNordelinModel mineNordelinModel = new MineNordelinModel();

    public UserSmsLoginPresenter(UserSmsLoginContract.View view) {
        super(view);
    }

    /**
     * Logs in with the SMS form; the UserLoginBean goes unchanged to setSmsLogin.
     */
    @Override
    public void getSmsLogin(HashMap<String, String> params) {
        mSubscription.add(
                model.getSmsLogin(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SealsSubscriber<>(new SealsListener<UserLoginBean>() {
                        @Override
                        public void onNext(UserLoginBean bean) {
                            mView.setSmsLogin(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getError(e);
                        }
                    },mContext,"")));
    }

    /**
     * Requests an SMS verification code with the caller's parameters and hands the
     * VerificationBean to the view.
     */
    @Override
    public void getVerificationCode(HashMap<String, String> params) {
        mSubscription.add(
                model.getVerificationCode(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SealsSubscriber<>(new SealsListener<VerificationBean>() {
                        @Override
                        public void onNext(VerificationBean bean) {
                            mView.setVerificationCode(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getError(e);
                        }
                    },mContext,"")));
    }

    /**
     * Fetches an image code for the given phone and passes it to setImageCode.
     */
    @Override
    public void getImageCode(String phone) {
        mSubscription.add(
                model.getImageCode(phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SealsSubscriber<>(new SealsListener<ImageCodeBean>() {
                            @Override
                            public void onNext(ImageCodeBean bean) {
                                mView.setImageCode(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        },mContext,"")));
    }

    /**
     * Sends the WeChat login parameters through setWechatLogin on the model and returns the
     * WechatLoginBean to the view.
     */
    @Override
    public void getWechatLogin(HashMap<String, String> params) {
        mSubscription.add(
                model.setWechatLogin(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SealsSubscriber<>(new SealsListener<WechatLoginBean>() {
                        @Override
                        public void onNext(WechatLoginBean bean) {
                            mView.setWechatLogin(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getError(e);
                        }
                    },mContext,"")));
    }

    /**
     * Entry to the login chain; on success the view hears nothing until setUserBaseInfo at its
     * end.
     */
    @Override
    public void getUserBaseInfo() {
        mSubscription.add(
                model.getUserBaseInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SealsSubscriber<>(new SealsListener<UserInfoBean>() {
                            @Override
                            public void onNext(UserInfoBean bean) {
                                nordelinLogin(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        },mContext,"")));
    }

    /**
     * Third step of the chain. It stores the profile with SealsApplication.NORDELIN_TOKEN, then
     * calls timLogin, which depends on that saved profile.
     */
    private void getNordelinPersonalInfo(UserInfoBean userInfoBean){
        mSubscription.add(
                mineNordelinModel.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {

                        @Override
                        public void onNext(BaseNordelinResponse<ProfileBean> data) {
                            // Missing data stops the chain and reports the server message as an
                            // error.
                            if (data.data != null) {
                                //存储Alpcer信息
                                NordelinLoginManager.getInstance().saveNordelinLoginStatus(data.data, SealsApplication.NORDELIN_TOKEN);
                                timLogin(userInfoBean);
                            } else {
                                mView.getError(new Throwable(data.getMsg()));
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.getError(throwable);
                        }
                    },mContext)));

    }

    /**
     * Second step of the chain. It logs in to JMessage only when getMyInfo returns null, using the
     * phone as user name.
     */
    private void jmessageLogin(UserInfoBean userInfoBean) {
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(userInfoBean.getPhone(), "tjhx" + userInfoBean.getPhone(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // A failed JMessage login only shows a toast; the profile fetch runs in both
                    // cases.
                    if (responseCode != 0) {
                        ToastUtils.showShort(responseMessage);
                    }
                    getNordelinPersonalInfo(userInfoBean);
                }
            });
        } else {
            getNordelinPersonalInfo(userInfoBean);
        }
    }

    /**
     * Last step of the chain. setUserBaseInfo is called whether TIM was already logged in, logs in
     * now, or fails.
     */
    private void timLogin(final UserInfoBean userInfoBean) {
        if (TUILogin.isUserLogined()) {
            mView.setUserBaseInfo(userInfoBean);
            return;
        }
        TUILogin.login(SealsApplication.getInstance(), TIM_SDK_APP_ID, NordelinLoginManager.getInstance().getPersonalInfo().getPhone(), NordelinLoginManager.getInstance().getPersonalInfo().getTimUserSig(), new TUICallback() {
            @Override
            public void onSuccess() {
                mView.setUserBaseInfo(userInfoBean);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // The error is only logged, and the user still goes on.
                Log.e("timLogin", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                mView.setUserBaseInfo(userInfoBean);
            }
        });
    }

    /**
     * First step of the chain: logs in to the server with the phone and superior member from the
     * base info.
     */
    private void nordelinLogin(final UserInfoBean userInfoBean){
        mSubscription.add(model.nordelinLogin(userInfoBean.getPhone(),userInfoBean.getSuperiorMember())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<NordelinLoginBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<NordelinLoginBean> data) {
                        // Without data only a toast is shown; the chain ends and no view callback
                        // fires.
                        if (data.data != null){
                            jmessageLogin(userInfoBean);
                        }else {
                            ToastUtils.showShort(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getError(throwable);
                    }
                },mContext)));
    }

    /**
     * One-click login: the token and invite code go to getAliyunCertification, and the resulting
     * UserLoginBean is passed to setShanyanLogin.
     */
    @Override
    public void getShanyanLogin(String token, String inviteCode) {
        mSubscription.add(
                model.getAliyunCertification(token,inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean bean) {
                        mView.setShanyanLogin(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                },mContext,"")));
    }
}
