/*
 * Runs filtered house searches and per-category tag lookups for a house search screen. The renting
 * and second-hand searches forward their filter strings, radius and page straight to
 * HouseSearchModel. Each runs on the io scheduler, returns to the main thread and passes total,
 * list and isLastPage to the same setHouseProjects view callback. Tag lookups report their result
 * together with the category that was requested.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.HouseSearchContract;
import com.nordelin.tjhx.mvp.model.HouseSearchModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseSearchPresenter extends BasePrensenterImpl<HouseSearchContract.View> implements HouseSearchContract.Presenter{
    private HouseSearchModel model;

    public HouseSearchPresenter(HouseSearchContract.View mView) {
        super(mView);
        model = new HouseSearchModel();
    }

    @Override
    public void searchRentingHouses(String remoteLngLat, Double radius, String rentalPriceRanges, String roomNumDescs, String modes, String tags, String orientations, String renovations, int pageNum, int pageSize) {
        // All filters are forwarded unchanged, in the order received; radius is a boxed Double, so
        // it may be null.
        mSubscription.add(model.searchRentingHouses(remoteLngLat, radius, rentalPriceRanges, roomNumDescs, modes, tags, orientations, renovations, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            // Unlike the home project lists, total is passed along with the page
                            // list and the last-page flag.
                            mView.setHouseProjects(pagelistBaseNordelinResponse.data.total, pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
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
    public void searchSecondHandHouses(String remoteLngLat, Double radius, String totalPriceRanges, String areaRanges, String ageRanges, String floorRanges, String roomNumDescs, String tags, String orientations, String renovations, String order, int pageNum, int pageSize) {
        // Second-hand searches add range strings for price, area, age and floor, plus an order
        // value. They still reuse the LookAroundBean page type and the setHouseProjects callback
        // used for rentals.
        mSubscription.add(model.searchSecondHandHouses(remoteLngLat, radius, totalPriceRanges, areaRanges, ageRanges, floorRanges, roomNumDescs, tags, orientations, renovations, order, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            mView.setHouseProjects(pagelistBaseNordelinResponse.data.total, pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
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
    public void getTagsByCategory(String categoryId) {
        mSubscription.add(model.getTagsByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> stringBaseNordelinResponse) {
                        if (stringBaseNordelinResponse.data != null) {
                            // categoryId is echoed back with the tags, so the view can match each
                            // reply to its request when several categories are queried.
                            mView.getTagsByCategoryRet(categoryId, stringBaseNordelinResponse.data);
                        }
                    }

                    // A failed tag lookup is ignored: the view receives neither tags nor an error.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext))
        );
    }
}
