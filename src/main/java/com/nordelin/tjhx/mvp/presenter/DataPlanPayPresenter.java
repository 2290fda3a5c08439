/*
 * Handles data plan payment: it places a recharge order for a number of months and an amount,
 * queries an order's trade state by trade number, and exchanges a coupon code. The recharge and
 * the query go through DataPlanPayModel, are wrapped in NordelinSubscriber, are kept in
 * mSubscription, and pass errors to getError. The coupon exchange uses DataPlanDiscountCouponModel
 * with plain lambdas and reports only through showMsg.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.contract.DataPlanPayContract;
import com.nordelin.tjhx.mvp.model.DataPlanDiscountCouponModel;
import com.nordelin.tjhx.mvp.model.DataPlanPayModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataPlanPayPresenter extends BasePrensenterImpl<DataPlanPayContract.View> implements DataPlanPayContract.Presenter {

    private DataPlanPayModel model;
    /**
     * A separate DataPlanDiscountCouponModel instance, used only for
     * exchangeCommercialSpaceCoupon.
     */
    private DataPlanDiscountCouponModel couponModel;

    public DataPlanPayPresenter(DataPlanPayContract.View view) {
        super(view);
        model = new DataPlanPayModel();
        couponModel = new DataPlanDiscountCouponModel();
    }

    @Override
    public void dataPlanRecharge(int months, double finaAmount) {
        // months and finaAmount go to the model unchanged. The returned UnifiedOrderBeanV2
        // reaches the view only when non-null.
        mSubscription.add(model.dataPlanRecharge(months, finaAmount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> response) {
                        if (response.data != null)
                            mView.dataPlanRechargeRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void dataPlanRechargeOrderQuery(long outTradeNo) {
        // outTradeNo is a long and is passed to the model unchanged.
        mSubscription.add(model.dataPlanRechargeOrderQuery(outTradeNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> response) {
                        // Only a non-null TradeStateBean reaches dataPlanRechargeOrderQueryRet.
                        if (response.data != null)
                            mView.dataPlanRechargeOrderQueryRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void exchangeCommercialSpaceCoupon(String couponCode) {
        // Success is judged only by response.getCode() being 0, and in that case the view gets no
        // call at all.
        couponModel.exchangeCommercialSpaceCoupon(couponCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A code the server does not take (e.g. an invalid one) comes back with its message.
                    if (response.getCode() != 0) mView.showMsg(response.getMsg());
                }, error -> {
                    // The throwable's message is shown as it is, so a throwable without a message
                    // passes null to showMsg.
                    mView.showMsg(error.getMessage());
                });
    }
}
