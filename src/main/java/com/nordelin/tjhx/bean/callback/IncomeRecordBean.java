/*
 * One income record that can travel in an Android Parcel, holding ids, a trade time, amounts,
 * party names, goods and works names, task and advertising details, and shoot totals. The Parcel
 * constructor and writeToParcel read and write the fields in the same order. CREATOR rebuilds
 * instances from a Parcel through that constructor. Apart from that, the class is plain getters
 * and setters with no checks.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel, so new IncomeRecordBean() with no arguments does not
 * compile, and code outside this package and its subclasses gets instances through CREATOR.
 */
public class IncomeRecordBean implements Parcelable {
    /**
     * outTradeNo, transactionId and tradeTime are Strings and may be null; Parcel writeString and
     * readString carry null through unchanged.
     */
    private String outTradeNo;
    private String transactionId;
    private String tradeTime;
    /**
     * tradeFee, takerTradeFee and returnAmount are doubles and travel through writeDouble and
     * readDouble, so a null value cannot arise for them.
     */
    private double tradeFee;
    private double takerTradeFee;
    private double returnAmount;
    /**
     * returnAmountDesc and returnRatio are text beside the numeric returnAmount; none of them is
     * computed from the others here.
     */
    private String returnAmountDesc;
    private String returnRatio;
    private String returnDesc;
    private String discountRateDesc;
    /**
     * buyerName, sellerName, customerName, ownerName and demanderName are independent Strings,
     * with no link between them enforced here.
     */
    private String buyerName;
    private String sellerName;
    private String customerName;
    private String ownerName;
    private String demanderName;
    private String goodsName;
    private String goodsNames;
    private String worksName;
    /**
     * worksPromotion1stReturnAmount is the only double between the String fields worksName and
     * taskName, so the position of its readDouble and writeDouble calls must match exactly.
     */
    private double worksPromotion1stReturnAmount;
    private String taskName;
    private String taskEndTime;
    private String recvTaskScanFee;
    private String advertisingRegion;
    private String advertisingTime;
    /**
     * Each shoot total is a double, paired with a detail String; the totals are not derived from
     * the details.
     */
    private double shootTotal;
    private double shootVersionTotal;
    private String shootVersionDetail;
    private double shootSynthetiseTotal;
    private String shootSynthetiseDetail;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with the same type per
     * position. Parcel data carries no field names, so a mismatch shifts every later field. For
     * example, if a new String is written after tradeTime but not read here, tradeFee would try to
     * read that String's bytes as a double.
     */
    protected IncomeRecordBean(Parcel in) {
        outTradeNo = in.readString();
        transactionId = in.readString();
        tradeTime = in.readString();
        // readDouble here must match writeDouble in writeToParcel for tradeFee. Swapping it to
        // readString would misread this field and every field after it.
        tradeFee = in.readDouble();
        takerTradeFee = in.readDouble();
        returnAmount = in.readDouble();
        returnAmountDesc = in.readString();
        returnRatio = in.readString();
        returnDesc = in.readString();
        discountRateDesc = in.readString();
        buyerName = in.readString();
        sellerName = in.readString();
        customerName = in.readString();
        ownerName = in.readString();
        demanderName = in.readString();
        goodsName = in.readString();
        goodsNames = in.readString();
        worksName = in.readString();
        // This read must come after worksName and before taskName, the same place it is written.
        worksPromotion1stReturnAmount = in.readDouble();
        taskName = in.readString();
        taskEndTime = in.readString();
        recvTaskScanFee = in.readString();
        advertisingRegion = in.readString();
        advertisingTime = in.readString();
        shootTotal = in.readDouble();
        shootVersionTotal = in.readDouble();
        shootVersionDetail = in.readString();
        shootSynthetiseTotal = in.readDouble();
        // This is the last read, matching the last write of shootSynthetiseDetail; any new field
        // goes after it in both methods.
        shootSynthetiseDetail = in.readString();
    }

