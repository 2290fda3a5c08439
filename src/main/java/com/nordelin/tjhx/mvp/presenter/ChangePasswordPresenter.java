/*
 * Sends a password change: getChangePassword passes the parameter map to the model's
 * setChangePassword and returns the CommonBean result or the error to the view on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.ChangePasswordContract;
import com.nordelin.tjhx.mvp.model.ChangePasswordModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordPresenter extends BasePrensenterImpl<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    /**
     * Package-private, unlike the models of the other presenters here; created once in the
     * constructor.
     */
    ChangePasswordModel model;
    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        super(view);
        model = new ChangePasswordModel();
    }

    @Override
    public void getChangePassword(HashMap<String, String> params) {
        // The map goes through untouched, so the caller must fill in every field the request
        // needs; no validation happens in this presenter.
        mSubscription.add(model.setChangePassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.setChangePassword(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
