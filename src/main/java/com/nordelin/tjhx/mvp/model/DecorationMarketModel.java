/*
 * Searches market main quotes by keyword and returns an unpaged list from the shared BaseClient
 * API; the keyword is passed through without trimming or checks.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MarketMainQuoteBean;

import java.util.List;

import rx.Observable;

public class DecorationMarketModel {

    public Observable<BaseNordelinResponse<List<MarketMainQuoteBean>>> getMarketMainQuotes(String keyword){
        return BaseClient.getNordelinApi().getMarketMainQuotes(keyword);
    }
}
