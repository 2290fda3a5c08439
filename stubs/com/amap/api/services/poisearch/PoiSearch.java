// Stands in for AMap's search SDK (com.amap.api:search), whose place search asks AMap's servers: it searches the
// places file (setting tjhx.places) by keyword (name or address) and type within a city ("" for the whole country), or
// around a point within a radius (nearest first), one page at a time (pages from 1), and answers on the main thread.
// A city search without matches names the other cities that have some, as the servers do.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Filters the places on the main thread by keyword and type. A search with a bound keeps places
 * within range, sorted nearest first, and ignores the city. Without a bound it keeps places in the
 * query's city.
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = searchPOI();
            // rCode is always the success code here, while the real SDK reports failures with
            // other codes.
            if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private PoiResult searchPOI() {
        List<PoiItem> found = new ArrayList<>();
        Set<String> otherCities = new LinkedHashSet<>();
        for (PoiItem place : Places.all()) {
            if (!Places.matches(place, query.getQueryString()) || !place.getTypeDes().contains(query.getCategory())) continue;
            PoiItem item = Places.copy(place);
            if (bound != null) {
                double d = Places.distance(bound.getCenter(), item.getLatLonPoint());
                if (d > bound.getRange()) continue;
                item.setDistance((int) Math.round(d));
            } else if (!Places.inCity(item, query.getCity())) {
                otherCities.add(item.getCityName());
                continue;
            }
            found.add(item);
        }
        if (bound != null) found.sort(Comparator.comparingInt(PoiItem::getDistance));
        List<SuggestionCity> suggestions = new ArrayList<>();
        // Cities are suggested only when nothing was found and a keyword was given.
        if (found.isEmpty() && !query.getQueryString().isEmpty()) {
            for (String city : otherCities) {
                suggestions.add(new SuggestionCity(city));
            }
        }
        int size = query.getPageSize();
        // With 45 matches and a page size of 20, page 3 gives from 40 and items 40 to 44, and page
        // 4 gives from 45 and an empty page.
        int from = Math.min(found.size(), (query.getPageNum() - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
        return new PoiResult(page, suggestions);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query.trim();
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}
