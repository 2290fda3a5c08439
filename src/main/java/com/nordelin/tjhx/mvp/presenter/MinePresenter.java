/*
 * Runs a chained sign-in behind getUserBaseInfo. First user info is fetched. Then it is used for a
 * second login request, a JMessage login, a profile fetch that stores the profile in
 * NordelinLoginManager, and a TUI login. After all of these, the view receives the user info
 * through setUserBaseInfo. Each step starts the next from its success callback, so the order is
 * fixed, and setUserBaseInfo runs only after all three network requests return usable data; the
 * two IM logins continue even when they fail. getIsAppyCash is a separate single request.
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
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.mvp.contract.MineContract;
import com.nordelin.tjhx.mvp.model.MineNordelinModel;
import com.nordelin.tjhx.mvp.model.MineModel;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePrensenterImpl<MineContract.View> implements MineContract.Presenter {

    // Placeholder for the IM SDKAppID
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Serves getUserBaseInfo, nordelinLogin and getIsAppyCash.
     */
    private MineModel model;
    /**
     * Used only for the profile request in getNordelinPersonalInfo.
     */
    private MineNordelinModel mineNordelinModel;

    public MinePresenter(MineContract.View mView) {
        super(mView);
        model = new MineModel();
        mineNordelinModel = new MineNordelinModel();
    }

    @Override
    public void getUserBaseInfo() {
        // Uses SealsSubscriber, unlike the later steps, so the listener gets a UserInfoBean
        // directly rather than a BaseNordelinResponse wrapper. A success starts the chain with
        // nordelinLogin.
        mSubscription.add(model.getUserBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        nordelinLogin(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    private void getNordelinPersonalInfo(UserInfoBean userInfoBean) {
        mSubscription.add(mineNordelinModel.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> profileBeanBaseNordelinResponse) {
                        if (profileBeanBaseNordelinResponse.data != null) {
                            // The profile is stored before timLogin runs, because timLogin reads
                            // the phone and user signature from NordelinLoginManager's personal
                            // info rather than from userInfoBean.
                            NordelinLoginManager.getInstance().saveNordelinLoginStatus(profileBeanBaseNordelinResponse.data, SealsApplication.NORDELIN_TOKEN);
                            timLogin(userInfoBean);
                        } else {
                            // Null data becomes an error built from the response message. The
                            // chain stops here and setUserBaseInfo is not called.
                            mView.getError(new Throwable(profileBeanBaseNordelinResponse.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       mView.getError(e);
                    }
                }, mContext)));
    }

    private void jmessageLogin(UserInfoBean userInfoBean) {
        // A non-null getMyInfo is treated as an existing JMessage session. In that case login is
        // skipped and the chain goes straight to the profile request.
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(userInfoBean.getPhone(), "tjhx" + userInfoBean.getPhone(), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    // A non-zero result code is only shown as a toast. The chain continues either
                    // way, so a failed JMessage login does not block the profile fetch.
                    if (i != 0) {
                        ToastUtils.showShort(s);
                    }
                    getNordelinPersonalInfo(userInfoBean);
                }
            });
        } else {
            Log.e("MinePresenter", "jmessageLogin already logged in");
            getNordelinPersonalInfo(userInfoBean);
        }
    }

    private void timLogin(UserInfoBean userInfoBean) {
        // Every branch ends in setUserBaseInfo. A TUI login error is only logged and does not keep
        // the user info from the view.
        if (TUILogin.isUserLogined()) {
            mView.setUserBaseInfo(userInfoBean);
        } else {
            TUILogin.login(SealsApplication.getInstance(), TIM_SDK_APP_ID, NordelinLoginManager.getInstance().getPersonalInfo().getPhone(), NordelinLoginManager.getInstance().getPersonalInfo().getTimUserSig(), new TUICallback() {
                @Override
                public void onError(int i, String s) {
                    Log.e("timLogin", "imLogin errorCode = " + i + ", errorInfo = " + s);
                    mView.setUserBaseInfo(userInfoBean);
                }

                @Override
                public void onSuccess() {
                    Log.e("timLogin", "tim login success.");
                    mView.setUserBaseInfo(userInfoBean);
                }
            });
        }
    }

    private void nordelinLogin(UserInfoBean userInfoBean) {
        // Sends the phone and superior-member value taken from the fetched user info. Only a
        // response with data moves on to jmessageLogin. Null data shows its message as a toast and
        // ends the chain without any view callback.
        mSubscription.add(model.nordelinLogin(userInfoBean.getPhone(), userInfoBean.getSuperiorMember())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<NordelinLoginBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<NordelinLoginBean> nordelinLoginBeanBaseNordelinResponse) {
                        if(nordelinLoginBeanBaseNordelinResponse.data != null) {
                            jmessageLogin(userInfoBean);
                        } else {
                            ToastUtils.showShort(nordelinLoginBeanBaseNordelinResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getIsAppyCash() {
        // Independent of the login chain. The bean goes straight to setIsAppyCash, and errors go
        // to getError.
        mSubscription.add(model.getIsAppyCash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<IsAppyCashBean>() {
                    @Override
                    public void onNext(IsAppyCashBean isAppyCashBean) {
                        mView.setIsAppyCash(isAppyCashBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
