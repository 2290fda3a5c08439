/*
 * Runs the footmark screen's requests. Each public method starts one request on
 * MineFootmarksModel, subscribes on the io scheduler and delivers the result on the Android main
 * thread, where the view is called. Every request's Subscription is added to the inherited
 * mSubscription, so the base class holds their lifetime. Three of the four requests return a
 * Pagelist of FootmarkBean. For these, the view gets the list and the isLastPage flag only when
 * the response data is non-null, and any failure goes to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MineFootmarksContract;
import com.nordelin.tjhx.mvp.model.MineFootmarksModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFootmarksPresenter extends BasePrensenterImpl<MineFootmarksContract.View>
        implements MineFootmarksContract.Presenter {

    /**
     * Created once in the constructor and used by every request. Apart from what the base class
     * provides, the presenter keeps no other state.
     */
    private MineFootmarksModel model;

    public MineFootmarksPresenter(MineFootmarksContract.View mView) {
        super(mView);
        model = new MineFootmarksModel();
    }

    @Override
    public void getFootmarks(String keyword, int page, int pageSize) {
        // The keyword, page and pageSize reach the model unchanged. Each page's list and its
        // isLastPage flag go to getFootmarksRet.
        mSubscription.add(model.getFootmarks(keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<FootmarkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FootmarkBean>> footmarkBeanBaseNordelinResponse) {
                        // A response with null data is dropped: neither getFootmarksRet nor
                        // getError runs, so the view receives nothing for that page.
                        if (footmarkBeanBaseNordelinResponse.data != null) mView.getFootmarksRet(footmarkBeanBaseNordelinResponse.data.list, footmarkBeanBaseNordelinResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void deleteFootmark(int position, long footmarkId) {
        // The position is never sent to the server. The listener captures it and hands it back
        // through deleteFootmarkRet, so the view knows which item the successful delete refers to.
        mSubscription.add(model.deleteFootmark(footmarkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.deleteFootmarkRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getMyRecommendedList(String remoteLngLat, Double radius, Integer categoryId, String tags, String order, int page, int pageSize) {
        // Follows the same paging flow as getFootmarks, but the result goes to setRecommendedList.
        // The location string, radius, category, tags and order are forwarded as given. Radius and
        // categoryId are boxed, so null can reach the model.
        mSubscription.add(model.getMyRecommendedList(remoteLngLat, radius, categoryId, tags, order, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<FootmarkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FootmarkBean>> footmarkBeanBaseNordelinResponse) {
                        if (footmarkBeanBaseNordelinResponse.data != null) mView.setRecommendedList(footmarkBeanBaseNordelinResponse.data.list, footmarkBeanBaseNordelinResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getRecommendedList(long refererUid, String remoteLngLat,Double radius, Integer categoryId, String tags, String order, int page, int pageSize) {
        // Differs from getMyRecommendedList only by the refererUid passed first to the model. Both
        // feed setRecommendedList, so a view that issues both cannot tell from the callback which
        // request a page came from.
        mSubscription.add(model.getRecommendedList(refererUid, remoteLngLat, radius, categoryId, tags, order, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<FootmarkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FootmarkBean>> footmarkBeanBaseNordelinResponse) {
                        if (footmarkBeanBaseNordelinResponse.data != null) mView.setRecommendedList(footmarkBeanBaseNordelinResponse.data.list, footmarkBeanBaseNordelinResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
