/*
 * Backs a product detail screen. It loads a product, marks it as collected, and fetches share
 * content and recommended products, with Pdd variants of the product, share and recommendation
 * calls. Every method forwards its HashMap of request parameters to ProductDetailModel unchanged,
 * runs the call on an IO thread, delivers on the Android main thread and reports any failure
 * through getError. Unlike the other presenters here, responses come through SealsSubscriber and
 * SealsListener as plain beans with no outer response wrapper. Whatever onNext receives is exactly
 * what the view gets.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.PddProductShareBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.mvp.contract.ProductDetailContract;
import com.nordelin.tjhx.mvp.model.ProductDetailModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailPresenter extends BasePrensenterImpl<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    /**
     * Created in the constructor and used by all seven requests. It is the only field this class
     * declares.
     */
    private ProductDetailModel model;

    public ProductDetailPresenter(ProductDetailContract.View view) {
        super(view);
        model = new ProductDetailModel();
    }

    @Override
    public void getProduct(HashMap<String, String> params) {

        // This method neither copies nor checks the params map and reads no keys from it.
        mSubscription.add(model
                .getProductDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<ProductDetailBean>(new SealsListener<ProductDetailBean>() {

                    @Override
                    public void onNext(ProductDetailBean bean) {
                        // The bean is handed over without a null check.
                        mView.setProduct(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));

    }

    @Override
    public void getProductCollected(HashMap<String, String> params) {

        // Issues the model's setProductCollected request and reports the returned CommonBean
        // through the view's setProductCollected.
        mSubscription.add(model
                .setProductCollected(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {

                    @Override
                    public void onNext(CommonBean bean) {
                        mView.setProductCollected(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every handler in this class sends errors to the same getError, so the
                        // callback alone does not tell the view which of the seven requests
                        // failed.
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getShareContent(HashMap<String, String> params) {

        mSubscription.add(model
                .getShareContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<ProductShareBean>(new SealsListener<ProductShareBean>() {

                    @Override
                    public void onNext(ProductShareBean bean) {
                        // The share bean goes straight to setShareContent. Its Pdd counterpart
                        // uses a different bean type and callback.
                        mView.setShareContent(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getRecommendProducts(HashMap<String, String> params) {
        mSubscription.add(model
                .getRecommendProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<AllProductsBean>(new SealsListener<AllProductsBean>() {

                    @Override
                    public void onNext(AllProductsBean bean) {
                        // Delivers the AllProductsBean as received. The Pdd recommendation request
                        // uses this same view method.
                        mView.setRecommendProducts(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getPddProduct(HashMap<String, String> params) {

        // Fetches through getPddProductDetail but delivers to the same setProduct as getProduct.
        // If both requests run, the view sees the results in arrival order.
        mSubscription.add(model
                .getPddProductDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<ProductDetailBean>(new SealsListener<ProductDetailBean>() {

                    @Override
                    public void onNext(ProductDetailBean bean) {
                        mView.setProduct(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getPddShareContent(HashMap<String, String> params) {
        mSubscription.add(model
                .getPddShareContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<PddProductShareBean>(new SealsListener<PddProductShareBean>() {

                    @Override
                    public void onNext(PddProductShareBean bean) {
                        // The Pdd share result has its own bean type and view callback, unlike the
                        // Pdd product and recommendation results.
                        mView.setPddShareContent(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getPddRecommendProducts(HashMap<String, String> params) {
        mSubscription.add(model
                .getPddRecommendProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<AllProductsBean>(new SealsListener<AllProductsBean>() {

                    @Override
                    public void onNext(AllProductsBean bean) {
                        // Shares setRecommendProducts with getRecommendProducts, and both deliver
                        // an AllProductsBean, so the view cannot tell the two sources apart from
                        // this call.
                        mView.setRecommendProducts(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

}
