/*
 * Handles a wallet top-up in two calls. adRecharge asks the model for a payment order for an
 * amount, and adRechargeOrderQuery asks for the trade state of an order by its id. The two methods
 * share no state in this class: the caller supplies the orderId, so the order of the calls is left
 * to the view. Both run on an io() thread, report on the main thread and add their subscriptions
 * to the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.contract.AdWalletRechargeContract;
import com.nordelin.tjhx.mvp.model.AdWalletRechargeModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 交单推广 我的钱包 充值
 */
public class AdWalletRechargePresenter extends BasePrensenterImpl<AdWalletRechargeContract.View> implements AdWalletRechargeContract.Presenter {
    private AdWalletRechargeModel model = new AdWalletRechargeModel();
    public AdWalletRechargePresenter(AdWalletRechargeContract.View mView) {
        super(mView);
    }

    @Override
    public void adRecharge(double amount) {
        // amount goes to the model as given; this method applies no range check or rounding.
        mSubscription.add(model.adRecharge(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> response) {
                        // The order bean reaches adRechargeRet only when data is non-null.
                        if (response.data != null)
                            mView.adRechargeRet(response.data);
                    }

                    // A failed order request produces no view callback from this listener.
                    @Override
                    public void onError(Throwable e) {

                    }

                }, mContext)));
    }

    @Override
    public void adRechargeOrderQuery(long orderId) {
        // Each call sends a single query; any repeated checking has to come from the caller
        // calling this again.
        mSubscription.add(model.adRechargeOrderQuery(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> response) {
                        // A non-null TradeStateBean goes to adRechargeOrderQueryRet. Null data,
                        // like a failure, produces no callback.
                        if (response.data != null)
                            mView.adRechargeOrderQueryRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                }, mContext)));
    }
}
