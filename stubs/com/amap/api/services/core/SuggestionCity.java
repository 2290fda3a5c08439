// Stands in for AMap's search SDK (com.amap.api:search): another city where a keyword has matches.
package com.amap.api.services.core;

public class SuggestionCity {
    private final String cityName;
    private final String adCode;
    private final int suggestionNum;

    public SuggestionCity(String cityName, String adCode, int suggestionNum) {
        this.cityName = cityName;
        this.adCode = adCode;
        this.suggestionNum = suggestionNum;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getSuggestionNum() {
        return suggestionNum;
    }
}
