/*
 * Logs a user in, and for the full login runs several follow-up logins before the view is told the
 * user is ready. getLogin and getWechatLogin each make a single request and hand the result to the
 * view. getUserBaseInfo starts a strictly ordered chain: it fetches user info, calls
 * model.nordelinLogin, logs into JMessageClient, then fetches and saves the profile. It then logs
 * into TUILogin and finally calls setUserBaseInfo. Each network step runs on the IO scheduler,
 * reports on the main thread and is kept in mSubscription, and the same UserInfoBean is carried
 * through every step.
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
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.mvp.contract.UserLoginContract;
import com.nordelin.tjhx.mvp.model.MineNordelinModel;
import com.nordelin.tjhx.mvp.model.UserLoginModel;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserLoginPresenter extends BasePrensenterImpl<UserLoginContract.View> implements UserLoginContract.Presenter {

    // Tencent IM SDKAppID
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Serves the login, getWechatLogin, user-info and nordelinLogin requests; mineNordelinModel is
     * used only for the profile fetch.
     */
    UserLoginModel model;
    private MineNordelinModel mineNordelinModel;

    public UserLoginPresenter(UserLoginContract.View mView) {
        super(mView);
        model = new UserLoginModel();
        mineNordelinModel = new MineNordelinModel();
    }

    @Override
    public void getLogin(HashMap<String, String> map) {
        // The UserLoginBean reaches the view untouched; this method does not start the follow-up
        // chain, which begins only with getUserBaseInfo.
        mSubscription.add(
            model.setLogin(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean dataBean) {
                        mView.setLogin(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getWechatLogin(HashMap<String, String> map) {
        mSubscription.add(
            model.setWechatLogin(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<WechatLoginBean>() {

                    @Override
                    public void onNext(WechatLoginBean dataBean) {
                        mView.setWechatLogin(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getUserBaseInfo() {
        // Entry point of the chain; a failure here goes to getError and nothing further runs.
        mSubscription.add(
            model.getUserBaseInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<UserInfoBean>() {

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // Starts the backend login with this bean; the same bean is handed to
                        // setUserBaseInfo once the later steps finish.
                        nordelinLogin(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    /**
     * Runs after the JMessageClient step, whether that login succeeded or not. It must finish
     * saving before timLogin runs, because timLogin reads the phone and user signature from
     * NordelinLoginManager.
     */
    private void getNordelinPersonalInfo(UserInfoBean bean) {
        mSubscription.add(mineNordelinModel.getProfile().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> profileBeanBaseNordelinResponse) {
                        if (profileBeanBaseNordelinResponse.data != null) {
                            // Saves the profile together with SealsApplication.NORDELIN_TOKEN
                            // before moving on; a response without data becomes an Exception
                            // carrying the server message, which stops the chain through getError.
                            NordelinLoginManager.getInstance().saveNordelinLoginStatus(profileBeanBaseNordelinResponse.data, SealsApplication.NORDELIN_TOKEN);
                            timLogin(bean);
                        } else {
                            mView.getError(new Exception(profileBeanBaseNordelinResponse.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * A null result from getMyInfo is taken as not logged in. Only then is a login attempted, with
     * the phone as user name and a password built from it.
     */
    private void jmessageLogin(UserInfoBean bean) {
        // 极光登录
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(bean.getPhone(), "tjhx" + bean.getPhone(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // A non-zero code only shows the message as a toast; the chain goes on to the
                    // profile fetch either way, so a failed messaging login does not block the
                    // user.
                    if (responseCode != 0) {
                        ToastUtils.showShort(responseMessage);
                    }
                    getNordelinPersonalInfo(bean);
                }
            });
        } else {
            getNordelinPersonalInfo(bean);
        }
    }

    /**
     * Last step of the chain: the view gets setUserBaseInfo whether TUILogin was already logged
     * in, logs in now or fails.
     */
    private void timLogin(UserInfoBean bean) {
        //调用腾讯IM登录
        if (TUILogin.isUserLogined()) {
            mView.setUserBaseInfo(bean);
        } else {
            TUILogin.login(SealsApplication.getInstance(), TIM_SDK_APP_ID, NordelinLoginManager.getInstance().getPersonalInfo().getPhone(),
                    NordelinLoginManager.getInstance().getPersonalInfo().getTimUserSig(), new TUICallback() {
                        @Override
                        public void onSuccess() {
                            mView.setUserBaseInfo(bean);
                        }

                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            // The failure is only logged; the view is still told the user is
                            // ready.
                            Log.e("timLogin", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                            mView.setUserBaseInfo(bean);
                        }
                    });
        }
    }

    private void nordelinLogin(UserInfoBean bean) {
        mSubscription.add(
                model.nordelinLogin(bean.getPhone(), bean.getSuperiorMember())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<NordelinLoginBean>>() {
                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }

                            @Override
                            public void onNext(BaseNordelinResponse<NordelinLoginBean> nordelinLoginBeanBaseNordelinResponse) {
                                // Non-null data moves on to the JMessageClient step. Null data
                                // only shows the server message as a toast and ends the chain, so
                                // the view receives neither setUserBaseInfo nor getError.
                                if (nordelinLoginBeanBaseNordelinResponse.data != null) {
                                    jmessageLogin(bean);
                                }else {
                                    ToastUtils.showShort(nordelinLoginBeanBaseNordelinResponse.getMsg());
                                }
                            }
                        }, mContext)));
    }
}
