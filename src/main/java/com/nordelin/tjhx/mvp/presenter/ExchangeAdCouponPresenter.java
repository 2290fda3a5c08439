/*
 * Sends an ad coupon number to ExchangeAdCouponModel and signals the view once a response arrives.
 * The request is subscribed on the io scheduler, observed on the main thread through a
 * NordelinSubscriber, and added to mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ExchangeAdCouponContract;
import com.nordelin.tjhx.mvp.model.ExchangeAdCouponModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeAdCouponPresenter extends BasePrensenterImpl<ExchangeAdCouponContract.View> implements ExchangeAdCouponContract.Presenter {

    private ExchangeAdCouponModel model = new ExchangeAdCouponModel();

    public ExchangeAdCouponPresenter(ExchangeAdCouponContract.View rootView) {
        super(rootView);
    }

    @Override
    public void exchangeAdCoupon(String adCouponNo) {
        mSubscription.add(model.exchangeAdCoupon(adCouponNo).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                @Override
                public void onNext(BaseNordelinResponse response) {
                    // The response body is not read, and the callback carries no data back to the
                    // view.
                    mView.exchangeAdCouponRet();
                }

                @Override
                public void onError(Throwable e) {
                }
            }, mContext)));
    }
}
