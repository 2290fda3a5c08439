/*
 * Fetches one owner's main quotes, filtered by keyword, from the shared BaseClient API and returns
 * the Observable for the caller to subscribe.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;

import java.util.List;

import rx.Observable;

public class QuotationModel {
    /**
     * Scoped by ownerUid, unlike getMyMainQuotes, which filters only by keyword.
     */
    public Observable<BaseNordelinResponse<List<MainQuoteBean>>> getMainQuotes(long ownerUid, String keyword) {
        return BaseClient.getNordelinApi().getMainQuotes(ownerUid, keyword);
    }
}
