/*
 * Loads the detail of one shooting order that nobody has been assigned to yet, and lets the user
 * grab that order, through the same model. Each request is built by the model and subscribed on
 * the RxJava io scheduler. Its result is observed on the Android main thread and sent to the view
 * given to the constructor, and each subscription is added to mSubscription from the base class.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.OrderDetailUnassignedBean;
import com.nordelin.tjhx.mvp.contract.OrderDetailUnassignedContract;
import com.nordelin.tjhx.mvp.model.OrderDetailUnassignedModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述： 拍摄订单详情-未分配
 */
public class OrderDetailUnassignedPresenter extends BasePrensenterImpl<OrderDetailUnassignedContract.View> implements OrderDetailUnassignedContract.Presenter {

    /**
     * One model per presenter, created with it; both methods below ask it for their request
     * Observable.
     */
    private OrderDetailUnassignedModel model = new OrderDetailUnassignedModel();

    public OrderDetailUnassignedPresenter(OrderDetailUnassignedContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetailUnassigned(long orderId) {
        mSubscription.add(model.getOrderDetailUnassigned(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<OrderDetailUnassignedBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderDetailUnassignedBean> baseNordelinResponse) {
                        // A response with null data is dropped here, so the view gets no callback
                        // for it.
                        if (baseNordelinResponse.data != null)
                            mView.getOrderDetailUnassignedRet(baseNordelinResponse.data);
                    }

                    // Nothing is done on failure, so the view hears nothing about a failed detail
                    // request.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void grabShootingOrder(long orderId) {
        mSubscription.add(model.grabShootingOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // Called for any response that reaches onNext; the body is not read, so
                        // the view only learns that the grab request returned.
                        mView.grabShootingOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
