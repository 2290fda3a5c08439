/*
 * Drives an ad order list and the payment of a single order. getAdOrders fetches a filtered page,
 * payForAdOrder requests payment data for an order id, and adUnifiedOrderQuery asks for that
 * order's trade state. Each runs on the io scheduler, returns on the main thread and reaches the
 * view only when the response carries data. Only the list request reports failures to the view.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdOrderBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.contract.AdOrdersContract;
import com.nordelin.tjhx.mvp.model.AdOrdersModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdOrdersPresenter extends BasePrensenterImpl<AdOrdersContract.View> implements AdOrdersContract.Presenter {
    /**
     * One model instance, created in the constructor, backs all three requests.
     */
    private AdOrdersModel model;

    public AdOrdersPresenter(AdOrdersContract.View mView) {
        super(mView);
        model = new AdOrdersModel();
    }

    @Override
    public void getAdOrders(String keyword, int pageNum, int pageSize) {
        // keyword filters the list. The view receives the page's list together with isLastPage.
        mSubscription.add(
                model.getAdOrders(keyword, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdOrderBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<AdOrderBean>> rsp) {
                                // The items and isLastPage both come from the same Pagelist, so
                                // the view always gets a flag that matches the list it receives.
                                if (rsp.data != null)
                                    mView.setAdOrders(rsp.data.list, rsp.data.isLastPage);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }

    /**
     * orderId is passed straight to the model. The UnifiedOrderBeanV2 that comes back is handed to
     * the view whole, without any field being read here.
     */
    @Override
    public void payForAdOrder(long orderId) {
        mSubscription.add(
                model.payForAdOrder(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> rsp
                            ) {
                                if (rsp.data != null)
                                    mView.payForAdOrderRet(rsp.data);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, mContext))
        );
    }

    /**
     * Takes the same kind of orderId as payForAdOrder, but nothing in this presenter requires
     * payForAdOrder to have run first. The TradeStateBean in the reply goes to the view unchanged.
     */
    @Override
    public void adUnifiedOrderQuery(long orderId) {
        mSubscription.add(
                model.adUnifiedOrderQuery(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<TradeStateBean> rsp
                            ) {
                                // With null data the view gets no callback, so a reply without a
                                // state produces no visible result.
                                if (rsp.data != null)
                                    mView.adUnifiedOrderQueryRet(rsp.data);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, mContext))
        );
    }

}
