/*
 * Loads paged consumption records for one client between a start and an end date, from either an
 * Oss or a Cdn query, running each on the io scheduler with results on the Android main thread.
 * Both queries share the single field mRecordsRequest, so starting either one ends whichever
 * records request of either kind was still pending. Both deliver pages to setConsumptionRecords as
 * a list plus isLastPage, and both send errors to getError. The date strings travel to the model
 * exactly as given.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.ConsumptionRecordContract;
import com.nordelin.tjhx.mvp.model.ConsumptionRecordModel;
import com.nordelin.tjhx.mvp.model.entity.ConsumptionRecordBean;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsumptionRecordPresenter extends BasePrensenterImpl<ConsumptionRecordContract.View> implements ConsumptionRecordContract.Presenter {

    public ConsumptionRecordPresenter(ConsumptionRecordContract.View view) {
        super(view);
    }

    private ConsumptionRecordModel model = new ConsumptionRecordModel();

    /** The records request in flight, Oss or Cdn: a new one ends it, so only the latest request's page reaches the view. */
    private Subscription mRecordsRequest;

    @Override
    public void getOssConsumptionRecords(long clientUid, String startDate, String endDate, int page, int pageSize) {
        // Removing the old request before the next line reassigns mRecordsRequest is what ends it.
        // For example, an Oss page 2 still loading when a Cdn query starts is ended here, so its
        // records cannot land among the Cdn results.
        mSubscription.remove(mRecordsRequest);
        // clientUid, the date strings and the paging values pass through unchanged; the stored
        // subscription is the one the next call will remove.
        mSubscription.add(mRecordsRequest = model.getOssConsumptionRecords(clientUid, startDate, endDate, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ConsumptionRecordBean>> listBaseNordelinResponse) {
                        // Null data gives no view callback for this page, and no error is reported
                        // either.
                        if(listBaseNordelinResponse.data != null) {
                            mView.setConsumptionRecords(listBaseNordelinResponse.data.list, listBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) { mView.getError(e); }
                },mContext)));
    }

    @Override
    public void getCdnConsumptionRecords(long clientUid, String startDate, String endDate, int page, int pageSize) {
        // Same cancel step as the Oss query; because the field is shared, this also ends a pending
        // Oss request.
        mSubscription.remove(mRecordsRequest);
        mSubscription.add(mRecordsRequest = model.getCdnConsumptionRecords(clientUid, startDate, endDate, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ConsumptionRecordBean>> listBaseNordelinResponse) {
                        // This uses the same view method as the Oss query, so the view cannot tell
                        // the two result kinds apart; only the latest request is left running.
                        if(listBaseNordelinResponse.data != null) {
                            mView.setConsumptionRecords(listBaseNordelinResponse.data.list, listBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    // Errors from either query reach the same getError, so the view cannot tell
                    // which kind of query failed.
                    @Override
                    public void onError(Throwable e) { mView.getError(e); }
                },mContext)));
    }
}
