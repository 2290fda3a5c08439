/*
 * Looks up a commercial space coupon by its code and generates a shoot discount coupon for a rate,
 * both through DataPlanDiscountCouponModel. Both requests return a DiscountCouponBean, run on the
 * io scheduler, and are observed on the main thread. Each method passes the bean to its own view
 * callback only when it is non-null.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.DataPlanDiscountCouponContract;
import com.nordelin.tjhx.mvp.model.DataPlanDiscountCouponModel;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataPlanDiscountCouponPresenter extends BasePrensenterImpl<DataPlanDiscountCouponContract.View> implements DataPlanDiscountCouponContract.Presenter {

    /**
     * The same model class is also created by DataPlanPayPresenter for coupon exchange.
     */
    private DataPlanDiscountCouponModel model;

    public DataPlanDiscountCouponPresenter(DataPlanDiscountCouponContract.View view) {
        super(view);
        model = new DataPlanDiscountCouponModel();
    }

    @Override
    public void getCommercialSpaceCouponDetail(String couponCode) {
        // couponCode is forwarded as given, with no trimming or format check.
        mSubscription.add(model.getCommercialSpaceCouponDetail(couponCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DiscountCouponBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<DiscountCouponBean> response) {
                        // Null data leaves the view without a callback for this lookup.
                        if (response.data != null)
                            mView.getCommercialSpaceCouponDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void generateShootDiscountCoupon(double rate) {
        // rate is passed through as a double with no rounding, so any precision handling happens
        // outside this presenter.
        mSubscription.add(model.generateShootDiscountCoupon(rate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DiscountCouponBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<DiscountCouponBean> response) {
                        // As in the lookup, only a non-null bean reaches the view.
                        if (response.data != null)
                            mView.generateShootDiscountCouponRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
