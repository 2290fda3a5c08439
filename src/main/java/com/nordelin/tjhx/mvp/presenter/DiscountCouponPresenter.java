/*
 * Sends an order id and a coupon code to DiscountCouponModel and tells the view when a response
 * arrives. The request runs on the io scheduler and the reply comes back on the main thread
 * through a NordelinSubscriber. The subscription is added to mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.DiscountCouponContract;
import com.nordelin.tjhx.mvp.model.DiscountCouponModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscountCouponPresenter extends BasePrensenterImpl<DiscountCouponContract.View> implements DiscountCouponContract.Presenter {

    private DiscountCouponModel model = new DiscountCouponModel();

    public DiscountCouponPresenter(DiscountCouponContract.View rootView) {
        super(rootView);
    }

    @Override
    public void useOrderDiscountCoupon(long orderId, String codeNo) {
        mSubscription.add(model.useOrderDiscountCoupon(orderId, codeNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The listener uses the raw BaseNordelinResponse type and never reads it.
                        // Any response that reaches onNext triggers the view callback, which takes
                        // no arguments.
                        mView.useOrderDiscountCouponRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
