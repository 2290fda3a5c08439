/*
 * Backs an order list screen with two paged order queries plus the pick, receive and send actions
 * on single orders. The list queries use MerchandiseOrdersModel, while the actions reuse
 * MerchandiseOrderDetailModel and so hit the same requests as the detail screen. Every request
 * runs on the IO scheduler, reports on the Android main thread and is added to the inherited
 * mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MerchandiseOrdersContract;
import com.nordelin.tjhx.mvp.model.MerchandiseOrderDetailModel;
import com.nordelin.tjhx.mvp.model.MerchandiseOrdersModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchandiseOrdersPresenter extends BasePrensenterImpl<MerchandiseOrdersContract.View>
        implements MerchandiseOrdersContract.Presenter {

    private MerchandiseOrdersModel model = new MerchandiseOrdersModel();
    /**
     * A second model kept only for the three order actions below; the list queries never touch it.
     */
    private MerchandiseOrderDetailModel detailModel = new MerchandiseOrderDetailModel();

    public MerchandiseOrdersPresenter(MerchandiseOrdersContract.View view) {
        super(view);
    }
    @Override
    public void getMerchandiseOrders(String keyword, String orderStates, String startTime, String endTime, int pageNum, int size) {
        // All six filters go to the model unchanged; the time strings and the orderStates string
        // are not parsed or checked here.
        mSubscription.add(model.getMerchandiseOrders(keyword, orderStates, startTime, endTime, pageNum, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MerchandiseOrderBean>> response) {
                        // The list and isLastPage go to setMerchandiseOrders; when data is null,
                        // the view receives nothing from this request.
                        if (response.data != null) mView.setMerchandiseOrders(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getMerchantMerchandiseOrders(String keyword, String orderStates, String startTime, String endTime, int pageNum, int size) {
        // Same filters and result handling as getMerchandiseOrders but through the merchant query,
        // so both lists land in setMerchandiseOrders and the view must know which one it
        // requested.
        mSubscription.add(model.getMerchantMerchandiseOrders(keyword, orderStates, startTime, endTime, pageNum, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MerchandiseOrderBean>> response) {
                        if (response.data != null) mView.setMerchandiseOrders(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }


    @Override
    public void pickMerchandiseOrder(long merchandiseOrderId) {
        // Unlike the merchandise screen's row actions, no position is passed in or echoed back,
        // and the callbacks carry nothing, so the view must remember which order it acted on.
        mSubscription.add(detailModel.pickMerchandiseOrder(merchandiseOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Called for any emitted response without inspecting it.
                        mView.pickMerchandiseOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Action failures go to getError, while the two list queries above report
                        // no failures to the view.
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void recvMerchandiseOrder(long merchandiseOrderId) {
        // Same flow as pick through detailModel, reporting recvMerchandiseOrderRet.
        mSubscription.add(detailModel.recvMerchandiseOrder(merchandiseOrderId)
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
        // Same flow as pick and receive, reporting sendMerchandiseOrderRet or getError.
        mSubscription.add(detailModel.sendMerchandiseOrder(merchandiseOrderId)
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

}
