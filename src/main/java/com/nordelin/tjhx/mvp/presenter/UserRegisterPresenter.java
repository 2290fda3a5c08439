/*
 * Drives the registration screen: each public method sends one request through a model on an IO
 * thread and hands the result to the view on the main thread, and most failures go to
 * mView.getError. getUserBaseInfo alone starts a chain of private steps: the server login in
 * nordelinLogin, then the JMessage login, then the profile fetch that stores the profile and token
 * in NordelinLoginManager, then the Tencent IM login, which ends in mView.setUserBaseInfo. The
 * steps must run in that order because timLogin reads the phone and user signature from the
 * profile saved just before it. Every subscription is added to mSubscription from the base class.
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
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.mvp.contract.UserRegisterContract;
import com.nordelin.tjhx.mvp.model.MineNordelinModel;
import com.nordelin.tjhx.mvp.model.UserRegisterModel;
import com.nordelin.tjhx.mvp.model.UserSmsLoginModel;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRegisterPresenter extends BasePrensenterImpl<UserRegisterContract.View> implements UserRegisterContract.Presenter{
    // Tencent IM SDKAppID (placeholder)
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Serves the registration, code, member-push, phone check and base-info requests; the two
     * models below serve only the profile fetch and the server login inside the chain.
     */
    UserRegisterModel model = new UserRegisterModel();
    private MineNordelinModel mineNordelinModel = new MineNordelinModel();
    private UserSmsLoginModel userSmsLoginModel = new UserSmsLoginModel();

    public UserRegisterPresenter(UserRegisterContract.View view) {
        super(view);
    }

    /**
     * Submits the registration form; the UserLoginBean is passed to setRegisterNew without being
     * inspected here.
     */
    @Override
    public void getRegisterNew(HashMap<String, String> params) {
        mSubscription.add(
                model.setRegisterNew(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SealsSubscriber<>(new SealsListener<UserLoginBean>() {
                            @Override
                            public void onNext(UserLoginBean bean) {
                                mView.setRegisterNew(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        },mContext,"")));
    }

    /**
     * Requests a verification code with the caller's parameters; the VerificationBean goes to the
     * view unchanged.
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
     * Phone-only overload; it and the map overload below both report to the same setMemberPush, so
     * the view cannot tell from the callback which one answered.
     */
    @Override
    public void getMemberPush(String phone) {
        mSubscription.add(
                model.getmemberPush(phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                            @Override
                            public void onNext(CommonBean bean) {
                                mView.setMemberPush(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        },mContext,"")));
    }

    /**
     * Fetches an image code for the given phone and passes the ImageCodeBean straight to
     * setImageCode.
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
     * Checks the phone with the caller's parameters; the CommonBean goes to setVertifyPhone as it
     * came back.
     */
    @Override
    public void vertifyPhone(HashMap<String, String> params) {
        mSubscription.add(
                model.vertifyPhone(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                            @Override
                            public void onNext(CommonBean bean) {
                                mView.setVertifyPhone(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        },mContext,"")));
    }

    @Override
    public void getMemberPush(HashMap<String, String> params) {
        mSubscription.add(
                model.getmemberPush(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                            @Override
                            public void onNext(CommonBean bean) {
                                mView.setMemberPush(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        },mContext,"")));
    }

    /**
     * Entry to the login chain: on success the view is not told here, but only through
     * setUserBaseInfo at the end of timLogin, or through getError or a toast if a step stops.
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
                                // Goes on to the server login instead of updating the view.
                                nordelinLogin(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        },mContext,"")));
    }

    /**
     * Third step of the chain. It saves the profile together with SealsApplication.NORDELIN_TOKEN
     * before calling timLogin, which reads the phone and user signature back from
     * NordelinLoginManager, so the save must come first.
     */
    private void getNordelinPersonalInfo(UserInfoBean userInfoBean){
        mSubscription.add(
                mineNordelinModel.getProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {

                            @Override
                            public void onNext(BaseNordelinResponse<ProfileBean> data) {
                                // A response without data ends the chain and turns the server
                                // message into an error for the view.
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
     * Second step of the chain. It skips the JMessage login when getMyInfo already returns a user,
     * and otherwise logs in with the phone as user name and a password built from the phone.
     */
    private void jmessageLogin(UserInfoBean userInfoBean) {
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(userInfoBean.getPhone(), "tjhx" + userInfoBean.getPhone(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // A non-zero code only shows a toast; the chain goes on to the profile fetch
                    // either way, so a failed JMessage login does not block the rest.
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
     * Last step of the chain. The view gets setUserBaseInfo in all three branches: TIM already
     * logged in, login succeeding, or login failing.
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
                // Failure is only logged, and the user still proceeds as if logged in.
                Log.e("timLogin", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                mView.setUserBaseInfo(userInfoBean);
            }
        });
    }

    /**
     * First step of the chain: logs in to the server with the phone and superior member taken from
     * the base info.
     */
    private void nordelinLogin(final UserInfoBean userInfoBean){
        mSubscription.add(userSmsLoginModel.nordelinLogin(userInfoBean.getPhone(),userInfoBean.getSuperiorMember())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<NordelinLoginBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<NordelinLoginBean> data) {
                        // Without data the chain stops with a toast only; getError is not called,
                        // so the view gets no callback in this case.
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

}
