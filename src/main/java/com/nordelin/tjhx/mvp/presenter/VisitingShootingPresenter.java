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

    @Override
    public void createModelOrder(ModelOrderBean modelOrderBean) {
        mSubscription.add(model.createModelOrder(modelOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.createModelOrderRet();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },mContext)));
    }

    @Override
    public void commitShootingDemand(Long id, String userName,String phoneNumber,String companyName,String type,String time,
                                     Double longitude,Double latitude,String province,String city,String district,String detailAddress,String remark) {
        mSubscription.add(model.commitShootingDemand(id, userName, phoneNumber, companyName, type, time, longitude, latitude, province, city, district, detailAddress,remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.commitShootingDemandRet();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },mContext)));
    }
}
