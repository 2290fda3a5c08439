/*
 * Forwards design-quote reads, creates and edits unchanged to the shared BaseClient API and
 * returns its Observable without subscribing, so threading, errors and response checks are left to
 * the caller.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.DesignQuoteBean;

import rx.Observable;

public class QuotationMgtDesignerModel {
    public Observable<BaseNordelinResponse<DesignQuoteBean>> getDesignQuote() {
        return BaseClient.getNordelinApi().getDesignQuote();
    }

    public Observable<BaseNordelinResponse> addDesignQuote(DesignQuoteBean body) {
        return BaseClient.getNordelinApi().addDesignQuote(body);
    }

    public Observable<BaseNordelinResponse> editDesignQuote(long id, DesignQuoteBean body) {
        // The id picks the stored quote to change and body carries its new values; neither is
        // checked here.
        return BaseClient.getNordelinApi().editDesignQuote(id, body);
    }
}
