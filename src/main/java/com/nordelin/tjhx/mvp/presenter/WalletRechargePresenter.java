/*
 * Loads recharge packages, creates a WeChat unified order and checks an order's status. Each of
 * these is one model call that runs on the IO scheduler and delivers its result on the Android
 * main thread. Every subscription is added to the inherited mSubscription, and every result or
 * error goes back to the inherited mView. The three requests share only the model, and nothing
 * here forces them into an order.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.RechargePackageBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;
import com.nordelin.tjhx.mvp.contract.WalletRechargeContract;
import com.nordelin.tjhx.mvp.model.WalletRechargeModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletRechargePresenter extends BasePrensenterImpl<WalletRechargeContract.View> implements WalletRechargeContract.Presenter {
    /**
     * Created with the presenter and used by all three requests; it holds no state of its own
     * here.
     */
    private WalletRechargeModel model = new WalletRechargeModel();

    public WalletRechargePresenter(WalletRechargeContract.View view) {
        super(view);
    }


    @Override
    public void getRechargePackages() {
        // subscribeOn runs the network call on the IO pool, and observeOn moves onNext and onError
        // to the main thread, so the view may touch widgets inside its callbacks. Adding the
        // subscription to mSubscription puts this request in the presenter's shared subscription
        // set.
        mSubscription.add(model.getRechargePackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<RechargePackageBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<RechargePackageBean>> t) {
                        // A response with null data produces no view call at all, neither a result
                        // nor an error, so the view must not wait on one.
                        if (t.data != null) {
                            mView.getRechargePackagesRet(t.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All three requests report failure through the same getError, so the
                        // callback alone does not tell the view which request failed.
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * id, clientUid and wxOpenId go to the model unchanged. Nothing here checks them for zero or
     * null.
     */
    @Override
    public void getWechatUnifiedOrder(long id, long clientUid, String wxOpenId) {
        mSubscription.add(model.getWechatUnifiedOrder(id, clientUid, wxOpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBean> t) {
                        // As with packages, null data is dropped without any view call.
                        if (t.data != null) {
                            mView.getWechatUnifiedOrderRet(t.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getOrderStatus(String tradeNo) {
        // tradeNo is passed unchanged, and each call makes exactly one request. Any repeated
        // checking of a pending order has to be driven by the caller.
        mSubscription.add(model.getOrderStatus(tradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<OrderStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<OrderStateBean> t) {
                        if (t.data != null) {
                            mView.getOrderStatusRet(t.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
