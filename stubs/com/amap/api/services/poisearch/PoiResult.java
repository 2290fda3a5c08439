// Stands in for AMap's search SDK (com.amap.api:search): one page of a place search's answer.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final ArrayList<PoiItem> pois;
    private final List<SuggestionCity> suggestionCitys;

    PoiResult(ArrayList<PoiItem> pois, List<SuggestionCity> suggestionCitys) {
        this.pois = pois;
        this.suggestionCitys = suggestionCitys;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public List<SuggestionCity> getSearchSuggestionCitys() {
        return suggestionCitys;
    }
}
