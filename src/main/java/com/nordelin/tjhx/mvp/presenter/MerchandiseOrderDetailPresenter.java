/*
 * Backs an order detail screen: it loads one order, performs the pick, receive and send state
 * changes on it, and starts and checks a WeChat payment. Each method sends one request through the
 * shared MerchandiseOrderDetailModel, subscribes on the IO scheduler and observes on the Android
 * main thread. It then adds the subscription to the inherited mSubscription. Results that carry
 * data reach the view only when non-null. The state-change calls report success with a callback
 * that takes no arguments, leaving the view to decide whether to reload the order.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.contract.MerchandiseOrderDetailContract;
import com.nordelin.tjhx.mvp.model.MerchandiseOrderDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchandiseOrderDetailPresenter extends BasePrensenterImpl<MerchandiseOrderDetailContract.View>
        implements MerchandiseOrderDetailContract.Presenter {
    /**
     * MerchandiseOrdersPresenter also creates this model class for its list actions, so both
     * screens send identical state-change requests.
     */
    private MerchandiseOrderDetailModel model = new MerchandiseOrderDetailModel();

    public MerchandiseOrderDetailPresenter(MerchandiseOrderDetailContract.View view) {
        super(view);
    }

    @Override
    public void getMerchandiseOrderDetail(long merchandiseOrderId) {
        // Loads the order through the model's plain detail query;
        // getMerchantMerchandiseOrderDetail below uses a separate query.
        mSubscription.add(model.getMerchandiseOrderDetail(merchandiseOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseOrderBean> response) {
                        // Null data produces no view callback.
                        if (response.data != null) mView.getMerchandiseOrderDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getMerchantMerchandiseOrderDetail(long merchandiseOrderId) {
        // Uses the model's merchant-side query but reports through the same
        // getMerchandiseOrderDetailRet, so the view cannot tell from the callback which of the two
        // queries answered.
        mSubscription.add(model.getMerchantMerchandiseOrderDetail(merchandiseOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseOrderBean> response) {
                        if (response.data != null) mView.getMerchandiseOrderDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void pickMerchandiseOrder(long merchandiseOrderId) {
        // The order id is the only input and the callback carries no order data, so a view that
        // needs the new state must fetch the detail again.
        mSubscription.add(model.pickMerchandiseOrder(merchandiseOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Reached for any emitted response; the response body is not checked.
                        mView.pickMerchandiseOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void recvMerchandiseOrder(long merchandiseOrderId) {
        // Same shape as pick: success arrives through recvMerchandiseOrderRet and failures through
        // getError.
        mSubscription.add(model.recvMerchandiseOrder(merchandiseOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.recvMerchandiseOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void sendMerchandiseOrder(long merchandiseOrderId) {
        // Same shape as pick and receive, reporting through sendMerchandiseOrderRet.
        mSubscription.add(model.sendMerchandiseOrder(merchandiseOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.sendMerchandiseOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getWechatMerchandiseUnifiedOrder(long merchandiseOrderId) {
        // Requests a WeChat unified-order payload for the order; the UnifiedOrderBeanV2 is handed
        // to the view as is, and no fields are read here.
        mSubscription.add(model.getWechatMerchandiseUnifiedOrder(merchandiseOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> response) {
                        // Only a non-null payload reaches the view, and errors from this request
                        // produce no view callback.
                        if(response.data != null) mView.getWechatMerchandiseUnifiedOrderRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void merchandiseUnifiedOrderQuery(long merchandiseOrderId) {
        // Asks the server for the order's trade state once; the presenter does not poll, so the
        // caller must trigger any repeat query.
        mSubscription.add(model.merchandiseUnifiedOrderQuery(merchandiseOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> response) {
                        if(response.data != null) mView.merchandiseUnifiedOrderQueryRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
