/*
 * Sends two kinds of shooting requests through BaseClient.getNordelinApi(): a model order as one
 * ModelOrderBean, and a shooting demand as thirteen separate values. Neither method checks or
 * changes its input.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ModelOrderBean;

import rx.Observable;

public class VisitingShootingModel {

    public Observable<BaseNordelinResponse> createModelOrder(ModelOrderBean bean) {
        return BaseClient.getNordelinApi().createModelOrder(bean);
    }

    public Observable<BaseNordelinResponse> commitShootingDemand(Long takerUid, String customerName, String customerContact, String demandAddress,
                                                               String demandDesc, String shootVersionId, Double longitude, Double latitude,
                                                               String poiName, String adCode, String expectArea,
                                                               String expectSiteNum, String expectDiscount) {
        // Values go on in the order received. takerUid, longitude and latitude are boxed types, so
        // a null reaches the API call as is.
        return BaseClient.getNordelinApi().commitShootingDemand(takerUid, customerName, customerContact, demandAddress,
                demandDesc, shootVersionId, longitude, latitude, poiName, adCode, expectArea, expectSiteNum, expectDiscount);
    }

}
