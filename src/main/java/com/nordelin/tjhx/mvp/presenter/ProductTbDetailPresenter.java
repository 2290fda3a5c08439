/*
 * Drives a product detail screen by issuing independent requests through a single
 * ProductTbDetailModel: detail, detail banner, the findTaoBaoSidAndRidApi lookup, share content,
 * recommended products, coupon detail and product lookup by id. Every method uses the same
 * pipeline. The model's observable is subscribed on the RxJava IO scheduler and observed on the
 * Android main thread, then wrapped in a SealsSubscriber whose listener passes the bean to a
 * matching view setter or the error to mView.getError. Subscriptions are gathered in the inherited
 * mSubscription. The presenter keeps no per-request state, so calls may be issued in any order and
 * their results may arrive in any order.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.mvp.contract.ProductTbDetailContract;
import com.nordelin.tjhx.mvp.model.ProductTbDetailModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductTbDetailPresenter extends BasePrensenterImpl<ProductTbDetailContract.View> implements ProductTbDetailContract.Presenter {

    /**
     * One model instance serves all seven requests, and it is created with the presenter, so it
     * exists before any method can be called.
     */
    private ProductTbDetailModel model = new ProductTbDetailModel();

    public ProductTbDetailPresenter(ProductTbDetailContract.View view) {
        super(view);
    }

    @Override
    public void getProduct(HashMap<String, String> hashMap) {

        // Because observeOn comes before subscribe, mView.setProduct and mView.getError run on the
        // main thread while the network call runs on an IO thread.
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
    public void getProductBanner(HashMap<String, String> hashMap) {
        // This call uses a different model endpoint but yields the same ProductDetailTbBean type
        // and reports it through the same mView.setProduct as getProduct. The view therefore
        // cannot tell which of the two requests produced a given bean.
        mSubscription.add(model.getProductDetailBanner(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SealsSubscriber<ProductDetailTbBean>(new SealsListener<ProductDetailTbBean>() {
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
    public void findTaoBaoSidAndRidApi(HashMap<String, String> hashMap) {
        // The TaobaoSidAndRidBean result goes to its own setter, setTaoBaoSidAndRidApi, and is
        // kept apart from the product data.
        mSubscription.add(model.findTaoBaoSidAndRidApi(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SealsSubscriber<TaobaoSidAndRidBean>(new SealsListener<TaobaoSidAndRidBean>() {
            @Override
            public void onNext(TaobaoSidAndRidBean bean) {
                mView.setTaoBaoSidAndRidApi(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(e);
            }
        }, mContext, "")));
    }

    @Override
    public void getShareContent(HashMap<String, String> hashMap) {
        // Same request shape as getShareContent in the other presenters here: the ProductShareBean
        // is delivered through mView.setShareContent.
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

    @Override
    public void getRecommendProducts(HashMap<String, String> hashMap) {
        // Recommended products arrive as one AllProductsBean, which is passed whole to
        // setRecommendProducts with no filtering or merging with earlier results.
        mSubscription.add(model.getRecommendProducts(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<AllProductsBean>(new SealsListener<AllProductsBean>() {
            @Override
            public void onNext(AllProductsBean allProductsBean) {
                mView.setRecommendProducts(allProductsBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(e);
            }
        }, mContext, "")));

    }

    @Override
    public void getTbCouponDetail(HashMap<String, String> map) {
        // The coupon reply uses TbCouponBean from the bean package, while every other response
        // type in this presenter comes from bean.callback.
        mSubscription.add(model.getTbCouponDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<TbCouponBean>(new SealsListener<TbCouponBean>() {
                    @Override
                    public void onNext(TbCouponBean tbCouponBean) {
                        mView.setTbCouponDetail(tbCouponBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getTaoBaoProductByTaobaoId(HashMap<String, String> map) {
        // All seven calls send their errors to mView.getError, so the view receives the Throwable
        // without knowing which request failed.
        mSubscription.add(model.getTaoBaoProductByTaobaoId(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<TaobaoProductDetailBean>(new SealsListener<TaobaoProductDetailBean>() {
                    @Override
                    public void onNext(TaobaoProductDetailBean taobaoProductDetailBean) {
                        mView.setTaoBaoProductByTaobaoId(taobaoProductDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
