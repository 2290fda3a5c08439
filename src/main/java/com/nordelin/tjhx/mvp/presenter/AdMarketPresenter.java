/*
 * Fetches one page of ad categories matching a keyword, a radius and a coordinate pair, then hands
 * the page's items and last-page flag to the view. The model builds the request and this presenter
 * only schedules it. The work runs on the RxJava io scheduler and results are delivered on the
 * Android main thread, so view methods are called on the UI thread. Errors go to the view's
 * getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.AdMarketContract;
import com.nordelin.tjhx.mvp.model.AdvertisingMarketModel;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdMarketPresenter extends BasePrensenterImpl<AdMarketContract.View> implements AdMarketContract.Presenter {

    /**
     * Created once in the constructor and shared by every request this presenter issues.
     */
    private AdvertisingMarketModel model;

    public AdMarketPresenter(AdMarketContract.View mView) {
        super(mView);
        model = new AdvertisingMarketModel();
    }

    /**
     * radius, longitude and latitude are boxed Doubles passed on unchanged, so a null reaches
     * the model as it is.
     */
    @Override
    public void getAdCategories(String keyword,
                                Double radius,
                                Double longitude,
                                Double latitude,
                                int pageNum,
                                int pageSize) {
        // The request is registered with the inherited mSubscription rather than dropped.
        // subscribeOn and observeOn put the network work and the view callback on different
        // threads.
        mSubscription.add(
                model.getAdCategories(keyword, radius, longitude, latitude, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdCategoryBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<AdCategoryBean>> rsp) {
                                // When data is null the view is not called at all, so neither a
                                // list nor an isLastPage value reaches it for this page.
                                if (rsp.data != null)
                                    mView.getAdCategoriesRet(rsp.data.list, rsp.data.isLastPage);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }

}
