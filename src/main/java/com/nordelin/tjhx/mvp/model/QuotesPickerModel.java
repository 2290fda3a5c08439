/*
 * Gives the quote picker the same calls as QuotationMgtModel: it lists, creates, renames and
 * deletes the user's main quotes, and it adds, edits and deletes sub-quotes under a mainId. Each
 * method forwards its arguments unchanged to the shared API from BaseClient and returns that
 * Observable without subscribing. The two classes are separate copies, so a change made to one
 * does not reach the other.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;

import java.util.List;

import rx.Observable;

/**
 * 选择报价
 */
public class QuotesPickerModel {
    public Observable<BaseNordelinResponse<List<MainQuoteBean>>> getMyMainQuotes(String keyword) {
        // The keyword is neither trimmed nor checked here before it is sent.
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
     * Positional pass-through: title, unit and processDescription share a type, so a mis-ordered call is
     * not caught by the compiler.
     */
    public Observable<BaseNordelinResponse<SubQuoteBean>> addMySubQuote(long mainId, String title, double unitPriceImp, String unit, String processDescription) {
        return BaseClient.getNordelinApi().addMySubQuote(mainId, title, unitPriceImp, unit, processDescription);
    }

    public Observable<BaseNordelinResponse> deleteMySubQuote(long mainId, long id) {
        // mainId comes first and the sub-quote id second; both are longs, so the compiler will not
        // catch them reversed.
        return BaseClient.getNordelinApi().deleteMySubQuote(mainId, id);
    }

    public Observable<BaseNordelinResponse<SubQuoteBean>> editMySubQuote(long mainId, long id, String title, double unitPriceImp, String unit, String processDescription) {
        return BaseClient.getNordelinApi().editMySubQuote(mainId, id, title, unitPriceImp, unit, processDescription);
    }
}
