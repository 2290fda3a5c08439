/*
 * Fetches ad cost records for one work through AdCostRecordsModel and hands the list to the view.
 * The arguments are forwarded unchanged. The request runs on an io thread, the result arrives on
 * the main thread, and the subscription goes into mSubscription from the base presenter.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdCostRecordBean;
import com.nordelin.tjhx.mvp.contract.AdCostRecordsContract;
import com.nordelin.tjhx.mvp.model.AdCostRecordsModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdCostRecordsPresenter extends BasePrensenterImpl<AdCostRecordsContract.View> implements AdCostRecordsContract.Presenter {

    private AdCostRecordsModel model;

    public AdCostRecordsPresenter(AdCostRecordsContract.View mView) {
        super(mView);
        model = new AdCostRecordsModel();
    }

    @Override
    public void getAdCostWorkRecord(long workId, String startTime, String endTime, Long positionId) {
        // positionId is a boxed Long, so null can be passed. startTime and endTime go through as
        // strings, unparsed.
        mSubscription.add(model.getAdCostWorkRecord(workId, startTime, endTime, positionId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<AdCostRecordBean>>>(new NordelinNetListener<BaseNordelinResponse<List<AdCostRecordBean>>>() {
            @Override
            public void onNext(BaseNordelinResponse<List<AdCostRecordBean>> listBaseNordelinResponse) {
                // The view receives the list only when data is non-null; an empty list is still
                // passed on. A failed request or null data leaves the view with no call.
                if(listBaseNordelinResponse.data!=null){
                    mView.getAdCostWorkRecordRet(listBaseNordelinResponse.data);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },mContext)));
    }
}
