/*
 * Sends create and edit requests for an ad category through AdCategoryMgtModel and reports success
 * back to the view. Both methods follow the same path: the model returns an Observable, the
 * request runs on an io thread, results are delivered on the main thread, and the subscription is
 * added to mSubscription from the base presenter. A listener wrapped in NordelinSubscriber with
 * mContext calls the view's matching Ret method from onNext, while its onError leaves the view
 * untouched, so a failed request triggers no view callback.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.AdCategoryEditContract;
import com.nordelin.tjhx.mvp.model.AdCategoryMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdCategoryEditPresenter extends BasePrensenterImpl<AdCategoryEditContract.View> implements AdCategoryEditContract.Presenter{

    private AdCategoryMgtModel model;

    public AdCategoryEditPresenter(AdCategoryEditContract.View mView) {
        super(mView);
        model = new AdCategoryMgtModel();
    }

    @Override
    public void createAdCategory(String name, String desc, String adCode, String address, String poiName, Double longitude, Double latitude, String tags) {
        // longitude and latitude are boxed, so null can pass through, and the final null fills the model's
        // last parameter. The request runs on io and the callbacks run on the main thread.
        mSubscription.add(model.createAdCategory(name,desc,adCode,address,poiName,longitude,latitude,tags,null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
            @Override
            public void onNext(BaseNordelinResponse baseNordelinResponse) {
                mView.createAdCategoryRet();
            }

            @Override
            public void onError(Throwable e) {

            }
        },mContext)));
    }

    @Override
    public void editAdCategory(long categoryId, String name, String desc, String adCode, String address, String poiName, Double longitude, Double latitude, String tags) {
        // Passes the same fields as create with categoryId first; the two nulls fill the model's
        // ninth and tenth parameters, and AdCategoryMgtPresenter puts its effective flag in that
        // ninth slot.
        mSubscription.add(model.editAdCategory(categoryId,name,desc,adCode,address,poiName,longitude,latitude,
                null,null,tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.editAdCategoryRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext)));
    }
}
