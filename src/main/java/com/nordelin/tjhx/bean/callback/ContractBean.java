/*
 * Holds one contract signing record: ids and names of a businessman and a customer, a quote id and
 * name, the signing time, amounts, a signed document url, and a state with its description. It
 * implements Parcelable by writing the fourteen fields in declaration order and reading them back
 * in the same order. Ids are longs and everything else travels as a string, amounts included, so
 * no numeric parsing or rounding happens here.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractBean implements Parcelable {

    private long signingId;
    private String signingTime;
    /**
     * Money amounts are strings, so they keep whatever text form they arrive in. Any arithmetic
     * needs parsing by the caller.
     */
    private String signingTotalAmount;
    private String signedUrl;
    /**
     * The state is a free string rather than an enum or int, so no set of allowed values is
     * checked here; stateDesc carries its description.
     */
    private String state;
    private String stateDesc;
    private long businessmanUid;
    private String businessmanName;
    private long customerUid;
    private String customerName;
    private long quoteManagementId;
    private String quoteManagementName;
    private String totalTradeFee;
    private String totalUnTradeFee;

    /**
     * Reads in the same order writeToParcel writes. The four longs sit at positions 1, 7, 9 and 11
     * of 14, and reading a long where a string was written would corrupt every later field.
     */
    protected ContractBean(Parcel in) {
        signingId = in.readLong();
        signingTime = in.readString();
        signingTotalAmount = in.readString();
        signedUrl = in.readString();
        state = in.readString();
        stateDesc = in.readString();
        businessmanUid = in.readLong();
        businessmanName = in.readString();
        customerUid = in.readLong();
        customerName = in.readString();
        quoteManagementId = in.readLong();
        quoteManagementName = in.readString();
        totalTradeFee = in.readString();
        totalUnTradeFee = in.readString();
    }

    /**
     * Android finds this factory by the name CREATOR. createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<ContractBean> CREATOR = new Creator<ContractBean>() {
        @Override
        public ContractBean createFromParcel(Parcel in) {
            return new ContractBean(in);
        }

        @Override
        public ContractBean[] newArray(int size) {
            return new ContractBean[size];
        }
    };

    public long getSigningId() {
        return signingId;
    }

    public void setSigningId(long signingId) {
        this.signingId = signingId;
    }

    public String getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(String signingTime) {
        this.signingTime = signingTime;
    }

    public String getSigningTotalAmount() {
        return signingTotalAmount;
    }

    public void setSigningTotalAmount(String signingTotalAmount) {
        this.signingTotalAmount = signingTotalAmount;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public long getBusinessmanUid() {
        return businessmanUid;
    }

    public void setBusinessmanUid(long businessmanUid) {
        this.businessmanUid = businessmanUid;
    }

    public String getBusinessmanName() {
        return businessmanName;
    }

    public void setBusinessmanName(String businessmanName) {
        this.businessmanName = businessmanName;
    }

    public long getCustomerUid() {
        return customerUid;
    }

    public void setCustomerUid(long customerUid) {
        this.customerUid = customerUid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public long getQuoteManagementId() {
        return quoteManagementId;
    }

    public void setQuoteManagementId(long quoteManagementId) {
        this.quoteManagementId = quoteManagementId;
    }

    public String getQuoteManagementName() {
        return quoteManagementName;
    }

    public void setQuoteManagementName(String quoteManagementName) {
        this.quoteManagementName = quoteManagementName;
    }

    public String getTotalTradeFee() {
        return totalTradeFee;
    }

    public void setTotalTradeFee(String totalTradeFee) {
        this.totalTradeFee = totalTradeFee;
    }

    public String getTotalUnTradeFee() {
        return totalUnTradeFee;
    }

    public void setTotalUnTradeFee(String totalUnTradeFee) {
        this.totalUnTradeFee = totalUnTradeFee;
    }

    /**
     * Zero signals no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. This order is the format the constructor expects, so edits
     * must be mirrored there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(signingId);
        parcel.writeString(signingTime);
        parcel.writeString(signingTotalAmount);
        parcel.writeString(signedUrl);
        parcel.writeString(state);
        parcel.writeString(stateDesc);
        parcel.writeLong(businessmanUid);
        parcel.writeString(businessmanName);
        parcel.writeLong(customerUid);
        parcel.writeString(customerName);
        parcel.writeLong(quoteManagementId);
        parcel.writeString(quoteManagementName);
        parcel.writeString(totalTradeFee);
        parcel.writeString(totalUnTradeFee);
    }
}
