// Stands in for AMap's search SDK (com.amap.api:search), whose input tips ask AMap's servers: the places of the places
// file (setting tjhx.places) whose name or address holds the keyword, those of the query's city first, answered on
// the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Tip> inCity = new ArrayList<>();
            List<Tip> others = new ArrayList<>();
            for (PoiItem place : Places.all()) {
                if (query.getKeyword().isEmpty() || !Places.matches(place, query.getKeyword())) continue;
                Tip tip = new Tip();
                tip.setName(place.getTitle());
                tip.setDistrict(place.getProvinceName() + place.getCityName() + place.getAdName());
                tip.setAddress(place.getSnippet());
                tip.setPostion(place.getLatLonPoint().copy());
                (Places.inCity(place, query.getCity()) ? inCity : others).add(tip);
            }
            inCity.addAll(others);
            if (listener != null) listener.onGetInputtips(inCity, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
