/*
 * Runs one search against three sources at once and hands the view all three results together.
 * getSearch gives the same params map to getTbSearch, getJDSearch and getSearch of
 * SearchResultModel. It wraps the responses unchanged in an AllProductsZippedBean in tb, jd, ours
 * order and delivers that to setSearch on the main thread; an error from any source goes to
 * getError instead.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.AllProductsZippedBean;
import com.nordelin.tjhx.mvp.contract.GoodStaffSearchRetContract;
import com.nordelin.tjhx.mvp.model.SearchResultModel;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class GoodStaffSearchRetPresenter extends BasePrensenterImpl<GoodStaffSearchRetContract.View> implements GoodStaffSearchRetContract.Presenter {

    private SearchResultModel model;

    public GoodStaffSearchRetPresenter(GoodStaffSearchRetContract.View mView) {
        super(mView);
        model = new SearchResultModel();
    }

    @Override
    public void getSearch(HashMap<String, String> params) {

        // All three requests receive the very same params map, so callers cannot give one source a
        // value the others do not also get.
        Observable<AllProductsBean> tb = model.getTbSearch(params);
        Observable<AllProductsBean> jd = model.getJDSearch(params);
        Observable<AllProductsBean> ours = model.getSearch(params);

        // zip calls this function only once it holds an item from every source; when only some
        // sources answer, no partial result reaches setSearch.
        Observable zip = Observable.zip(tb, jd, ours, new Func3<AllProductsBean, AllProductsBean, AllProductsBean, AllProductsZippedBean>() {
            @Override
            public AllProductsZippedBean call(AllProductsBean tbBean, AllProductsBean jdBean, AllProductsBean ourBean) {
                return new AllProductsZippedBean(tbBean, jdBean, ourBean);
            }
        });

        // The requests are subscribed on the io scheduler, callbacks run on the main thread, and
        // the subscription is kept in mSubscription from the base class.
        mSubscription.add(zip.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<AllProductsZippedBean>() {

                    @Override
                    public void onNext(AllProductsZippedBean response) {

                        mView.setSearch(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.getError(e);
                    }
                }, mContext, "")));
    }

}
