/*
 * Reads the current discount detail and saves a new discount description, a plain read-then-write
 * pair over the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.DiscountDetailBean;

import rx.Observable;

public class DiscountsManagementModel {
    public Observable<BaseNordelinResponse<DiscountDetailBean>> getDiscountDetail(){
        return BaseClient.getNordelinApi().getDiscountDetail();
    }

    /**
     * Only the description text is sent.
     */
    public Observable<BaseNordelinResponse> saveDiscountDetail(String discountDesc){
        return BaseClient.getNordelinApi().saveDiscountDetail(discountDesc);
    }
}
