/*
 * Handles received contracts: it loads them page by page with a search keyword, rejects one,
 * starts a payment for one and queries that payment's state. Each method issues one
 * ReceivedContractsModel request on the io scheduler, receives the result on the main thread and
 * reports to the view through a NordelinSubscriber. Every subscription is kept in mSubscription.
 * Only the list load passes failures to the view; the other three methods call the view on success
 * alone.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ReceiverContractBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.contract.ReceivedContractsContract;
import com.nordelin.tjhx.mvp.model.ReceivedContractsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceivedContractsPresenter extends BasePrensenterImpl<ReceivedContractsContract.View> implements ReceivedContractsContract.Presenter {

    private ReceivedContractsModel model;

    public ReceivedContractsPresenter(ReceivedContractsContract.View view) {
        super(view);
        model = new ReceivedContractsModel();
    }

    @Override
    public void getReceivedContracts(String keyword, int pageNumber, int pageSize) {
        // keyword filters the contracts, and pageNumber and pageSize select the page.
        mSubscription.add(model.getReceivedContracts(keyword, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ReceiverContractBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ReceiverContractBean>> receivedContracts) {
                        // A response without data is dropped, so the view gets neither rows nor an
                        // error. Otherwise the view receives the page's rows and isLastPage, which
                        // tells it whether another page can be requested.
                        if (receivedContracts.data != null) {
                            mView.getReceivedContractsRet(receivedContracts.data.list
                                    , receivedContracts.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The only failure path in this file that reaches the view, so the view
                        // can react to a failed page load.
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void rejectContract(long contractId) {
        // Only contractId is sent. rejectContractRet takes no arguments, so the view must already
        // know which contract was rejected.
        mSubscription.add(model.rejectContract(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.rejectContractRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void payContract(long contractId, String tradeFee, String tradeMessage) {
        // tradeFee is a String and is passed on unchanged; the presenter does no parsing or
        // rounding of it.
        mSubscription.add(model.payContract(contractId, tradeFee, tradeMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> payContract) {
                        // The view is called only when the response carries an order object; a
                        // null payload produces no callback.
                        if (payContract.data != null) {
                            mView.payContractRet(payContract.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void contractUnifiedOrderQuery(long contractId) {
        // Queries the trade state for contractId. The view gets the TradeStateBean only when data
        // is present.
        mSubscription.add(model.contractUnifiedOrderQuery(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<TradeStateBean> tradeStateBeanBaseNordelinResponse) {
                        if (tradeStateBeanBaseNordelinResponse.data != null) {
                            mView.contractUnifiedOrderQueryRet(tradeStateBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
