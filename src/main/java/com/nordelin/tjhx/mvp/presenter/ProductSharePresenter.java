/*
 * Fetches share content for a product and records that a share happened, both through one
 * ProductShareModel created in the constructor. Each call runs the model's request on the IO
 * scheduler, delivers the outcome on the Android main thread and keeps the subscription in the
 * inherited mSubscription. Share content goes to mView.setShareContent, and failures from either
 * call go to mView.getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.mvp.contract.ProductShareContract;
import com.nordelin.tjhx.mvp.model.ProductShareModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductSharePresenter extends BasePrensenterImpl<ProductShareContract.View> implements ProductShareContract.Presenter {

    private ProductShareModel model;

    public ProductSharePresenter(ProductShareContract.View view) {
        super(view);
        this.model = new ProductShareModel();
    }

    @Override
    public void getShareContent(HashMap<String, String> map) {
        mSubscription.add(model.getShareContent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<ProductShareBean>(new SealsListener<ProductShareBean>() {
            @Override
            public void onNext(ProductShareBean productShareBean) {
                mView.setShareContent(productShareBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(e);
            }
        }, mContext, "")));
    }

    /**
     * 添加分享记录
     * */
    @Override
    public void addShareRecord(HashMap<String, String> map) {
        // The CommonBean reply is not passed to the view, so only a failure of this call becomes
        // visible to the view.
        mSubscription.add(model.addShareRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {
            @Override
            public void onError(Throwable e) {
                mView.getError(e);
            }

            // A successful reply ends here with no view callback, so the view gets no signal that
            // the record was stored.
            @Override
            public void onNext(CommonBean commonBean) {

            }
        }, mContext, "")));
    }
}
