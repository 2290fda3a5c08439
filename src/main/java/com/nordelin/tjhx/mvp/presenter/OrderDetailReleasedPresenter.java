/*
 * Handles a released shooting order. It loads the order's details, cancels or rejects it, submits
 * an evaluation, and re-orders from its demand. All four requests come from
 * OrderDetailReleasedModel, run on the RxJava io scheduler, are observed on the Android main
 * thread and have their subscriptions kept in the inherited mSubscription. Each success calls one
 * view method, and the detail load skips replies with null data.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.OrderDetailReleasedBean;
import com.nordelin.tjhx.mvp.contract.OrderDetailReleasedContract;
import com.nordelin.tjhx.mvp.model.OrderDetailReleasedModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailReleasedPresenter extends BasePrensenterImpl<OrderDetailReleasedContract.View> implements OrderDetailReleasedContract.Presenter {

    private OrderDetailReleasedModel model = new OrderDetailReleasedModel();

    public OrderDetailReleasedPresenter(OrderDetailReleasedContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetailReleased(long id) {
        // id is passed unchanged to the model. When data is present, the whole
        // OrderDetailReleasedBean goes to the view.
        mSubscription.add(model.getOrderDetailReleased(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<OrderDetailReleasedBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderDetailReleasedBean> orderDetailReleasedBeanBaseNordelinResponse) {
                        // Null data ends the call without any view callback, the same as a failed
                        // request here.
                        if (orderDetailReleasedBeanBaseNordelinResponse.data != null) {
                            mView.getOrderDetailReleasedRet(orderDetailReleasedBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /**
     * action is sent to the server and handed back to the view after success. The response
     * itself is ignored.
     */
    @Override
    public void cancelOrRejectShootingOrder(long orderId, final String action) {
        mSubscription.add(model.cancelOrRejectShootingOrder(orderId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.cancelOrRejectShootingOrderRet(action);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void evaluateShootingOrder(long orderId, int score, String content) {
        // score and content are sent as given, with no range or emptiness check here. A score
        // outside whatever scale the view offers reaches the server unchanged.
        mSubscription.add(model.evaluateShootingOrder(orderId, score, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // The reply carries nothing the view needs; evaluateShootingOrderRet only
                        // signals that the server accepted the evaluation.
                        mView.evaluateShootingOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void reorderShootingDemand(String demandNo) {
        // Unlike the other calls, this one is keyed by the demandNo string rather than a numeric
        // order id.
        mSubscription.add(model.reorderShootingDemand(demandNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // The reply body is not read, so the view learns only that the re-order
                        // call succeeded.
                        mView.reorderShootingDemandRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
