/*
 * Presenter for the invite-code registration screen: it looks up an inviter, registers a new user,
 * posts a member push and runs a chained sign-in. Every request runs on the RxJava IO scheduler,
 * delivers its result on the Android main thread and is added to the inherited mSubscription. The
 * sign-in chain starts in getUserBaseInfo and goes through nordelinLogin, jmessageLogin,
 * getNordelinPersonalInfo and timLogin, passing the same UserInfoBean along until timLogin hands
 * it to the view. A Nordelin step whose response has null data shows the server message as a toast
 * and ends the chain, while JMessage and Tencent IM login failures do not stop it.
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
import com.nordelin.tjhx.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.mvp.contract.RegisterInputInviteContract;
import com.nordelin.tjhx.mvp.model.MineNordelinModel;
import com.nordelin.tjhx.mvp.model.RegisterInputInviteModel;
import com.nordelin.tjhx.mvp.model.UserSmsLoginModel;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterInputInvitePresenter extends BasePrensenterImpl<RegisterInputInviteContract.View> implements RegisterInputInviteContract.Presenter {
    // Tencent IM SDKAppID (placeholder)
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Serves the inviter lookup, registration, member push and the base user info that starts the
     * sign-in chain.
     */
    private RegisterInputInviteModel model;
    /**
     * Used only for the Nordelin login step of the sign-in chain.
     */
    private UserSmsLoginModel userSmsLoginModel;
    /**
     * Used only to fetch the profile that is saved before the Tencent IM login.
     */
    private MineNordelinModel mineNordelinModel;




    public RegisterInputInvitePresenter(RegisterInputInviteContract.View mView) {
        super(mView);
        this.model = new RegisterInputInviteModel();
        this.userSmsLoginModel = new UserSmsLoginModel();
        this.mineNordelinModel = new MineNordelinModel();
    }
    /**
     * Passes the inviter lookup result straight to the view, and any failure to getError.
     */
    @Override
    public void getInviterInfo(HashMap<String, String> params) {
        mSubscription.add(model.getInviterInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<RegisterInputInviteBean>(new SealsListener<RegisterInputInviteBean>() {
                    @Override
                    public void onNext(RegisterInputInviteBean mBean) {
                        mView.setInviterInfo(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Hands the registration result to the view as is; it does not start the sign-in chain, which
     * begins only when getUserBaseInfo is called.
     */
    @Override
    public void getRegisterNew(HashMap<String, String> params) {
        mSubscription.add(model.getRegisterNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<UserLoginBean>(new SealsListener<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean mBean) {
                        mView.setRegisterNew(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    @Override
    public void getMemberPush(HashMap<String, String> params) {
        mSubscription.add(model.getmemberPush(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean mBean) {
                        mView.setMemberPush(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Entry point of the sign-in chain; the fetched UserInfoBean is not shown to the view here but
     * is carried through every later step and delivered by timLogin.
     */
    @Override
    public void getUserBaseInfo() {
        mSubscription.add(model.getUserBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<UserInfoBean>(new SealsListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean mBean) {
                        nordelinLogin(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Third step of the chain: it loads the Nordelin profile and, only if it has data, stores it
     * as the login status before moving on to the Tencent IM login.
     */
    private void getNordelinPersonalInfo(UserInfoBean bean) {
        mSubscription.add(mineNordelinModel.getProfile().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ProfileBean>>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> profileResponse) {
                        if (profileResponse.data != null) {
                            // This save must come before timLogin, because timLogin reads the
                            // phone and user signature from NordelinLoginManager's personal info.
                            NordelinLoginManager.getInstance().saveNordelinLoginStatus(profileResponse.data, SealsApplication.NORDELIN_TOKEN);
                            timLogin(bean);
                        } else {
                            ToastUtils.showShort(profileResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext)));
    }

    /**
     * Second step: when JMessageClient.getMyInfo() is non-null, the JMessage login is skipped and
     * the profile is fetched at once; otherwise the profile is fetched from inside the login
     * callback.
     */
    private void jmessageLogin(UserInfoBean bean) {
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(bean.getPhone(), "tjhx" + bean.getPhone(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // A non-zero code only raises a toast; getNordelinPersonalInfo still runs, so
                    // a failed JMessage login never blocks the rest of the chain.
                    if (0 != responseCode) {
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
     * Last step: the view receives the bean in every branch, whether Tencent IM was already logged
     * in, the login succeeded or it failed.
     */
    private void timLogin(UserInfoBean bean) {
        if (TUILogin.isUserLogined()) {
            mView.setUserBaseInfo(bean);
        } else {
            TUILogin.login(SealsApplication.getInstance(), TIM_SDK_APP_ID, NordelinLoginManager.getInstance().getPersonalInfo().getPhone(), NordelinLoginManager.getInstance().getPersonalInfo().getTimUserSig(), new TUICallback() {
                @Override
                public void onSuccess() {
                    mView.setUserBaseInfo(bean);
                }

                @Override
                public void onError(final int errorCode, final String errorInfo) {
                    Log.e("timLogin", "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                    // The error is only logged, so the screen goes on without a Tencent IM
                    // session.
                    mView.setUserBaseInfo(bean);
                }
            });
        }
    }

    /**
     * First Nordelin step: it logs in with the phone and superior member taken from the base user
     * info, and goes on to jmessageLogin only when the response has data.
     */
    private void nordelinLogin(UserInfoBean bean){
        mSubscription.add(userSmsLoginModel
                .nordelinLogin(bean.getPhone(), bean.getSuperiorMember())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<NordelinLoginBean>>(new NordelinNetListener<BaseNordelinResponse<NordelinLoginBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<NordelinLoginBean> mLoginBean) {
                        if (mLoginBean.data != null) {
                            jmessageLogin(bean);
                        } else {
                            // On null data the chain ends here with a toast; the view gets neither
                            // setUserBaseInfo nor getError.
                            ToastUtils.showShort(mLoginBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext)));
    }
}
