/*
 * Response data for the detail view of an order the current user has published. It holds the
 * status, stage, the permissions for the reject and pay buttons, optional evaluation and taker
 * objects, stages, costs, a coupon and a total. Field names match the JSON keys in the sample
 * comment below, and the class has only getters and setters, so no value here is worked out from
 * another.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Cost;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.DemandSummary;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Evaluation;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Stage;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.Taker;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 已发布的订单详情返回数据
 */

public class OrderDetailReleasedBean {

    /**
     * "id": 580,                             //主键id
     * "demandSituation": "已结束",              //需求状态文案
     * "currentStatus": "PAY_FINISHED",       //当前状态枚举值
     * "currentStage": "PAY_FINISHED",        //当前阶段枚举值
     * "canReject": true,                     //是否允许退回按钮（撤销按钮）
     * "canPay": true,                        //是否允许支付按钮
     *     "evaluation": {...Evaluation},         //评价信息 null or object
     * "taker": {...Taker},                   //承约方信息 null or object
     *     "demandSummary": {...DemandSummary},   //需求简要信息
     * "stages": [...],                       //流程阶段列表
     * "costList": [...Cost],                 //费用列表
     * "discountCoupon": {...DiscountCoupon}  //优惠券
     */

    private long id;
    private String demandSituation;
    private String currentStatus;
    /**
     * The stage is kept separately from currentStatus, even though the sample above shows both set
     * to the same value, "PAY_FINISHED".
     */
    private String currentStage;
    /**
     * Decides whether the reject (cancel) button may be used. As a primitive it is false until
     * set, so the button stays off when the value has not been filled in.
     */
    private boolean canReject;
    /**
     * Decides whether the pay button may be used; it is false until set.
     */
    private boolean canPay;
    /**
     * The sample comment says this may be null or an object, so check it for null before use.
     */
    private Evaluation evaluation;
    /**
     * Like evaluation, this may be null, for example before anyone has taken the order.
     */
    private Taker taker;
    private DemandSummary demandSummary;
    /**
     * The list of process stages, kept in the order received; null until set.
     */
    private List<Stage> stages;
    private List<Cost> costList;
    private DiscountCouponBean discountCoupon;
    /**
     * Not listed in the sample comment, and not computed from costList here; it holds whatever
     * value was set. Use compareTo rather than equals to compare BigDecimal amounts, because
     * equals also compares scale, so 1.0 and 1.00 are not equal under it.
     */
    private BigDecimal costTotal;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDemandSituation() {
        return demandSituation;
    }

    public void setDemandSituation(String demandSituation) {
        this.demandSituation = demandSituation;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    public boolean isCanReject() {
        return canReject;
    }

    public void setCanReject(boolean canReject) {
        this.canReject = canReject;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public Taker getTaker() {
        return taker;
    }

    public void setTaker(Taker taker) {
        this.taker = taker;
    }

    public DemandSummary getDemandSummary() {
        return demandSummary;
    }

    public void setDemandSummary(DemandSummary demandSummary) {
        this.demandSummary = demandSummary;
    }

    public List<Stage> getStages() {
        return stages;
    }

    public void setStages(List<Stage> stages) {
        this.stages = stages;
    }

    public List<Cost> getCostList() {
        return costList;
    }

    public void setCostList(List<Cost> costList) {
        this.costList = costList;
    }

    public DiscountCouponBean getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(DiscountCouponBean discountCoupon) {
        this.discountCoupon = discountCoupon;
    }

    public BigDecimal getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(BigDecimal costTotal) {
        this.costTotal = costTotal;
    }

}
