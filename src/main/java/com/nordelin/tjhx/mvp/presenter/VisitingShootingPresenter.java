/*
 * Sends the two forms of the visiting-shooting screen, a model order and a shooting demand, each
 * on an IO thread, and tells the view on the main thread when the server answers. Only success is
 * passed on, and the response content is not read.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ModelOrderBean;
import com.nordelin.tjhx.mvp.contract.VisitingShootingContract;
import com.nordelin.tjhx.mvp.model.VisitingShootingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VisitingShootingPresenter extends BasePrensenterImpl<VisitingShootingContract.View> implements VisitingShootingContract.Presenter {
    private VisitingShootingModel model = new VisitingShootingModel();
    public VisitingShootingPresenter(VisitingShootingContract.View view) {
        super(view);
    }

    /**
     * The whole ModelOrderBean goes to the model exactly as the caller built it.
     */
    @Override
    public void createModelOrder(ModelOrderBean modelOrderBean) {
        mSubscription.add(model.createModelOrder(modelOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // No data reaches the view; it only learns that the order went through.
                        mView.createModelOrderRet();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },mContext)));
    }

    /**
     * Takes each demand field separately, including the location as longitude, latitude, POI name
     * and area code, and forwards them in the same order. Boxed types let null be passed on for
     * takerUid and the coordinates.
     */
    @Override
    public void commitShootingDemand(Long takerUid, String customerName,String customerContact,String demandAddress,String demandDesc,String shootVersionId,
                                     Double longitude,Double latitude,String poiName,String adCode,String expectArea,String expectSiteNum,String expectDiscount) {
        mSubscription.add(model.commitShootingDemand(takerUid, customerName, customerContact, demandAddress, demandDesc, shootVersionId, longitude, latitude, poiName, adCode, expectArea, expectSiteNum,expectDiscount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // The view only learns that the demand was accepted; the response body is
                        // ignored.
                        mView.commitShootingDemandRet();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },mContext)));
    }
}
