/*
 * Sends three data-plan requests through DataPlanModel, and each follows the same path. The
 * model's observable is subscribed on the RxJava io scheduler and its result is delivered on the
 * Android main thread. A NordelinSubscriber wraps a listener that hands non-null response data to
 * the matching view callback. Every subscription is added to mSubscription from the base class.
 * The three calls are independent, and none reads state left by another.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean2;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.contract.DataPlanContract;
import com.nordelin.tjhx.mvp.model.DataPlanModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataPlanPresenter extends BasePrensenterImpl<DataPlanContract.View> implements DataPlanContract.Presenter {

    /**
     * One model instance per presenter, created with it; every request method below goes through
     * this instance.
     */
    private DataPlanModel model = new DataPlanModel();
    public DataPlanPresenter(DataPlanContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getDataPlanDetail() {
        // subscribeOn moves the model's work to the io scheduler, and observeOn makes onNext run
        // on the main thread, where the view can be updated.
        mSubscription.add(model.getDataPlanDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DataPlanDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DataPlanDetailBean> response) {
                        // A response whose data is null reaches no view callback, so the view gets
                        // no call at all for it.
                        if (response.data != null) mView.getDataPlanDetailRet(response.data);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getDataPlanDetail2() {
        mSubscription.add(model.getDataPlanDetail2().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DataPlanDetailBean2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DataPlanDetailBean2> response) {
                        // This follows the same flow as getDataPlanDetail, with its own bean type
                        // and view callback.
                        if (response.data != null) mView.getDataPlanDetail2Ret(response.data);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    /**
     * Sends the offline recharge request. The view receives the UnifiedOrderBeanV2 from data only
     * when it is not null.
     */
    @Override
    public void dataPlanRechargeOffline(int months, double amount) {
        // months and amount go to the model unchanged, with no range check made here.
        mSubscription.add(model.dataPlanRechargeOffline(months, amount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> response) {
                        if (response.data != null) mView.dataPlanRechargeOfflineRet(response.data);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
