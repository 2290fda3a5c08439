/*
 * Feeds a look-around list with paged search results and with a category's tags. Searches replace
 * one another through a single tracked subscription, while tag requests run side by side and each
 * answer carries its category type back to the view.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.LookAroundContract;
import com.nordelin.tjhx.mvp.model.LookAroundModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LookAroundPresenter extends BasePrensenterImpl<LookAroundContract.View> implements LookAroundContract.Presenter {

    private LookAroundModel model = new LookAroundModel();

    public LookAroundPresenter(LookAroundContract.View mView) {
        super(mView);
    }

    /** The list request in flight: a new one ends it, so only the latest request's page reaches the view. */
    private Subscription mItemsRequest;

    @Override
    public void searchLookAroundItems(String keyWord, String remoteLngLat, Double radius, Integer categoryId, String tags,
                                      String order, int pageIndex, int pageSize) {
        // On the first call mItemsRequest is still null. Afterwards, the previous request is taken
        // out before the new one is assigned, so the field always names the latest search.
        mSubscription.remove(mItemsRequest);
        // The assignment inside add keeps the field and the composite pointing at the same
        // subscription.
        mSubscription.add(mItemsRequest = model.searchLookAroundItems(keyWord, remoteLngLat, radius, categoryId, tags, order, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            // Total, page items and the last-page flag are forwarded together.
                            // Null data is dropped; errors go to getError.
                            mView.setHouseProjects(pagelistBaseNordelinResponse.data.total,
                                    pagelistBaseNordelinResponse.data.list,
                                    pagelistBaseNordelinResponse.data.isLastPage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );

    }

    @Override
    public void getTagsByCategory(String type) {
        // Later calls do not cancel tag requests, so several types can be in flight at once.
        mSubscription.add(model.getTagsByCategory(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> listBaseNordelinResponse) {
                        if (listBaseNordelinResponse.data != null) {
                            // type is passed back so the view can tell which category these tags
                            // belong to when answers overlap.
                            mView.getTagsByCategoryRet(type, listBaseNordelinResponse.data);
                        }
                    }

                    // Tag load failures are dropped silently.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext))
        );
    }

}
