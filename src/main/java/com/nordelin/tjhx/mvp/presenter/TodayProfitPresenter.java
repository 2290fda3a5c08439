/*
 * Loads estimated-commission detail for the view and remembers the latest request in
 * mDetailRequest. getEstimateCommissionDetail drops the previous request from mSubscription before
 * starting a new TodayProfitModel call on the io scheduler. The reply reaches
 * setSuperMemberCondition, or the error reaches getError, on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.EstimateCommissionDetailBean;
import com.nordelin.tjhx.mvp.contract.TodayProfitContract;
import com.nordelin.tjhx.mvp.model.TodayProfitModel;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TodayProfitPresenter extends BasePrensenterImpl<TodayProfitContract.View> implements TodayProfitContract.Presenter {

    TodayProfitModel model = new TodayProfitModel();

    /** The page request in flight: a new one ends it, so only the latest query's page reaches the view. */
    private Subscription mDetailRequest;

    public TodayProfitPresenter(TodayProfitContract.View view) {
        super(view);
    }

    @Override
    public void getEstimateCommissionDetail(HashMap<String, String> body) {
        // On the first call mDetailRequest is still null, so there is no earlier request to drop.
        mSubscription.remove(mDetailRequest);
        // subscribe() starts the request first; only then is the field assigned and the
        // subscription added, so the next call can find and remove exactly this one.
        mSubscription.add(mDetailRequest = model.getEstimateCommissionDetail(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<EstimateCommissionDetailBean>() {
                    @Override
                    public void onNext(EstimateCommissionDetailBean getEstimateCommissionDetailBean) {
                        mView.setSuperMemberCondition(getEstimateCommissionDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

}
