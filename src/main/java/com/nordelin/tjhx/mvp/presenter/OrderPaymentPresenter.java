/*
 * Requests WeChat unified-order data for an order in two variants, target and market, and fetches
 * an order's status by its order number. Each call runs on the io scheduler, delivers on the main
 * thread and is added to mSubscription. Every failure here is forwarded to the view through
 * getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;
import com.nordelin.tjhx.mvp.contract.OrderPaymentContract;
import com.nordelin.tjhx.mvp.model.OrderPaymentModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPaymentPresenter extends BasePrensenterImpl<OrderPaymentContract.View> implements OrderPaymentContract.Presenter {

    /**
     * Created with the presenter; each method below asks it for one request Observable.
     */
    private OrderPaymentModel model = new OrderPaymentModel();

    public OrderPaymentPresenter(OrderPaymentContract.View view) {
        super(view);
    }

    /**
     * Both unified-order variants deliver through getWechatUnifiedOrderRet, so a view that starts
     * both cannot tell from the callback which one answered.
     */
    @Override
    public void getWechatTargetUnifiedOrder(long orderId, String openid) {
        // openid goes to the model unchanged, together with the order id.
        mSubscription.add(model.getWechatTargetUnifiedOrder(orderId, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBean> orderResponse) {
                        // Null data is skipped silently; only a non-null UnifiedOrderBean reaches
                        // the view.
                        if (orderResponse.data != null)
                            mView.getWechatUnifiedOrderRet(orderResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * Same flow as the target variant, but keyed by the order id alone, with no openid.
     */
    @Override
    public void getWechatMarketUnifiedOrder(long orderId) {
        mSubscription.add(model.getWechatMarketUnifiedOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBean> orderResponse) {
                        if (orderResponse.data != null)
                            mView.getWechatUnifiedOrderRet(orderResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * Keyed by the order number string rather than the numeric id used by the two unified-order
     * calls; each call starts one fresh request, so a caller that wants repeated checks must call
     * it again.
     */
    @Override
    public void getOrderStatus(String orderNo) {
        mSubscription.add(model.getOrderStatus(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<OrderStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderStateBean> orderResponse) {
                        if (orderResponse.data != null)
                            mView.getOrderStatusRet(orderResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Status failures share getError with the payment calls, so the view
                        // handles all three kinds of failure in one place.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
