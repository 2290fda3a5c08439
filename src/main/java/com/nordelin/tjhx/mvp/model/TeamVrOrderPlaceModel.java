package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.PostSubordinateShootDemandBean;

import rx.Observable;

public class TeamVrOrderPlaceModel {

    public Observable<BaseNordelinResponse<PostSubordinateShootDemandBean>> commitSubordinateShootingDemand(long subordinateId, String title, String contactName, String contactPhone,
                                                                                                          String address, String floor, Double longitude, Double latitude,
                                                                                                          String province, String city,
                                                                                                          String appointmentDate, String appointmentTime, String remark) {
        // Arguments keep the declared order. longitude comes before latitude and both are Double,
        // so a swap compiles silently. Null coordinates pass through.
        return BaseClient.getNordelinApi().commitSubordinateShootingDemand(subordinateId, title, contactName,
                contactPhone, address, floor, longitude, latitude, province, city, appointmentDate,
                appointmentTime, remark);
    }


    public Observable<BaseNordelinResponse> exchangeSubordinateDiscountCoupon(long subordinateId, long couponId, String mobile) {
        // subordinateId and couponId are both long, so keep their order. mobile is forwarded as
        // typed.
        return BaseClient.getNordelinApi().exchangeSubordinateDiscountCoupon(subordinateId, couponId, mobile);
    }
    
}
