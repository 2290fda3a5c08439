/*
 * Loads one GetTypeBean for the view: getTb99Type forwards cTime to SealsModel.getTb99Type, runs
 * the request on the io scheduler, and delivers the result to setTb99Type, or the error to
 * getError, on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.SealsTb99Contract;
import com.nordelin.tjhx.mvp.model.SealsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SealsTb99Presenter extends BasePrensenterImpl<SealsTb99Contract.View> implements SealsTb99Contract.Presenter {

    /**
     * Private here, unlike the package-visible model fields in the other presenters, so only this
     * class can reach or replace it.
     */
    private SealsModel model = new SealsModel();

    public SealsTb99Presenter(SealsTb99Contract.View view) {
        super(view);
    }

    @Override
    public void getTb99Type(int cTime) {
        // cTime is passed on as given, with no range or zero check.
        mSubscription.add(model.getTb99Type(cTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<GetTypeBean>() {
                    @Override
                    public void onNext(GetTypeBean getTypeBean) {
                        mView.setTb99Type(getTypeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

}
