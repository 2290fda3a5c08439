/*
 * Serves requests from an H5 page. Each method forwards its parameters to one H5RequestModel call
 * and subscribes on the io scheduler. On the main thread it then passes the typed response to the
 * matching view setter, or the Throwable to getError. No method checks or transforms the response
 * first, and no method depends on another's result. Each subscription is added to mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.mvp.contract.H5RequestContract;
import com.nordelin.tjhx.mvp.model.H5RequestModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class H5RequestPresenter extends BasePrensenterImpl<H5RequestContract.View> implements H5RequestContract.Presenter {

    /**
     * Package-private, unlike the private model fields of the other presenters; it is created once
     * in the constructor and used by every request method.
     */
    H5RequestModel model;

    public H5RequestPresenter(H5RequestContract.View mView) {
        super(mView);
        model = new H5RequestModel();
    }

    /**
     * Looks up a product by its Taobao id; the params map goes to the model unchanged and the
     * TaobaoProductDetailBean goes to setTaoBaoProductByTaobaoId.
     */
    @Override
    public void getTaoBaoProductByTaobaoId(HashMap<String, String> params) {

        mSubscription.add(model.getTaoBaoProductByTaobaoId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<TaobaoProductDetailBean>() {
                    @Override
                    public void onNext(TaobaoProductDetailBean response) {
                        mView.setTaoBaoProductByTaobaoId(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }


    @Override
    public void findTaoBaoSidAndRidApi(HashMap<String, String> params) {

        // Same pattern as the lookup above; the TaobaoSidAndRidBean result reaches the view
        // through setTaoBaoSidAndRidApi.
        mSubscription.add(model.findTaoBaoSidAndRidApi(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<TaobaoSidAndRidBean>() {
                    @Override
                    public void onNext(TaobaoSidAndRidBean response) {
                        mView.setTaoBaoSidAndRidApi(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getTbCouponDetail(HashMap<String, String> params) {
        // The coupon detail arrives as a TbCouponBean and is handed to setTbCouponDetail as it is.
        mSubscription.add(model.getTbCouponDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<TbCouponBean>() {
                    @Override
                    public void onNext(TbCouponBean response) {
                        mView.setTbCouponDetail(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getPddProduct(HashMap<String, String> params) {
        // getPddProduct and getProduct both end in setProduct but deliver different types:
        // ProductDetailBean here and ProductDetailTbBean there. The view therefore has to accept
        // both.
        mSubscription.add(model.getPddProductDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ProductDetailBean>() {

                    @Override
                    public void onNext(ProductDetailBean response) {
                        mView.setProduct(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getProduct(HashMap<String, String> params) {
        // Calls model.getProductDetail, a different model method from the getPddProductDetail used
        // by getPddProduct.
        mSubscription.add(model.getProductDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ProductDetailTbBean>() {
                    @Override
                    public void onNext(ProductDetailTbBean response) {
                        mView.setProduct(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getUserBaseInfo() {
        // Needs no parameters from the caller, and the UserInfoBean goes straight to
        // setUserBaseInfo.
        mSubscription.add(model.getUserBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<UserInfoBean>() {

                    @Override
                    public void onNext(UserInfoBean response) {
                        mView.setUserBaseInfo(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getPddShareContent(HashMap<String, String> params) {
        // getPddShareContent and getJDShareContent return the same ProductShareBean type but
        // report through separate setters, which is the only way the view can tell the two apart.
        mSubscription.add(model.getPddShareContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean productShareBean) {
                        mView.setPddShareContent(productShareBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getError(throwable);
                    }
                }, mContext, "")));
    }

    @Override
    public void getJDShareContent(HashMap<String, String> params) {
        // Mirrors getPddShareContent except for the model call and the view setter.
        mSubscription.add(model.getJDShareContent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean productShareBean) {
                        mView.setJDShareContent(productShareBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getError(throwable);
                    }
                }, mContext, "")));
    }

    @Override
    public void getBanners() {
        // The presenter method is named getBanners, but the model method it calls is
        // getmainBanners.
        mSubscription.add(model.getmainBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<SealsBannerBean>() {

                    @Override
                    public void onNext(SealsBannerBean response) {
                        mView.setBanners(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void judgeIsProductActivityByUrl(HashMap<String, String> params) {
        // Sends the same model request as judgeIsProductActivityByUrlTwo; only the view setter
        // differs, so two checks can run at once and their answers stay apart.
        mSubscription.add(model.judgeIsProductActivityByUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CopyTxtDetailBean>() {
                    @Override
                    public void onNext(CopyTxtDetailBean response) {
                        mView.setJudgeIsProductActivityByUrl(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void judgeIsProductActivityByUrlTwo(HashMap<String, String> params) {
        // Same model call as judgeIsProductActivityByUrl; the answer goes to
        // setJudgeIsProductActivityByUrlTwo instead.
        mSubscription.add(model.judgeIsProductActivityByUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CopyTxtDetailBean>() {
                    @Override
                    public void onNext(CopyTxtDetailBean response) {
                        mView.setJudgeIsProductActivityByUrlTwo(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
