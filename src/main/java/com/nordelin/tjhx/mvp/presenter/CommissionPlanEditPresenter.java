/*
 * Creates and edits commission plans by passing form values to CommissionPlanEditModel, running
 * each request on the io scheduler and calling back on the Android main thread. Both methods send
 * the same fields unchanged: name, rate, bizType, productIds and userUids. editCommissionPlan adds
 * the planId of the plan being changed. The view is told only that a response arrived, with no
 * data and no check of the response code, and a failed request reaches no view method.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.CommissionPlanEditContract;
import com.nordelin.tjhx.mvp.model.CommissionPlanEditModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommissionPlanEditPresenter extends BasePrensenterImpl<CommissionPlanEditContract.View> implements CommissionPlanEditContract.Presenter {

    public CommissionPlanEditPresenter(CommissionPlanEditContract.View view) {
        super(view);
    }

    private CommissionPlanEditModel model = new CommissionPlanEditModel();

    @Override
    public void newCommissionPlan(String name, double rate, String bizType, String productIds, String userUids) {
        mSubscription.add(model.newCommissionPlan(name, rate, bizType, productIds, userUids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>(){

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // Called for any parsed response, whatever its code, so this callback
                        // carries no success or failure status.
                        mView.newCommissionPlanRet();
                    }

                    @Override
                    public void onError(Throwable e) {}
                },mContext)));
    }

    @Override
    public void editCommissionPlan(long planId, String name, double rate, String bizType, String productIds, String userUids) {
        // planId selects the plan to update; the remaining arguments go to the model in the same
        // order as in newCommissionPlan.
        mSubscription.add(model.editCommissionPlan(planId, name, rate, bizType, productIds, userUids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>(){

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.editCommissionPlanRet();
                    }

                    @Override
                    public void onError(Throwable e) {}
                },mContext)));
    }
}
