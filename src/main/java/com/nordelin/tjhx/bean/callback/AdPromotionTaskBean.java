/*
 * Holds one ad promotion task as a user sees it. It covers the task and ad position identity, a
 * release-time label, the promotion location and radius, the distance text, pricing and budget
 * figures, copy limits, the receiving record, view counters and a category id. Every field has a
 * plain getter and setter, and nothing is derived or checked here, so the relations between
 * budget, fees and limits are whatever the sender filled in.
 */
package com.nordelin.tjhx.bean.callback;

public class AdPromotionTaskBean {

    /**
     * Ids are primitive longs, so an id that was never set reads 0 rather than null.
     */
    private long taskId;//	任务ID
    private String taskName;//	任务名字
    private String taskStateDesc;//	任务状态描述
    private long positionId;//	广告位ID
    private String positionName;//	广告位名字
    /**
     * Already a display label rather than a timestamp, so it cannot be sorted or compared as a
     * time.
     */
    private String releaseTime;//	发布时间，“刚刚、XX分钟前、XX小时前、XX天前（没有一个月）、XX-XX”
    private String address;//	urlEncode后的中文地址字符串(最终要|拼接进URL，因此必须Encode,但Encode后的字符串仍能直接使用UTF-8解码)
    private String poiName;//	推广地点的中文名字
    /**
     * Coordinates are plain doubles with no range check; both read 0.0 when unset, which is a real
     * point rather than a missing value.
     */
    private double longitude;//	推广地点的经度
    private double latitude;//	推广地点的纬度
    /**
     * The radius is text in metres, so parse it to a number before comparing or computing with it.
     */
    private String radius;//	投放半径，单位m，近距（100m），中距（500m），远距（1000m）
    private String linearDistDesc;//	渔民位置到推广地点的距离描述“XXX米”，“XXX公里”，“XXX岛”
    /**
     * The money fields charge, budget, budgetSurplus, accumulatedFee and accumulatedReturnFee are
     * Strings with two decimals, so any arithmetic needs parsing first, and parsing as BigDecimal
     * keeps those two decimals exact.
     */
    private String charge;//	广告费，单位元，2位小数
    /**
     * limitSurplus is stored separately and not computed from limit, so this class never checks
     * that it stays between 0 and limit.
     */
    private long limit;//	份数限制
    private long limitSurplus;//	剩余可用份数
    private String budget;//	总预算,单位元,2位小数
    private String budgetSurplus;//	总预算中未被使用且还未退回的部分,单位元,2位小数，（各state主动释放的预算在此也以回收,无需重复考量各state预算）
    private String accumulatedFee;//	累计支付的广告费,单位元,2位小数
    private String accumulatedReturnFee;//	累计退回的广告费,单位元,2位小数
    private String recvTime;//	接收时间
    /**
     * Same long field name and type as in AdPromotionTaskRecvBean, which carries only this value.
     */
    private long recvId;//	接收编号
    /**
     * recverNum, scanerNum and scanNum are independent counters; none is derived from another
     * here.
     */
    private long recverNum;//	已接收人次
    private long scanerNum;//	已浏览人次
    private long scanNum;//	已浏览量
    private long categoryId;//	渔牌项目ID


    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskStateDesc() {
        return taskStateDesc;
    }

    public void setTaskStateDesc(String taskStateDesc) {
        this.taskStateDesc = taskStateDesc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getLinearDistDesc() {
        return linearDistDesc;
    }

    public void setLinearDistDesc(String linearDistDesc) {
        this.linearDistDesc = linearDistDesc;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public long getLimitSurplus() {
        return limitSurplus;
    }

    public void setLimitSurplus(long limitSurplus) {
        this.limitSurplus = limitSurplus;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getBudgetSurplus() {
        return budgetSurplus;
    }

    public void setBudgetSurplus(String budgetSurplus) {
        this.budgetSurplus = budgetSurplus;
    }

    public String getAccumulatedFee() {
        return accumulatedFee;
    }

    public void setAccumulatedFee(String accumulatedFee) {
        this.accumulatedFee = accumulatedFee;
    }

    public String getAccumulatedReturnFee() {
        return accumulatedReturnFee;
    }

    public void setAccumulatedReturnFee(String accumulatedReturnFee) {
        this.accumulatedReturnFee = accumulatedReturnFee;
    }

    public String getRecvTime() {
        return recvTime;
    }

    public void setRecvTime(String recvTime) {
        this.recvTime = recvTime;
    }

    public long getRecvId() {
        return recvId;
    }

    public void setRecvId(long recvId) {
        this.recvId = recvId;
    }

    public long getRecverNum() {
        return recverNum;
    }

    public void setRecverNum(long recverNum) {
        this.recverNum = recverNum;
    }

    public long getScanerNum() {
        return scanerNum;
    }

    public void setScanerNum(long scanerNum) {
        this.scanerNum = scanerNum;
    }

    public long getScanNum() {
        return scanNum;
    }

    public void setScanNum(long scanNum) {
        this.scanNum = scanNum;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
