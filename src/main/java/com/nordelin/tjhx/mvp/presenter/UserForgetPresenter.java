/*
 * Drives the forgotten-password flow through UserForgetModel: an image code for a phone number, a
 * verification code, and the password reset itself. Each request runs on the IO scheduler, reports
 * on the main thread through a SealsSubscriber and is kept in the inherited mSubscription. The
 * presenter keeps no state between the three calls, so any order among them is left to the view,
 * which supplies what each step needs in its arguments.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.mvp.contract.UserForgetContract;
import com.nordelin.tjhx.mvp.model.UserForgetModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserForgetPresenter extends BasePrensenterImpl<UserForgetContract.View> implements UserForgetContract.Presenter {
    /**
     * Package-private, set once in the constructor and used by all three methods.
     */
    UserForgetModel model;
    public UserForgetPresenter(UserForgetContract.View mView) {
        super(mView);
        model = new UserForgetModel();
    }

    @Override
    public void getForgetPassword(HashMap<String, String> map) {
        mSubscription.add(
            model.getForgetPassword(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean dataBean) {
                        mView.setForgetPassword(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getVerificationCode(HashMap<String, String> map) {
        mSubscription.add(
            model.getVerificationCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<VerificationBean>() {
                    @Override
                    public void onNext(VerificationBean dataBean) {
                        mView.setVerificationCode(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getImageCode(String phone) {
        mSubscription.add(
            model.getImageCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ImageCodeBean>() {
                    @Override
                    public void onNext(ImageCodeBean dataBean) {
                        mView.setImageCode(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each of the three requests reports failure through this same getError,
                        // so the callback alone does not tell the view which step failed.
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }
}
