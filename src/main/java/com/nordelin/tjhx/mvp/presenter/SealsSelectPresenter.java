/*
 * Feeds the product selection screen: banners, paged product lists, activity and free-activity
 * status and an Alipay command, plus two tracking calls. All the requests share the same pattern:
 * they run on the IO scheduler, deliver on the main thread, go into the inherited mSubscription
 * and send any failure to the view's getError. The two tracking calls, getstatisticsClick and
 * addClickCount, ignore their success result, while every other call passes its bean to a matching
 * view setter.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.mvp.contract.SealsSelectContract;
import com.nordelin.tjhx.mvp.model.SealsSelectModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SealsSelectPresenter extends BasePrensenterImpl<SealsSelectContract.View> implements SealsSelectContract.Presenter {

    private SealsSelectModel model;

    public SealsSelectPresenter(SealsSelectContract.View mView) {
        super(mView);
        this.model = new SealsSelectModel();
    }

    /**
     * Loads the main banners through model.getmainBanners and passes the SealsBannerBean to
     * setBanners.
     */
    @Override
    public void getBanners() {
        mSubscription.add(model.getmainBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<SealsBannerBean>(new SealsListener<SealsBannerBean>() {
                    @Override
                    public void onNext(SealsBannerBean mBean) {
                        mView.setBanners(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * page_num and page_size go to the model unchanged, so the paging rules are those of the model
     * and server. The result reaches setRecommendSearch.
     */
    @Override
    public void getRecommendSearchProductList( int page_num, int page_size) {
        mSubscription.add(model.getRecommendSearchProductList(page_num, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<AllProductsBean>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean mBean) {
                        mView.setRecommendSearch(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Same paging arguments as the recommend search, but a separate endpoint; its result reaches
     * setAllProducts, so the two lists come back through different view methods.
     */
    @Override
    public void getAllProducts(int page_num, int page_size) {
        mSubscription.add(model.getAllProducts(page_num, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<AllProductsBean>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean mBean) {
                        mView.setAllProducts(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Sends a click statistic built from the caller's params. Success does nothing, so the view
     * hears from this call only when it fails.
     */
    @Override
    public void getstatisticsClick(HashMap<String, String> params) {
        mSubscription.add(model.statisticsClick(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {
                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }

                    @Override
                    public void onNext(CommonBean mBean) {

                    }
                }, mContext, "")));
    }

    /**
     * Fetches the activity status and passes the bean to setActivityStatus.
     */
    @Override
    public void getActivityStatus() {
        mSubscription.add(model.getActivityStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<ActivityStatusBean>(new SealsListener<ActivityStatusBean>() {
                    @Override
                    public void onNext(ActivityStatusBean mBean) {
                        mView.setActivityStatus(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Adds one to a click count on the server; it takes no arguments. As with getstatisticsClick,
     * only a failure reaches the view.
     */
    @Override
    public void addClickCount() {
        mSubscription.add(model.addClickCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {
                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }

                    @Override
                    public void onNext(CommonBean mBean) {

                    }
                }, mContext, "")));
    }

    /**
     * Fetches the free-activity status, kept apart from getActivityStatus, and hands it to
     * setFreeActivityStatus.
     */
    @Override
    public void getFreeActivityStatus() {
        mSubscription.add(model.getFreeActivityStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<FreeActivityStatusBean>(new SealsListener<FreeActivityStatusBean>() {
                    @Override
                    public void onNext(FreeActivityStatusBean mBean) {
                        mView.setFreeActivityStatus(mBean);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }

    /**
     * Fetches an AlipayCommand and gives it unchanged to setAlipayCommand; what the view does with
     * it is up to the view.
     */
    @Override
    public void getAlipayCommand() {
        mSubscription.add(model.getAlipayCommand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<AlipayCommand>(new SealsListener<AlipayCommand>() {
                    @Override
                    public void onNext(AlipayCommand mAlipayCommand) {
                        mView.setAlipayCommand(mAlipayCommand);
                    }

                    @Override
                    public void onError(Throwable mThrowable) {
                        mView.getError(mThrowable);
                    }
                }, mContext, "")));
    }
}