    /**
     * Android finds this by name; it must be public static final and called CREATOR for the
     * Parcelable machinery to rebuild the bean.
     */
    public static final Creator<IncomeRecordBean> CREATOR = new Creator<IncomeRecordBean>() {
        @Override
        public IncomeRecordBean createFromParcel(Parcel in) {
            // This hands the Parcel to the protected constructor, which is how instances are made
            // from parcelled data.
            return new IncomeRecordBean(in);
        }

        @Override
        public IncomeRecordBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new IncomeRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every field is a String or a double.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the constructor reads the same fields in the
        // same sequence, and the flags argument does not change what is written.
        dest.writeString(outTradeNo);
        dest.writeString(transactionId);
        dest.writeString(tradeTime);
        dest.writeDouble(tradeFee);
        dest.writeDouble(takerTradeFee);
        dest.writeDouble(returnAmount);
        dest.writeString(returnAmountDesc);
        dest.writeString(returnRatio);
        dest.writeString(returnDesc);
        dest.writeString(discountRateDesc);
        dest.writeString(buyerName);
        dest.writeString(sellerName);
        dest.writeString(customerName);
        dest.writeString(ownerName);
        dest.writeString(demanderName);
        dest.writeString(goodsName);
        dest.writeString(goodsNames);
        dest.writeString(worksName);
        // This sits between worksName and taskName, mirroring the read position in the
        // constructor.
        dest.writeDouble(worksPromotion1stReturnAmount);
        dest.writeString(taskName);
        dest.writeString(taskEndTime);
        dest.writeString(recvTaskScanFee);
        dest.writeString(advertisingRegion);
        dest.writeString(advertisingTime);
        dest.writeDouble(shootTotal);
        dest.writeDouble(shootVersionTotal);
        dest.writeString(shootVersionDetail);
        dest.writeDouble(shootSynthetiseTotal);
        // The final write; any new field is appended after this line and after the matching final
        // read.
        dest.writeString(shootSynthetiseDetail);
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public double getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(double tradeFee) {
        this.tradeFee = tradeFee;
    }

    public double getTakerTradeFee() {
        return takerTradeFee;
    }

    public void setTakerTradeFee(double takerTradeFee) {
        this.takerTradeFee = takerTradeFee;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getReturnAmountDesc() {
        return returnAmountDesc;
    }

    public void setReturnAmountDesc(String returnAmountDesc) {
        this.returnAmountDesc = returnAmountDesc;
    }

    public String getReturnRatio() {
        return returnRatio;
    }

    public void setReturnRatio(String returnRatio) {
        this.returnRatio = returnRatio;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getDiscountRateDesc() {
        return discountRateDesc;
    }

    public void setDiscountRateDesc(String discountRateDesc) {
        this.discountRateDesc = discountRateDesc;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDemanderName() {
        return demanderName;
    }

    public void setDemanderName(String demanderName) {
        this.demanderName = demanderName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNames() {
        return goodsNames;
    }

    public void setGoodsNames(String goodsNames) {
        this.goodsNames = goodsNames;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public double getWorksPromotion1stReturnAmount() {
        return worksPromotion1stReturnAmount;
    }

    public void setWorksPromotion1stReturnAmount(double worksPromotion1stReturnAmount) {
        this.worksPromotion1stReturnAmount = worksPromotion1stReturnAmount;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getRecvTaskScanFee() {
        return recvTaskScanFee;
    }

    public void setRecvTaskScanFee(String recvTaskScanFee) {
        this.recvTaskScanFee = recvTaskScanFee;
    }

    public String getAdvertisingRegion() {
        return advertisingRegion;
    }

    public void setAdvertisingRegion(String advertisingRegion) {
        this.advertisingRegion = advertisingRegion;
    }

    public String getAdvertisingTime() {
        return advertisingTime;
    }

    public void setAdvertisingTime(String advertisingTime) {
        this.advertisingTime = advertisingTime;
    }

    public double getShootTotal() {
        return shootTotal;
    }

    public void setShootTotal(double shootTotal) {
        this.shootTotal = shootTotal;
    }

    public double getShootVersionTotal() {
        return shootVersionTotal;
    }

    public void setShootVersionTotal(double shootVersionTotal) {
        this.shootVersionTotal = shootVersionTotal;
    }

    public String getShootVersionDetail() {
        return shootVersionDetail;
    }

    public void setShootVersionDetail(String shootVersionDetail) {
        this.shootVersionDetail = shootVersionDetail;
    }

    public double getShootSynthetiseTotal() {
        return shootSynthetiseTotal;
    }

    public void setShootSynthetiseTotal(double shootSynthetiseTotal) {
        this.shootSynthetiseTotal = shootSynthetiseTotal;
    }

    public String getShootSynthetiseDetail() {
        return shootSynthetiseDetail;
    }

    public void setShootSynthetiseDetail(String shootSynthetiseDetail) {
        this.shootSynthetiseDetail = shootSynthetiseDetail;
    }
}
