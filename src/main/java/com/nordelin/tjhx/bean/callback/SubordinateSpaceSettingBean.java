/*
 * Holds a subordinate's store area, daily space rent and an attached coupon object as plain fields
 * with getters and setters. Area and rent are free-form strings that can carry units, so no
 * numeric parsing happens here.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;

public class SubordinateSpaceSettingBean {


    /**
     * subordinateUid : 1
     * storeTotalArea : 500m²
     * spaceRentalPrice : 1500止元/天
     * discountCoupon : {"couponsUid":1,"couponsName":"xxx","settledAmount":"2800","couponAmount":"50","useExplain":"禁止使用费用..."}
     */

    private long subordinateUid;
    private String storeTotalArea;
    private String spaceRentalPrice;
    /**
     * Null until set and stored by reference; callers that read coupon details must check for null
     * first.
     */
    private DiscountCouponBean discountCoupon;


    public long getSubordinateUid() {
        return subordinateUid;
    }

    public void setSubordinateUid(long subordinateUid) {
        this.subordinateUid = subordinateUid;
    }

    public String getStoreTotalArea() {
        return storeTotalArea;
    }

    public void setStoreTotalArea(String storeTotalArea) {
        this.storeTotalArea = storeTotalArea;
    }

    public String getSpaceRentalPrice() {
        return spaceRentalPrice;
    }

    public void setSpaceRentalPrice(String spaceRentalPrice) {
        this.spaceRentalPrice = spaceRentalPrice;
    }

    public DiscountCouponBean getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(DiscountCouponBean discountCoupon) {
        this.discountCoupon = discountCoupon;
    }
}
