/*
 * Loads shopping goods for a set of query parameters and gets a link for one chosen good. It uses
 * SealsSubscriber and SealsListener, whose listeners receive the bean itself rather than a
 * BaseNordelinResponse wrapper. Goods in three source lists are tagged with a type string before
 * reaching the view. Both calls run on the io scheduler, deliver on the main thread and report
 * failures through getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodsBean;
import com.nordelin.tjhx.mvp.contract.PanoramaEarthShoppingContract;
import com.nordelin.tjhx.mvp.model.PanoramaEarthShoppingModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PanoramaEarthShoppingPresenter extends BasePrensenterImpl<PanoramaEarthShoppingContract.View> implements PanoramaEarthShoppingContract.Presenter {

    private PanoramaEarthShoppingModel model = new PanoramaEarthShoppingModel();

    public PanoramaEarthShoppingPresenter(PanoramaEarthShoppingContract.View view) {
        super(view);
    }

    @Override
    public void getPanoramaEarthGoods(HashMap<String, String> params) {
        mSubscription.add(model.getPanoramaEarthGoods(params)
                .map(data -> {
                    if (data.getPddProductList() != null) {
                        for (PanoramaEarthGoodsBean.ProductListBean productListBean : data.getPddProductList()) {
                            productListBean.type = "pdd";
                        }
                    }
                    if (data.getTbProductList() != null) {
                        for (PanoramaEarthGoodsBean.ProductListBean productListBean : data.getTbProductList()) {
                            productListBean.type = "tb";
                        }
                    }
                    if (data.getJdProductList() != null) {
                        for (PanoramaEarthGoodsBean.ProductListBean productListBean : data.getJdProductList()) {
                            productListBean.type = "jd";
                        }
                    }
                    return data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<PanoramaEarthGoodsBean>() {
                    @Override
                    public void onNext(PanoramaEarthGoodsBean responseData) {
                        // No null check; the bean goes to the view exactly as received.
                        mView.getPanoramaEarthGoodsRet(responseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getPanoramaEarthGoodUrl(final String goodsId, final String couponPrice, final String type, final String inviteCode) {
        mSubscription.add(model.getPanoramaEarthGoodUrl(goodsId, couponPrice, type, inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<PanoramaEarthGoodUrlBean>() {
                    @Override
                    public void onNext(PanoramaEarthGoodUrlBean responseData) {
                        mView.getPanoramaEarthGoodUrlRet(type, responseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
