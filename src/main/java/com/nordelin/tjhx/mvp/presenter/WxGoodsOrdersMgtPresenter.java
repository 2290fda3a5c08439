/*
 * Drives the goods-order management screen. Each public method starts one model request, runs it
 * on the RxJava IO scheduler, switches back to the Android main thread and passes the outcome to
 * the view. Each subscription is added to the inherited mSubscription. The forBoss flag is handed
 * to the model unchanged, so this class only wires requests to view callbacks.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxGoodsOrderBean;
import com.nordelin.tjhx.mvp.contract.WxGoodsOrdersMgtContract;
import com.nordelin.tjhx.mvp.model.WxGoodsOrdersMgtModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 商品订单管理 presenter
 * </pre>
 */
public class WxGoodsOrdersMgtPresenter extends BasePrensenterImpl<WxGoodsOrdersMgtContract.View> implements WxGoodsOrdersMgtContract.Presenter{

    /**
     * Created once in the constructor and used by all three request methods to build the
     * observables they subscribe to.
     */
    private WxGoodsOrdersMgtModel model;

    public WxGoodsOrdersMgtPresenter(WxGoodsOrdersMgtContract.View view) {
        super(view);
        model = new WxGoodsOrdersMgtModel();
    }

    /**
     * Loads orders filtered by status and a creation-time range. The list in the response's data
     * field goes to getWxGoodsOrdersRet, and failures go to the view's getError.
     */
    @Override
    public void getWxGoodsOrders(String status, String startCreateTime, String endCreateTime, boolean forBoss) {
        mSubscription.add(model.getWxGoodsOrders(status, startCreateTime, endCreateTime, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse<List<WxGoodsOrderBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<List<WxGoodsOrderBean>> response) {
                                // response.data is forwarded as is, with no filtering or null
                                // check, so the view renders exactly what the model returned.
                                mView.getWxGoodsOrdersRet(response.data);
                            }

                            @Override
                            public void onError(Throwable t) {
                                mView.getError(t);
                            }
                        }, mContext)));
    }

    /**
     * Marks one order line, identified by its order, goods and SKU ids, as delivered by the
     * seller. Success is reported through selfDeliveryWxGoodsRet, which carries no data.
     */
    @Override
    public void selfDeliveryWxGoods(long orderId, long goodsId, long skuId, boolean forBoss) {
        mSubscription.add(model.selfDeliveryWxGoods(orderId, goodsId, skuId, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse response) {
                                mView.selfDeliveryWxGoodsRet();
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }

    /**
     * Saves a remark on one order line, addressed the same way as selfDeliveryWxGoods. On success
     * remarkWxGoodsRet has no payload, so the view must keep the remark text itself if it needs to
     * show it.
     */
    @Override
    public void remarkWxGoods(long orderId, long goodsId, long skuId, String remark, boolean forBoss) {
        mSubscription.add(model.remarkWxGoods(orderId, goodsId, skuId, remark, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse response) {
                                mView.remarkWxGoodsRet();
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }
}
