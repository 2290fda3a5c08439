/*
 * Holds the payment detail of one demand: its id, an optional discount coupon, the itemised cost
 * lines and their total, all filled through plain setters and read back unchanged through the
 * matching getters.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Cost;

import java.math.BigDecimal;
import java.util.List;

public class OrderPayDetailBean {

    /**
     * demandId : 242
     * costList : [{"cost":1925,"costId":57,"demandId":242,"name":"总服务费","remark":"注意小心","totalDeleted":0,"unitPrice":1925},{"cost":4430,"costId":58,"demandId":242,"name":"场景布景","remark":"注意小心","totalDeleted":0,"unitPrice":3300}]
     * costTotal : 5405.0
     */

    private long demandId;
    /**
     * Stays null until setDiscountCoupon is called, and the getter hands it back as is, so callers
     * must handle the no-coupon case.
     */
    private DiscountCouponBean discountCoupon;
    /**
     * BigDecimal keeps a money total such as 5405.0 as an exact decimal; nothing in this class
     * recomputes it from costList.
     */
    private BigDecimal costTotal;
    private List<Cost> costList;

    public long getDemandId() {
        return demandId;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    public DiscountCouponBean getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(DiscountCouponBean discountCoupon) {
        this.discountCoupon = discountCoupon;
    }

    public List<Cost> getCostList() {
        return costList;
    }

    public void setCostList(List<Cost> costList) {
        this.costList = costList;
    }

    public BigDecimal getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(BigDecimal costTotal) {
        this.costTotal = costTotal;
    }
}
