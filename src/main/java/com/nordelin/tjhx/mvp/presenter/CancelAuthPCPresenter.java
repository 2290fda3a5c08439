/*
 * Presenter that sends a cancel request through CancelAuthPCModel and passes the response or the
 * error back to its view. The request runs on the io scheduler and its callbacks on the Android
 * main thread. The subscription is added to mSubscription from the base class.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.mvp.contract.CancelAuthPCContract;
import com.nordelin.tjhx.mvp.model.CancelAuthPCModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelAuthPCPresenter extends BasePrensenterImpl<CancelAuthPCContract.View> implements CancelAuthPCContract.Presenter {
    private CancelAuthPCModel model;

    public CancelAuthPCPresenter(CancelAuthPCContract.View mView) {
        super(mView);
        model = new CancelAuthPCModel();
    }

    @Override
    public void cancelAuthPC(String authorizationId, boolean isSend) {
        // Subscribed on io so the network call stays off the main thread, and observed on the main
        // thread so the view's methods can touch the UI.
        mSubscription.add(model.cancelAuthPC(authorizationId, isSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.cancelAuthPCRet(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request reaches the view here instead of
                        // cancelAuthPCRet.
                        mView.getError(e);
                    }
                }, mContext, true)));
    }
}
