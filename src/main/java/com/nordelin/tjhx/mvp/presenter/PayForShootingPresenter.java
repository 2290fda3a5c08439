/*
 * Drives payment for a shooting order: each of the four methods takes an order id, asks
 * PayForShootingModel for one server call, runs it on an IO thread and hands the unwrapped result
 * to the view on the Android main thread. The calls share only the model and the inherited
 * mSubscription, to which every request is added. Nothing here enforces an order between the
 * methods. Creating the WeChat unified order, querying its trade state and recording an offline
 * payment are separate calls that the view sequences itself.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.OrderPayDetailBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.contract.PayForShootingContract;
import com.nordelin.tjhx.mvp.model.PayForShootingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayForShootingPresenter extends BasePrensenterImpl<PayForShootingContract.View> implements PayForShootingContract.Presenter{

    /**
     * Created once in the constructor and reused by every request. The presenter keeps no other
     * state of its own, so calls can overlap.
     */
    private PayForShootingModel model;

    public PayForShootingPresenter(PayForShootingContract.View view){
        super(view);
        model = new PayForShootingModel();
    }

    @Override
    public void getOrderPayDetail(long orderId) {
        // subscribeOn(Schedulers.io()) moves the model's network work off the main thread.
        // observeOn(mainThread) brings onNext back to it so the view can touch its widgets. Adding
        // the subscription to the inherited mSubscription keeps it with the presenter's other
        // requests.
        mSubscription.add(model
                .getOrderPayDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<OrderPayDetailBean>>(new NordelinNetListener<BaseNordelinResponse<OrderPayDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderPayDetailBean> bean) {
                        // A response whose data is null is dropped, and the view then gets no call
                        // at all, neither a result nor an error.
                        if(bean.data != null){
                            mView.getOrderPayDetailRet(bean.data);
                        }
                    }

                    // The view gets no callback when this request fails.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void offlinePayForShooting(long orderId) {
        // The response contents are never read: any onNext counts as success and triggers
        // offlinePayForShootingRet with no arguments.
        mSubscription.add(model
                .offlinePayForShooting(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse bean) {
                        mView.offlinePayForShootingRet();
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getWechatShootingUnifiedOrder(long orderId) {
        mSubscription.add(model
                .getWechatShootingUnifiedOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<UnifiedOrderBeanV2>>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> bean) {
                        // As with the pay detail, null data means the view hears nothing back.
                        if(bean.data != null){
                            mView.getWechatShootingUnifiedOrderRet(bean.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void shootingUnifiedOrderQuery(long orderId) {
        // Each call is one query of the trade state for the order. Checking the state again takes
        // another call to this method.
        mSubscription.add(model
                .shootingUnifiedOrderQuery(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<TradeStateBean>>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> bean) {
                        if(bean.data != null){
                            mView.shootingUnifiedOrderQueryRet(bean.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
