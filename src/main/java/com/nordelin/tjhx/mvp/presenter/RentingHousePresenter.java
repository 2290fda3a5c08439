/*
 * Fetches, deletes and updates one rental listing, identified by worksUid, through
 * RentingHouseModel. Each request runs on the IO scheduler, delivers on the main thread and is
 * added to the inherited mSubscription. Only the detail fetch passes data back to the view; the
 * delete and update calls just signal that they finished.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.RentingDetailBean;
import com.nordelin.tjhx.mvp.contract.RentingHouseContract;
import com.nordelin.tjhx.mvp.model.RentingHouseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentingHousePresenter extends BasePrensenterImpl<RentingHouseContract.View> implements RentingHouseContract.Presenter {
    private RentingHouseModel model;

    public RentingHousePresenter(RentingHouseContract.View mView) {
        super(mView);
        this.model = new RentingHouseModel();
    }

    /**
     * Loads the rental detail for worksUid and hands only the inner data object to the view.
     */
    @Override
    public void getRentingDetail(long worksUid) {
        mSubscription.add(model.getRentingDetail(worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<RentingDetailBean>>(new NordelinNetListener<BaseNordelinResponse<RentingDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<RentingDetailBean> rentingDetailBean) {
                        // A response with null data is dropped, so getRentingDetailRet is never
                        // called with null.
                        if (rentingDetailBean.data != null) {
                            mView.getRentingDetailRet(rentingDetailBean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                    }
                }, mContext)));
    }

    /**
     * onNext calls deleteRentingDetailRet without looking at the response, so the view is told the
     * delete finished whatever the server returned.
     */
    @Override
    public void deleteRentingDetail(long worksUid) {
        mSubscription.add(model.deleteRentingDetail(worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.deleteRentingDetailRet();
                    }

                    @Override
                    public void onError(Throwable mThrowable) {

                    }
                }, mContext)));
    }

    /**
     * Sends all nine listing values to the model unchanged and in the same order. The response
     * body is not read; onNext only calls setRentingDetailRet.
     */
    @Override
    public void setRentingDetail(long worksUid, float rentalPrice, float area, String rentalMode, int roomNum, int hallNum, int bathroomNum, String orientation, String renovation) {
        mSubscription.add(model.setRentingDetail(worksUid, rentalPrice, area, rentalMode, roomNum, hallNum, bathroomNum, orientation, renovation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setRentingDetailRet();
                    }

                    @Override
                    public void onError(Throwable mThrowable) {

                    }
                }, mContext)));
    }
}
