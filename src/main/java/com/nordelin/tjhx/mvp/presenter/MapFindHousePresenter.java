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

/**
 * Presenter for map-based house search, covering renting and second-hand listings.
 */
public class MapFindHousePresenter extends BasePrensenterImpl<MapFindHouseContract.View> implements MapFindHouseContract.Presenter {

    private MapFindHouseModel model = new MapFindHouseModel();

    public MapFindHousePresenter(MapFindHouseContract.View mView) {
        super(mView);
    }

    @Override
    public void mapSearchRentingHouses(String location, Double distance, String projectName, String floor, String houseType,
                                       String decoration, String branchLocation, String buildingArea) {
        // Requests page 1 with Integer.MAX_VALUE as page size, so one response holds every match
        // for the map. Only the list is passed on, and the total and last-page flag are dropped.
        mSubscription.add(model.searchRentingHouses(location, distance, projectName, floor, houseType, decoration, branchLocation, buildingArea,
                1, Integer.MAX_VALUE)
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

    @Override
    public void mapSearchSecondHandHouses(String location, Double distance, String projectName, String floor, String houseType,
                                          String decoration, String branchLocation, String buildingArea, String schoolDistrict,
                                          String businessDistrict, String propertyYear) {
        // This is the same single-page request as above, with school district, business district
        // and property year as extra filters. Both searches feed setMapHouseProjects.
        mSubscription.add(model.searchSecondHandHouses(location, distance, projectName, floor, houseType, decoration, branchLocation,
                buildingArea, schoolDistrict, businessDistrict, propertyYear, 1, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> response) {
                        if (response.data != null) {
                            // Null data and errors make no view call, so the map keeps whatever it
                            // showed before.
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
