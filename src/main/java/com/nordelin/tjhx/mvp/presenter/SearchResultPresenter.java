/*
 * Runs product searches for a results screen and returns each AllProductsBean to the view. The
 * three methods differ only in which model call they make. Each takes a string map from the
 * caller, runs on the io scheduler, delivers on the main thread, reports failures to getError and
 * adds its subscription to the inherited mSubscription. The calls are independent, so two searches
 * started back to back can complete in either order, and the view sees results in completion order
 * rather than request order.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.mvp.contract.SearchResultContract;
import com.nordelin.tjhx.mvp.model.SearchResultModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultPresenter extends BasePrensenterImpl<SearchResultContract.View> implements SearchResultContract.Presenter {

    /**
     * Unlike the model fields of the other presenters shown, this one has package-private access
     * rather than private, so classes in the same package can reach it.
     */
    SearchResultModel model = new SearchResultModel();

    public SearchResultPresenter(SearchResultContract.View view) {
        super(view);
    }

    @Override
    public void getSearch(HashMap<String,String> map) {
        // The map is passed to the model unchanged; any keys the search needs must already be set
        // by the caller.
        mSubscription.add(model.getSearch (map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean data) {
                        mView.setSearch (data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getTbSearch(HashMap<String,String> map) {
        // Results go to setTbSearch rather than setSearch, so the view can handle them apart from
        // those of getSearch.
        mSubscription.add(model.getTbSearch (map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean data) {
                        mView.setTbSearch (data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getJDSearch(HashMap<String, String> map) {
        mSubscription.add(model.getJDSearch (map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean data) {
                        mView.setTbSearch (data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
