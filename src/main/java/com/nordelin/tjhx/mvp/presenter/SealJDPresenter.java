/*
 * Requests a type list by an integer type code through SealsModel and passes the resulting
 * GetTypeBean to the view, with failures sent to the view's getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.SealJDContract;
import com.nordelin.tjhx.mvp.model.SealsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SealJDPresenter extends BasePrensenterImpl<SealJDContract.View> implements SealJDContract.Presenter {
    private SealsModel model;

    public SealJDPresenter(SealJDContract.View mView) {
        super(mView);
        this.model = new SealsModel();
    }

    /**
     * The type code goes to SealsModel.getJDType unchanged. The request runs on the IO scheduler
     * and the result reaches setJDType on the main thread.
     */
    @Override
    public void getJDType(int type) {
        mSubscription.add(model.getJDType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<GetTypeBean>(new SealsListener<GetTypeBean>() {
                    @Override
                    public void onNext(GetTypeBean mBean) {
                        mView.setJDType(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }
}
