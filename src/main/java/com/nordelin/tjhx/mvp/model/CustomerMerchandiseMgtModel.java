/*
 * Manages the products bound to a customer's works: it binds products, reads that customer's
 * commission protocol and lists the current bindings. Every method passes its arguments unchanged
 * to the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;

import java.util.ArrayList;

import rx.Observable;

public class CustomerMerchandiseMgtModel {

    /**
     * customerId and worksId select the works. productIds, listingTime and delistingTime are strings passed through
     * without checks.
     */
    public Observable<BaseNordelinResponse> bindingWorksSpuListCustomer(long customerId, long worksId, String productIds, String listingTime, String delistingTime){
        return BaseClient.getNordelinApi().bindingWorksSpuListCustomer(customerId, worksId, productIds, listingTime, delistingTime);
    }

    /**
     * 获取分佣协议(客户)
     */
    public Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocolCustomer(long customerId){
        return BaseClient.getNordelinApi().getCommissionProtocolCustomer(customerId);
    }

    /**
     * Takes the same customerId and worksId pair as the binding call and returns the result as an
     * ArrayList of BindingProductBean rather than a List.
     */
    public Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProductsCustomer(long customerId, long worksId){
        return BaseClient.getNordelinApi().getWorksBindingProductsCustomer(customerId, worksId);
    }
}
