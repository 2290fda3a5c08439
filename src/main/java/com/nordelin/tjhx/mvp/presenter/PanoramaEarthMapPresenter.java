/*
 * Feeds a map screen with four kinds of server data: distribution points, heat-map points,
 * overlays and search results inside a bounding box. Point data comes in GPS coordinates and is
 * converted through gpsToAMap, which shares one lazily built CoordinateConverter under a lock.
 * Distribution points are converted inside the network chain. Heat-map points are converted in a
 * separate Single started from the network callback, then handed over as a list of LatLng.
 */
package com.nordelin.tjhx.mvp.presenter;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.DistributeDataBean;
import com.nordelin.tjhx.bean.callback.HeatmapDataBean;
import com.nordelin.tjhx.bean.callback.MapOverlayBean;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.PanoramaEarthMapContract;
import com.nordelin.tjhx.mvp.model.PanoramaEarthMapModel;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PanoramaEarthMapPresenter extends BasePrensenterImpl<PanoramaEarthMapContract.View> implements PanoramaEarthMapContract.Presenter {

    private PanoramaEarthMapModel model = new PanoramaEarthMapModel();
    /**
     * Built on first use by gpsToAMap and reused afterwards; stays null until a distribution or
     * heat-map response needs converting.
     */
    private CoordinateConverter coordinateConverter;

    public PanoramaEarthMapPresenter(PanoramaEarthMapContract.View view) {
        super(view);
    }

    @Override
    public void getDistributeData() {
        // The map step sits before observeOn, so the conversion is not moved onto the main thread.
        mSubscription.add(model.getDistributeData()
                .map(baseNordelinResponse -> {
                    //GPS坐标系转高德地图坐标
                    if (baseNordelinResponse.code == 0 && baseNordelinResponse.data != null) {
                        for (DistributeDataBean dataBean : baseNordelinResponse.data) {
                            LatLng latLng = new LatLng(dataBean.getLatitude(), dataBean.getLongitude());
                            // Writes the converted point into the bean in place, so each bean
                            // reaching the view carries both the raw and the converted
                            // coordinates.
                            dataBean.aMapLatLng = gpsToAMap(latLng);
                        }
                    }
                    return baseNordelinResponse;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<DistributeDataBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<DistributeDataBean>> baseNordelinResponse) {
                        if (baseNordelinResponse.data != null)
                            mView.getDistributeDataRet(baseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getHeatmapData() {
        // Unlike getDistributeData, no conversion happens in this chain; onNext, already on the
        // main thread, passes the raw list to processHeatmapData.
        mSubscription.add(model.getHeatmapData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<HeatmapDataBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<HeatmapDataBean>> baseNordelinResponse) {
                        if (baseNordelinResponse.data != null)
                            processHeatmapData(baseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getMapOverlays() {
        mSubscription.add(model.getMapOverlays()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<MapOverlayBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<MapOverlayBean>> baseNordelinResponse) {
                        // No null check here, so getMapOverlaysRet can receive null data.
                        mView.getMapOverlaysRet(baseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void mapSearch(Double minLng, Double minLat, Double maxLng, Double maxLat) {
        // Only the bounding box comes from the caller; the other seven arguments are fixed, six as
        // null and one as a constant label string.
        mSubscription.add(model.mapSearch(null, null, null, null
                , "推荐", null, null
                , minLng, minLat, maxLng, maxLat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<MapSearchBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MapSearchBean>> baseNordelinResponse) {
                        if (baseNordelinResponse.data != null)
                            mView.mapSearchRet(baseNordelinResponse.data.list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /**
     * Converts every heat-map point off the main thread and keeps input order: three beans yield a
     * list of three LatLng, and an empty input yields an empty list, not null.
     */
    private void processHeatmapData(@NonNull List<HeatmapDataBean> heatmapDataBeans) {
        mSubscription.add(Single.create((SingleSubscriber<? super List<LatLng>> subscriber) -> {
            List<LatLng> latLngs = new ArrayList<>();
            for (HeatmapDataBean dataBean : heatmapDataBeans) {
                LatLng latLng = new LatLng(dataBean.getLatitude(), dataBean.getLongitude());
                latLng = gpsToAMap(latLng);
                latLngs.add(latLng);
            }
            subscriber.onSuccess(latLngs);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLngs -> {
                    mView.getHeatmapDataRet(latLngs);
                }, throwable -> {
                    // Any failure during conversion reaches the view as null, which sets it apart
                    // from an empty heat map.
                    mView.getHeatmapDataRet(null);
                }));
    }

    /**
     * Synchronized because coord and convert are two steps on one shared converter; the
     * distribution chain and the heat-map Single can call this on different threads, and without
     * the lock one call could convert the other's point.
     */
    private synchronized LatLng gpsToAMap(@NonNull LatLng gpsLatLng) {
        if (coordinateConverter == null) {
            coordinateConverter = new CoordinateConverter(mContext);
            coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        }
        coordinateConverter.coord(gpsLatLng);
        return coordinateConverter.convert();
    }
}
