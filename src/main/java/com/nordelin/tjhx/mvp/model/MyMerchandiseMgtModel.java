/*
 * Reads and sets the products bound to a work, and reads the commission protocol, all through the
 * shared API client. Every method takes an onlyBoss flag that picks one of two endpoints: the
 * ForBoss variant when true and the plain one otherwise. All other arguments pass through
 * unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;

import java.util.ArrayList;

import rx.Observable;

public class MyMerchandiseMgtModel {

    /**
     * For example, getWorksBindingProducts(7, true) calls getWorksBindingProductsForBoss(7), while
     * false calls getWorksBindingProducts(7).
     */
    public Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProducts(long worksId, boolean onlyBoss) {
        return onlyBoss ? BaseClient.getNordelinApi().getWorksBindingProductsForBoss(worksId) : BaseClient.getNordelinApi().getWorksBindingProducts(worksId);
    }

    public Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocol(boolean onlyBoss) {
        // The protocol call takes no other argument, so onlyBoss alone decides which endpoint is
        // used.
        return onlyBoss ? BaseClient.getNordelinApi().getCommissionProtocolForBoss() : BaseClient.getNordelinApi().getCommissionProtocol();
    }

    /**
     * delistingTime is sent as a string, unparsed; productIds and listingTime pass through unchanged.
     */
    public Observable<BaseNordelinResponse> bindingWorksSpuList(long worksId, String productIds, String listingTime, String delistingTime, boolean onlyBoss) {
        return onlyBoss ? BaseClient.getNordelinApi().bindingWorksSpuListForBoss(worksId, productIds, listingTime, delistingTime) : BaseClient.getNordelinApi().bindingWorksSpuList(worksId, productIds, listingTime, delistingTime);
    }
}
