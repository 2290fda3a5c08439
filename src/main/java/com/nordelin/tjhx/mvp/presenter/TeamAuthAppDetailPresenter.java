/*
 * Approves or rejects an authorization application through TeamAuthAppDetailModel. Each request
 * runs on the RxJava io scheduler and returns to the Android main thread. The two methods mirror
 * each other and differ only in the model call and the view callback. Neither reads the response
 * body, so the view gets an argument-free notification when a result arrives.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.TeamAuthAppDetailContract;
import com.nordelin.tjhx.mvp.model.TeamAuthAppDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for approving or rejecting one authorization application, identified by applyId.
 */
public class TeamAuthAppDetailPresenter extends BasePrensenterImpl<TeamAuthAppDetailContract.View> implements TeamAuthAppDetailContract.Presenter {

    /**
     * One model instance serves both the pass and the reject requests.
     */
    private TeamAuthAppDetailModel model = new TeamAuthAppDetailModel();

    public TeamAuthAppDetailPresenter(TeamAuthAppDetailContract.View view) {
        super(view);
    }

    @Override
    public void passAuthApplication(long applyId) {
        // Nothing here stops pass and reject from being called for the same applyId. Each call
        // simply starts its own request.
        mSubscription.add(model.passAuthApplication(applyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse booleanBaseNordelinResponse) {
                        mView.passAuthApplicationRet();
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void rejectAuthApplication(long applyId) {
        // This method has the same shape as passAuthApplication but ends in
        // rejectAuthApplicationRet.
        mSubscription.add(model.rejectAuthApplication(applyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse booleanBaseNordelinResponse) {
                        mView.rejectAuthApplicationRet();
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
