/*
 * Handles an assigned shooting order. It loads the order's details, marks adding works to it as
 * complete, and cancels it with a caller-chosen action. Every request is built by
 * OrderDetailAssignedModel, run on the RxJava io scheduler, observed on the Android main thread
 * and tracked in the inherited mSubscription. Only successful replies reach the view, and the
 * detail load also skips replies whose data is null.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.OrderDetailAssignedBean;
import com.nordelin.tjhx.mvp.contract.OrderDetailAssignedContract;
import com.nordelin.tjhx.mvp.model.OrderDetailAssignedModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailAssignedPresenter extends BasePrensenterImpl<OrderDetailAssignedContract.View> implements OrderDetailAssignedContract.Presenter {

    private OrderDetailAssignedModel model = new OrderDetailAssignedModel();

    public OrderDetailAssignedPresenter(OrderDetailAssignedContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetailAssigned(long orderId) {
        // orderId is the only input. The reply's data is typed as OrderDetailAssignedBean and is
        // passed on whole.
        mSubscription.add(model.getOrderDetailAssigned(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<OrderDetailAssignedBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderDetailAssignedBean> orderDetailAssignedBeanBaseNordelinResponse) {
                        // A reply without data is dropped, so the view is never handed a null
                        // bean.
                        if (orderDetailAssignedBeanBaseNordelinResponse.data != null) {
                            mView.getOrderDetailAssignedRet(orderDetailAssignedBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void completeAddOrderWorks(long orderId) {
        // The reply body is not read; reaching onNext is itself the signal passed on to
        // completeAddOrderWorksRet.
        mSubscription.add(model.completeAddOrderWorks(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.completeAddOrderWorksRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /**
     * action is captured and echoed back on success so the view can show it without reading
     * the response.
     */
    @Override
    public void cancelAssignedShootingOrder(long orderId, final String action) {
        mSubscription.add(model.cancelAssignedShootingOrder(orderId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.cancelAssignedShootingOrderRet(action);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
