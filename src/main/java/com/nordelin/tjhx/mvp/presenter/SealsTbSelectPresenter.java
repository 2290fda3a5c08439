/*
 * Loads the independent pieces of a selection home screen and forwards each to a matching setter
 * on the view: banners, product lists, activity states, bulletins, a payment command and others.
 * Every method builds the same chain: a model Observable, subscribeOn io, observeOn main thread,
 * then a SealsSubscriber around a SealsListener, with the subscription added to the inherited
 * mSubscription. The methods share no state except the model and the view, so they can be called
 * in any order and results arrive in whatever order the requests finish. Failures from every
 * request go to the single view.getError, which receives only the Throwable and not which request
 * failed.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.ActivityBannerBean;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.HeadLineBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.TblmActivityDataBean;
import com.nordelin.tjhx.bean.callback.TmallActBean;
import com.nordelin.tjhx.mvp.contract.SealsTbSelectContract;
import com.nordelin.tjhx.mvp.model.SealsTbSelectModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SealsTbSelectPresenter extends BasePrensenterImpl<SealsTbSelectContract.View> implements SealsTbSelectContract.Presenter {

    /**
     * A single model instance, reused by every request method below.
     */
    private SealsTbSelectModel model = new SealsTbSelectModel();

    public SealsTbSelectPresenter(SealsTbSelectContract.View view) {
        super(view);
    }

    @Override
    public void getBanners() {
        // subscribeOn(io) moves the request off the main thread, and observeOn(mainThread) is
        // needed because the listener updates the view, which must happen on the Android main
        // thread. Every method in this class repeats this pair.
        mSubscription.add(model.getmainBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<SealsBannerBean>() {
                    @Override
                    public void onNext(SealsBannerBean data) {
                        mView.setBanners(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getRecommendSearchProductList(HashMap<String,String> map) {
        // This returns the same AllProductsBean type as getAllProducts but reports to
        // setRecommendSearch, so the view can keep the two product lists apart.
        mSubscription.add(model.getRecommendSearchProductList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean data) {
                        mView.setRecommendSearch(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getAllProducts(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchecked and the presenter keeps no paging state, so
        // the caller must track which page it is on, for example asking for page 3 after pages 1
        // and 2.
        mSubscription.add(model.getAllProducts(pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean data) {
                        mView.setAllProducts(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getstatisticsClick(HashMap<String, String> map) {
        // Only failures reach the view here; the CommonBean returned on success is dropped in
        // onNext.
        mSubscription.add(model.statisticsClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                    // A successful statistics call produces no view update.
                    @Override
                    public void onNext(CommonBean data) {

                    }
                }, mContext, "")));
    }

    @Override
    public void getActivityStatus() {
        // This state is fetched separately from getFreeActivityStatus, with its own bean and
        // setter, so the two activity states refresh independently.
        mSubscription.add(model.getActivityStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ActivityStatusBean>() {

                    @Override
                    public void onNext(ActivityStatusBean data) {
                        mView.setActivityStatus(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void addClickCount() {
        // This has the same shape as getstatisticsClick but takes no parameters. Success is silent
        // and only errors reach the view.
        mSubscription.add(model.addClickCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));

    }

    @Override
    public void getFreeActivityStatus() {
        // Free-activity state is delivered through setFreeActivityStatus, separate from
        // setActivityStatus.
        mSubscription.add(model.getFreeActivityStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<FreeActivityStatusBean>() {
                    @Override
                    public void onNext(FreeActivityStatusBean data) {
                        mView.setFreeActivityStatus(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }


    @Override
    public void getAlipayCommand() {
        // This takes no input, and the returned command bean is passed to the view as received,
        // without inspection here.
        mSubscription.add(model.getAlipayCommand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AlipayCommand>() {
                    @Override
                    public void onNext(AlipayCommand data) {
                        mView.setAlipayCommand(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getTianmaoActivity(HashMap<String, String> map) {
        // The caller builds the map; nothing here adds or checks keys before the model receives
        // it.
        mSubscription.add(model.getTianmaoActivity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<TmallActBean>() {
                    @Override
                    public void onNext(TmallActBean data) {
                        mView.setTianmaoActivity(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getBulletinListApi() {
        // The HeadLineBean result is handed to setBulletinListApi as delivered, with no filtering
        // in the presenter.
        mSubscription.add(model.getBulletinListApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<HeadLineBean>() {
                    @Override
                    public void onNext(HeadLineBean data) {
                        mView.setBulletinListApi(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getActivityBanner() {
        // Activity banners come from their own request and setter, separate from the main banners
        // loaded by getBanners.
        mSubscription.add(model.getActivityBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<ActivityBannerBean>() {
                    @Override
                    public void onNext(ActivityBannerBean data) {
                        mView.setActivityBanner(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getTblmActivityData() {
        // Each call starts a new request, and nothing caches an earlier TblmActivityDataBean, so
        // repeated calls refetch.
        mSubscription.add(model.getTblmActivityData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<TblmActivityDataBean>() {
                    @Override
                    public void onNext(TblmActivityDataBean data) {
                        mView.setTblmActivityData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
