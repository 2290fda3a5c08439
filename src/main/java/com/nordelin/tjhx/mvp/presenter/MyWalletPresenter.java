/*
 * Fetches the wallet balance for one customer and hands it to the view. The request comes from
 * MyWalletModel, runs on the RxJava io scheduler and is observed on the Android main thread, and
 * its subscription is kept in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WalletBalanceBean;
import com.nordelin.tjhx.mvp.contract.MyWalletContract;
import com.nordelin.tjhx.mvp.model.MyWalletModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWalletPresenter extends BasePrensenterImpl<MyWalletContract.View> implements MyWalletContract.Presenter {

    private MyWalletModel model = new MyWalletModel();

    public MyWalletPresenter(MyWalletContract.View view) {
        super(view);
    }

    @Override
    public void getWalletBalance(long customerId) {
        mSubscription.add(model.getWalletBalance(customerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WalletBalanceBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WalletBalanceBean> walletBalanceBeanBaseNordelinResponse) {
                        // getWalletBalanceRet fires only when data is present. A null balance and
                        // a failed request both leave the view untouched, so it keeps whatever it
                        // showed before.
                        if (walletBalanceBeanBaseNordelinResponse.data != null) {
                            mView.getWalletBalanceRet(walletBalanceBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
