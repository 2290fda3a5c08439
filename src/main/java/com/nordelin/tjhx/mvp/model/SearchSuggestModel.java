/*
 * Fetches search suggestions for a keyword from the shared BaseClient API, as a list wrapped in
 * BaseNordelinResponse, and returns the Observable without subscribing.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SearchSuggestionBean;

import java.util.List;

import rx.Observable;

public class SearchSuggestModel {
    public Observable<BaseNordelinResponse<List<SearchSuggestionBean>>> getSearchSuggestions(String keyword){
        return BaseClient.getNordelinApi().getSearchSuggestions(keyword);
    }
}
