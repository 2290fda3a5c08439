/*
 * Groups store area data, an area charge and a space rental price, each with a separate unit
 * string, together with a list of DataPlanBean leasing entries and one DiscountCouponBean. It is a
 * plain holder: the accessors store and return the fields as set, with no parceling or checks.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.DataPlanBean;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;

import java.util.List;

public class DataPlanDetailBean2 {
    private String storeTotalArea;
    /**
     * Amounts and their units are kept in separate strings, so showing or comparing a value needs
     * its matching unit field.
     */
    private String areaCharge;
    private String areaChargeUnit;
    private String spaceRentalPrice;
    private String spaceRentalPriceUnit;

    /**
     * The getter returns this list itself, not a copy, and returns null if it was never set.
     */
    private List<DataPlanBean> leasings;
    private DiscountCouponBean discountCoupon;

    public String getStoreTotalArea() {
        return storeTotalArea;
    }

    public void setStoreTotalArea(String storeTotalArea) {
        this.storeTotalArea = storeTotalArea;
    }

    public String getAreaCharge() {
        return areaCharge;
    }

    public void setAreaCharge(String areaCharge) {
        this.areaCharge = areaCharge;
    }

    public String getAreaChargeUnit() {
        return areaChargeUnit;
    }

    public void setAreaChargeUnit(String areaChargeUnit) {
        this.areaChargeUnit = areaChargeUnit;
    }

    public String getSpaceRentalPrice() {
        return spaceRentalPrice;
    }

    public void setSpaceRentalPrice(String spaceRentalPrice) {
        this.spaceRentalPrice = spaceRentalPrice;
    }

    public String getSpaceRentalPriceUnit() {
        return spaceRentalPriceUnit;
    }

    public void setSpaceRentalPriceUnit(String spaceRentalPriceUnit) {
        this.spaceRentalPriceUnit = spaceRentalPriceUnit;
    }

    public List<DataPlanBean> getLeasings() {
        return leasings;
    }

    public void setLeasings(List<DataPlanBean> leasings) {
        this.leasings = leasings;
    }

    public DiscountCouponBean getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(DiscountCouponBean discountCoupon) {
        this.discountCoupon = discountCoupon;
    }
}
