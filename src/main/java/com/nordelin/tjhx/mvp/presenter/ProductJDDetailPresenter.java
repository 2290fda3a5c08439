/*
 * Loads a product's detail and its share content for a detail screen through ProductJDDetailModel,
 * and hands each result back to the view given at construction. Both requests have the same shape.
 * The model's observable is subscribed on the RxJava IO scheduler and observed on the Android main
 * thread, and a SealsSubscriber wrapping a SealsListener sends success to a view setter and any
 * failure to mView.getError. Each subscription is added to the inherited mSubscription, so it is
 * held together with any others this presenter starts.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.mvp.contract.ProductJDDetailContract;
import com.nordelin.tjhx.mvp.model.ProductJDDetailModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductJDDetailPresenter extends BasePrensenterImpl<ProductJDDetailContract.View> implements ProductJDDetailContract.Presenter {

    private ProductJDDetailModel model = new ProductJDDetailModel();

    public ProductJDDetailPresenter(ProductJDDetailContract.View view) {
        super(view);
    }

    @Override
    public void getProduct(HashMap<String, String> hashMap) {

        // The request map goes to the model unchanged, and the parsed ProductDetailTbBean goes to
        // mView.setProduct on the main thread.
        mSubscription.add(model.getProductDetail(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SealsSubscriber<ProductDetailTbBean>(new SealsListener<ProductDetailTbBean>() {
            @Override
            public void onNext(ProductDetailTbBean bean) {
            mView.setProduct(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(e);
            }
        }, mContext, "")));

    }

    @Override
    public void getShareContent(HashMap<String, String> hashMap) {
        // This call is independent of getProduct, so if both are issued their results can reach
        // the view in either order.
        mSubscription.add(model.getShareContent(hashMap).subscribeOn(Schedulers.io())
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
}
