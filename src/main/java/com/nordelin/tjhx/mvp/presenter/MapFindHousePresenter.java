/*
 * Runs map searches for renting and second-hand houses and puts the matching items on the map
 * view. Each search asks for page 1 with a page size of Integer.MAX_VALUE, so the whole match set
 * comes back at once rather than page by page. Only each result's list is used; total and
 * isLastPage are ignored, and failures leave the map as it was.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MapFindHouseContract;
import com.nordelin.tjhx.mvp.model.MapFindHouseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapFindHousePresenter extends BasePrensenterImpl<MapFindHouseContract.View> implements MapFindHouseContract.Presenter {

    private MapFindHouseModel model = new MapFindHouseModel();

    public MapFindHousePresenter(MapFindHouseContract.View mView) {
        super(mView);
    }

    @Override
    public void mapSearchRentingHouses(String location, Double distance, String rentalPriceRanges, String roomNumDescs, String modes,
                                       String tags, String orientations, String renovations) {
        // Page 1 with Integer.MAX_VALUE items means the map receives every hit within distance of
        // location, not just one page. The filter strings go to the model unchanged.
        mSubscription.add(model.searchRentingHouses(location, distance, rentalPriceRanges, roomNumDescs, modes, tags, orientations, renovations,
                1, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> response) {
                        // A response without data leaves the map view untouched.
                        if (response.data != null) {
                            mView.setMapHouseProjects(response.data.list);
                        }
                    }

                    // Failures are dropped, and neither search tells the view about an error.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext))
        );
    }

    @Override
    public void mapSearchSecondHandHouses(String location, Double distance, String totalPriceRanges, String areaRanges, String ageRanges,
                                          String floorRanges, String roomNumDescs, String tags, String orientations,
                                          String renovations, String order) {
        // This is the same single-page request as above, with the second-hand filters. Both
        // searches feed setMapHouseProjects.
        mSubscription.add(model.searchSecondHandHouses(location, distance, totalPriceRanges, areaRanges, ageRanges, floorRanges, roomNumDescs,
                tags, orientations, renovations, order, 1, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> response) {
                        if (response.data != null) {
                            mView.setMapHouseProjects(response.data.list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext))
        );
    }

}
