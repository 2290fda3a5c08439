/*
 * Loads type lists and an about or version detail through SealsModel for the view. Each request
 * runs on the IO scheduler, delivers on the main thread, goes into the inherited mSubscription and
 * sends failures to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.SealsContract;
import com.nordelin.tjhx.mvp.model.SealsModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SealsPresenter extends BasePrensenterImpl<SealsContract.View> implements SealsContract.Presenter {
    private SealsModel model;


    public SealsPresenter(SealsContract.View mView) {
        super(mView);
        this.model = new SealsModel();
    }


    /**
     * Fetches the type list for the given code from model.getType and passes it to setType.
     */
    @Override
    public void getType(int type) {
        mSubscription.add(model.getType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<GetTypeBean>(new SealsListener<GetTypeBean>() {
                    @Override
                    public void onNext(GetTypeBean mBean) {
                        mView.setType(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Uses model.getTbType but delivers to the same setType as getType, so a view that fires both
     * requests cannot tell from the callback which one answered.
     */
    @Override
    public void getTbType(int type) {
        mSubscription.add(model.getTbType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<GetTypeBean>(new SealsListener<GetTypeBean>() {
                    @Override
                    public void onNext(GetTypeBean mBean) {
                        mView.setType(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Calls model.getVersionCheck, not an about-specific endpoint; the AboutBean it returns goes
     * to setAboutDetail.
     */
    @Override
    public void getAboutDetail(HashMap<String,String> params) {
        mSubscription.add(model.getVersionCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<AboutBean>(new SealsListener<AboutBean>() {
                    @Override
                    public void onNext(AboutBean mBean) {
                        mView.setAboutDetail(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }
}
