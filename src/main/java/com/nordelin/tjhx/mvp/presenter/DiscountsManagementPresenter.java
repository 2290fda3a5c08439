/*
 * Reads and saves a discount description through DiscountsManagementModel. getDiscountDetail
 * passes a non-null DiscountDetailBean to the view, and saveDiscountDetail sends one string and
 * signals the view with no data. Both follow the same path: the model observable runs on the io
 * scheduler, delivery happens on the main thread through a NordelinSubscriber, and the
 * subscription is kept in mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.DiscountDetailBean;
import com.nordelin.tjhx.mvp.contract.DiscountsManagementContract;
import com.nordelin.tjhx.mvp.model.DiscountsManagementModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscountsManagementPresenter extends BasePrensenterImpl<DiscountsManagementContract.View> implements DiscountsManagementContract.Presenter {

    private DiscountsManagementModel model = new DiscountsManagementModel();

    public DiscountsManagementPresenter(DiscountsManagementContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getDiscountDetail() {
        mSubscription.add(model.getDiscountDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DiscountDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DiscountDetailBean> response) {
                        // Null data means no view callback, so the view gets no call for that
                        // response.
                        if (response.data != null) mView.getDiscountDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void saveDiscountDetail(String discountDesc) {
        // discountDesc is sent as one string. Its format is not checked here.
        mSubscription.add(model.saveDiscountDetail(discountDesc).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        // The response body is ignored; reaching onNext is the only thing the view
                        // is told.
                        mView.saveDiscountDetailRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));

    }
}
