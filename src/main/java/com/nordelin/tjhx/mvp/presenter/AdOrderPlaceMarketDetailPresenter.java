/*
 * Sends two write requests for a works item through one model. One saves a tag-id string; the
 * other places an ad order for the given position ids, start date and number of weeks. Each runs
 * on the io scheduler and returns to the main thread, and success is reported by a view method
 * that carries no data. The two methods share only the model and the inherited subscription
 * holder.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.AdOrderPlaceMarketDetailContract;
import com.nordelin.tjhx.mvp.model.AdOrderPlaceMarketDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdOrderPlaceMarketDetailPresenter extends BasePrensenterImpl<AdOrderPlaceMarketDetailContract.View> implements AdOrderPlaceMarketDetailContract.Presenter {

    /**
     * Built once in the constructor; both calls below go through it.
     */
    private AdOrderPlaceMarketDetailModel model;

    public AdOrderPlaceMarketDetailPresenter(AdOrderPlaceMarketDetailContract.View mView) {
        super(mView);
        model = new AdOrderPlaceMarketDetailModel();
    }

    /**
     * userTagIds is one string, forwarded exactly as given together with worksUid.
     */
    @Override
    public void saveTags(long worksUid, String userTagIds) {
        mSubscription.add(
                model.saveTagsAgency(worksUid, userTagIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse rsp) {
                                // The response body is never read: any emitted response counts as
                                // success and only triggers saveTagsRet.
                                mView.saveTagsRet();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    /**
     * Works like saveTags but calls placeAdOrderAgency. startDate must arrive already formatted as
     * a string, since it is neither parsed nor checked here.
     */
    @Override
    public void createAdOrder(long worksUid, String positionIds, String startDate, int weeks) {
        // positionIds, startDate and weeks are forwarded unchanged. weeks is an int
        // count of days as given by the caller.
        mSubscription.add(
                model.placeAdOrderAgency(worksUid, positionIds, startDate, weeks)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse rsp) {
                                // As in saveTags, nothing from rsp is passed on, so the view
                                // cannot learn anything about the created order from this call.
                                mView.createAdOrderRet();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }
}
