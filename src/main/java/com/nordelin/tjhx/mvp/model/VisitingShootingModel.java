package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ModelOrderBean;

import rx.Observable;

/**
 * These calls go through BaseClient rather than SealsClient, so no TOKEN or ToolUtils code is
 * passed here.
 */
public class VisitingShootingModel {

    public Observable<BaseNordelinResponse> createModelOrder(ModelOrderBean bean) {
        return BaseClient.getNordelinApi().createModelOrder(bean);
    }

    public Observable<BaseNordelinResponse> commitShootingDemand(Long id, String orderNo, String appointmentDate, String productName,
                                                               String address, String remark, Double totalPrice, Double unitPrice,
                                                               String name, String mobile, String city,
                                                               String province, String streetName) {
        // The boxed Long and Double parameters let null through, and the many String parameters
        // must stay in exactly this order.
        return BaseClient.getNordelinApi().commitShootingDemand(id, orderNo, appointmentDate, productName,
                address, remark, totalPrice, unitPrice, name, mobile, city, province, streetName);
    }

}
