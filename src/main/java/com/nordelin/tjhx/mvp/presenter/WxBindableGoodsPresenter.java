/*
 * Fetches bindable products page by page, either with a forBoss flag or for one customer id, and
 * passes each non-null list to the view through getWxAvailableGoodsRet. page and size go to
 * WxBindableGoodsModel unchanged, and this class does no paging arithmetic itself. Each request
 * runs on the io scheduler, is observed on the main thread, and is registered in the inherited
 * mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.mvp.contract.WxBindableGoodsContract;
import com.nordelin.tjhx.mvp.model.WxBindableGoodsModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxBindableGoodsPresenter extends BasePrensenterImpl<WxBindableGoodsContract.View>
        implements WxBindableGoodsContract.Presenter {

    private WxBindableGoodsModel model;

    public WxBindableGoodsPresenter(WxBindableGoodsContract.View view) {
        super(view);
        model = new WxBindableGoodsModel();
    }

    @Override
    public void getWxAvailableGoods(int page, int size, boolean forBoss) {
        mSubscription.add(model.getWxAvailableGoods(page, size, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<BindingProductBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<BindingProductBean>> listBaseNordelinResponse) {
                        // Null data is dropped without a view call, so a page that comes back with
                        // no data never tells the view that the load ended. An empty list, by
                        // contrast, is still delivered.
                        if (listBaseNordelinResponse.data != null) {
                            mView.getWxAvailableGoodsRet(listBaseNordelinResponse.data);
                        }
                    }

                    // Failures produce no view callback.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getWxAvailableGoodsCustomer(long customer_id, int page, int size) {
        // Customer-scoped variant with the same delivery rules, but without a forBoss flag.
        mSubscription.add(model.getWxAvailableGoodsCustomer(customer_id, page, size).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<BindingProductBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<BindingProductBean>> listBaseNordelinResponse) {
                        // As above, a null list is skipped and an empty one is passed through.
                        // Customer and non-customer loads land in the same getWxAvailableGoodsRet.
                        if (listBaseNordelinResponse.data != null) {
                            mView.getWxAvailableGoodsRet(listBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
