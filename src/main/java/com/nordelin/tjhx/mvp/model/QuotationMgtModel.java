/*
 * Forwards the current user's main-quote and sub-quote calls to the shared API from BaseClient,
 * one API call per method, with arguments passed unchanged. Main quotes are listed by keyword,
 * created or renamed by title and deleted by id. Every sub-quote method also takes a mainId, the
 * main quote it belongs to. The Observables are returned without subscribing, so threading and
 * error handling belong to the caller. QuotesPickerModel declares the same methods separately, so
 * a change here does not reach it.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;

import java.util.List;

import rx.Observable;

public class QuotationMgtModel {
    public Observable<BaseNordelinResponse<List<MainQuoteBean>>> getMyMainQuotes(String keyword) {
        return BaseClient.getNordelinApi().getMyMainQuotes(keyword);
    }

    public Observable<BaseNordelinResponse<MainQuoteBean>> addMyMainQuote(String title) {
        return BaseClient.getNordelinApi().addMyMainQuote(title);
    }

    public Observable<BaseNordelinResponse> deleteMyMainQuote(long id) {
        return BaseClient.getNordelinApi().deleteMyMainQuote(id);
    }

    public Observable<BaseNordelinResponse<MainQuoteBean>> editMyMainQuote(long id, String title) {
        return BaseClient.getNordelinApi().editMyMainQuote(id, title);
    }

    /**
     * title, unit and processDescription are all Strings, so swapping them compiles silently; keep the
     * order of the API method.
     */
    public Observable<BaseNordelinResponse<SubQuoteBean>> addMySubQuote(long mainId, String title, double unitPriceImp, String unit, String processDescription) {
        return BaseClient.getNordelinApi().addMySubQuote(mainId, title, unitPriceImp, unit, processDescription);
    }

    public Observable<BaseNordelinResponse> deleteMySubQuote(long mainId, long id) {
        // Both ids are longs, so passing them in reverse order still compiles.
        return BaseClient.getNordelinApi().deleteMySubQuote(mainId, id);
    }

    public Observable<BaseNordelinResponse<SubQuoteBean>> editMySubQuote(long mainId, long id, String title, double unitPriceImp, String unit, String processDescription) {
        // Uses the same positional order as addMySubQuote, with the sub-quote id inserted after
        // mainId.
        return BaseClient.getNordelinApi().editMySubQuote(mainId, id, title, unitPriceImp, unit, processDescription);
    }
}
