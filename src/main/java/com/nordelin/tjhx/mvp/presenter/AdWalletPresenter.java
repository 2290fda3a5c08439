/*
 * Reads the ad wallet balance and hands it to the view. The model's request runs on an io()
 * thread, the result is observed on the main thread, and the subscription is kept in the inherited
 * mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdBalanceBean;
import com.nordelin.tjhx.mvp.contract.AdWalletContract;
import com.nordelin.tjhx.mvp.model.AdWalletModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 交单推广 我的钱包
 */
public class AdWalletPresenter extends BasePrensenterImpl<AdWalletContract.View> implements AdWalletContract.Presenter {
    private AdWalletModel model = new AdWalletModel();

    public AdWalletPresenter(AdWalletContract.View mView) {
        super(mView);
    }

    @Override
    public void getAdBalance() {
        // Each call starts a new request and adds another subscription; nothing in this method
        // cancels an earlier one.
        mSubscription.add(model.getAdBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdBalanceBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<AdBalanceBean> response) {
                        // If data is null, getAdBalanceRet is skipped and the view gets no balance
                        // for that reply.
                        if (response.data != null)
                            mView.getAdBalanceRet(response.data);
                    }

                    // Failures produce no view callback from this listener.
                    @Override
                    public void onError(Throwable e) {

                    }

                }, mContext)));
    }
}
