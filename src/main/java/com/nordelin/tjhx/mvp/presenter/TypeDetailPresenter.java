/*
 * Requests five kinds of product lists, each returned as an AllProductsBean, through
 * TypeDetailModel and hands each result to the view. Every method follows the same path. The
 * caller's parameter map goes to a model method, and the request runs on the IO scheduler. The
 * result is observed on the main thread inside a SealsSubscriber, and the Subscription is added to
 * the inherited mSubscription. Each success goes to a view setter, and every failure goes to the
 * shared getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.mvp.contract.TypeDetailContract;
import com.nordelin.tjhx.mvp.model.TypeDetailModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TypeDetailPresenter extends BasePrensenterImpl<TypeDetailContract.View> implements TypeDetailContract.Presenter {
    /**
     * One model instance, set in the constructor and shared by all five request methods.
     */
    private TypeDetailModel model;
    public TypeDetailPresenter(TypeDetailContract.View mView) {
        super(mView);
        model = new TypeDetailModel();
    }

    @Override
    public void getTypeDetail(HashMap<String, String> map) {
        mSubscription.add(
            model.getTypeDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {

                    @Override
                    public void onNext(AllProductsBean allProductsBean) {
                        // The bean goes to the view without a null check.
                        mView.setTypeDetail(allProductsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All five methods report failures through this one getError, so the view
                        // cannot tell from the error alone which request failed.
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getTb99TypeDetail(HashMap<String, String> map) {
        mSubscription.add(
            model.getTb99TypeDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {

                    @Override
                    public void onNext(AllProductsBean allProductsBean) {
                        // Results of this request go to setTb99TypeDetail, apart from
                        // setTbTypeDetail, so the view can keep the two lists separate.
                        mView.setTb99TypeDetail(allProductsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getTbTypeDetail(HashMap<String, String> map) {
        mSubscription.add(
            model.getTbTypeDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean allProductsBean) {
                        mView.setTbTypeDetail(allProductsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getJDTypeDetail(HashMap<String, String> map) {
        mSubscription.add(
            model.getJDTypeDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean allProductsBean) {
                        // The JD result has its own setter, which getJDSelectDetail below also
                        // uses.
                        mView.setJDTypeDetail(allProductsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void getJDSelectDetail(HashMap<String, String> map) {
        mSubscription.add(
            model.getJDSelectDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean allProductsBean) {
                        // The result lands in setJDTypeDetail, the same view method
                        // getJDTypeDetail uses, so if both requests are running the view receives
                        // two lists through one callback in whatever order they finish.
                        mView.setJDTypeDetail(allProductsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }
}
