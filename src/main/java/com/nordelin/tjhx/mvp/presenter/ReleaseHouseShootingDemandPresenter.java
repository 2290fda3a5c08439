/*
 * Submits a house-shooting demand built from four customer fields through
 * ReleaseHouseShootingDemandModel and tells the view once the server has answered.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ReleaseHouseShootingDemandContract;
import com.nordelin.tjhx.mvp.model.ReleaseHouseShootingDemandModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseHouseShootingDemandPresenter extends BasePrensenterImpl<ReleaseHouseShootingDemandContract.View> implements ReleaseHouseShootingDemandContract.Presenter {
    private ReleaseHouseShootingDemandModel model;

    public ReleaseHouseShootingDemandPresenter(ReleaseHouseShootingDemandContract.View mView) {
        super(mView);
        this.model = new ReleaseHouseShootingDemandModel();
    }

    /**
     * The four strings go to the model unchanged and in the same order. The request runs on the IO
     * scheduler and its result arrives on the main thread. onNext calls
     * commitHouseShootingDemandRet without reading the response body, so the view is told the
     * demand was sent whatever that body contains.
     */
    @Override
    public void commitHouseShootingDemand(String customerName, String customerContact, String demandAddress, String demandDesc) {
        mSubscription.add(model.commitHouseShootingDemand(customerName,customerContact,demandAddress,demandDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.commitHouseShootingDemandRet();
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                    }
                }, mContext)));
    }
}
