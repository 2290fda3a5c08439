/*
 * Lists works for an order in three ways and attaches chosen works to it. getOrderAvailableWorks,
 * getOrderAddedWorks and getOrderWorks all feed the same view method, setOrderWorks, so the view
 * receives lists in arrival order and cannot tell which query produced one. addOrderWorks reports
 * through addOrderWorksRet instead. Requests run on the io scheduler, results come back on the
 * main thread, and each subscription goes into mSubscription. Failures in any of the four calls
 * are dropped without a view callback.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.OrderWorkBean;
import com.nordelin.tjhx.mvp.contract.OrderWorksContract;
import com.nordelin.tjhx.mvp.model.OrderWorksModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderWorksPresenter extends BasePrensenterImpl<OrderWorksContract.View> implements OrderWorksContract.Presenter {

    /**
     * Shared by all four methods; created once with the presenter.
     */
    private OrderWorksModel model = new OrderWorksModel();

    public OrderWorksPresenter(OrderWorksContract.View view) {
        super(view);
    }

    /**
     * Takes only the order id; unlike the two other queries, no keyword is sent.
     */
    @Override
    public void getOrderAvailableWorks(long orderId) {
        mSubscription.add(model.getOrderAvailableWorks(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<OrderWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<OrderWorkBean>> responseData) {
                        // A null list is dropped but an empty list is passed on, so an empty
                        // result still reaches setOrderWorks while a missing one does not.
                        if (responseData.data != null)
                            mView.setOrderWorks(responseData.data);
                    }

                    // No view method is called here, so setOrderWorks is not invoked for a failed
                    // request.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getOrderAddedWorks(long orderId, String keyword) {
        // keyword is forwarded as a ready-made string; this class neither builds nor checks
        // it.
        mSubscription.add(model.getOrderAddedWorks(orderId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<OrderWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<OrderWorkBean>> responseData) {
                        if (responseData.data != null)
                            mView.setOrderWorks(responseData.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    /**
     * worksUids is one string sent as given, so several ids must already be joined by the caller.
     */
    @Override
    public void addOrderWorks(long orderId, String worksUids) {
        mSubscription.add(model.addOrderWorks(orderId, worksUids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // Fires for any response that reaches onNext; the response body is not
                        // examined here.
                        mView.addOrderWorksRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getOrderWorks(long orderId, String keyword) {
        // Here keyword is a String while orderId stays a long; both go to the model unchanged.
        mSubscription.add(model.getOrderWorks(orderId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<OrderWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<OrderWorkBean>> responseData) {
                        // Same null check as the other two queries; the results of all three end
                        // up in setOrderWorks.
                        if (responseData.data != null)
                            mView.setOrderWorks(responseData.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
