// Stands in for AMap's search SDK (com.amap.api:search), whose geocoding asks AMap's servers: a point is named after
// the nearest place of the places file (setting tjhx.places), answered on the main thread; with no place known the
// address is empty.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiItem nearest = null;
            double best = Double.MAX_VALUE;
            for (PoiItem place : Places.all()) {
                double d = Places.distance(query.getPoint(), place.getLatLonPoint());
                if (d < best) {
                    best = d;
                    nearest = place;
                }
            }
            RegeocodeAddress address = nearest == null ? new RegeocodeAddress("", "", "", "", "")
                    : new RegeocodeAddress(nearest.getProvinceName() + nearest.getCityName() + nearest.getAdName() + nearest.getSnippet(),
                    nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName(), nearest.getAdCode());
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
