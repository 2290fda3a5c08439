/*
 * Reads, updates and deletes one second-hand house listing identified by worksUid. Each call runs
 * on the io scheduler, reports back on the main thread through a NordelinSubscriber, and adds its
 * subscription to the inherited mSubscription. Only the read passes data to the view, and only
 * when the response carries some. Delete and update signal completion through callbacks that take
 * no arguments. None of the three methods calls the view on error.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.SecondHandDetailBean;
import com.nordelin.tjhx.mvp.contract.SecondHandHouseContract;
import com.nordelin.tjhx.mvp.model.SecondHandHouseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 二手房
 */

public class SecondHandHousePresenter extends BasePrensenterImpl<SecondHandHouseContract.View> implements SecondHandHouseContract.Presenter {

    /**
     * One model per presenter, shared by the read, update and delete calls.
     */
    private SecondHandHouseModel model = new SecondHandHouseModel();

    public SecondHandHousePresenter(SecondHandHouseContract.View view) {
        super(view);
    }

    @Override
    public void getSecondHandDetail(long worksUid) {
        // NordelinSubscriber hands the listener the whole BaseNordelinResponse, so the presenter
        // unwraps data itself.
        mSubscription.add(model.getSecondHandDetail (worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SecondHandDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SecondHandDetailBean> response) {
                        // When data is null, the view gets no detail callback at all rather than a
                        // null bean.
                        if (response.data != null) {
                            mView.getSecondHandDetailRet(response.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext)));
    }

    @Override
    public void deleteSecondHandDetail(long worksUid) {
        // onNext does not inspect the response body, so the view is told the delete finished
        // whenever the subscriber delivers a response.
        mSubscription.add(model.deleteSecondHandDetail (worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.deleteSecondHandDetailRet ();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext)));

    }

    /**
     * floor and propertyAge are Integer rather than int so they can be null. Arguments go to the
     * model by position. Swapping two of the same type, such as totalPrice and area (both float),
     * would still compile and send wrong values.
     */
    @Override
    public void setSecondHandDetail(long worksUid,float totalPrice,float area,int roomNum,int hallNum,int bathroomNum,String orientation,String renovation
            ,Integer floor,String propertyRight,String propertyType,Integer propertyAge) {
        // Null floor or propertyAge values are forwarded unchanged; how they appear in the request
        // is decided by the model.
        mSubscription.add(model.setSecondHandDetail (worksUid,totalPrice,area,roomNum,hallNum,bathroomNum,orientation,renovation,floor,propertyRight,propertyType,propertyAge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Like delete, success is signalled without data, so a view that needs the
                        // saved values must read them again with getSecondHandDetail.
                        mView.setSecondHandDetailRet();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext)));
    }
}
