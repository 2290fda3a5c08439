/*
 * Wraps one quote item with a quantity and a subtotal so it can be passed through Parcel. An
 * instance starts empty, is filled from a SubQuoteBean with a quantity of one, or is rebuilt from
 * a Parcel by CREATOR, and writeToParcel mirrors that constructor field for field. Prices and
 * subtotal are kept as strings, and no method computes the subtotal from the price and the count.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SubQuoteWrapperBean implements Parcelable {


    /**
     * subQuoteId : 2
     * subQuoteName : 门口保开门
     * subQuoteUnitPrice : 60
     * subQuoteUnit : 元/次
     * subQuoteCnt : 3
     * subQuoteProcessDescription : 门头没有logo等识别标志
     * subTotalAmount : 180
     */

    private long subQuoteId;
    private String subQuoteName;
    private String subQuoteUnitPrice;
    private String subQuoteUnit;
    private long subQuoteCnt;
    private String subQuoteProcessDescription;
    private String subTotalAmount;


    /**
     * Leaves every field at its default: zero for the id and count, null for every string.
     */
    public SubQuoteWrapperBean() {
    }

    /**
     * Starts the line at quantity one, so the subtotal equals the unit price; for a unit price of
     * "60" both fields become "60". The argument must not be null, because its getters are called
     * straight away.
     */
    public SubQuoteWrapperBean(@NonNull SubQuoteBean quoteBean) {
        this.subQuoteId = quoteBean.getId();
        this.subQuoteName = quoteBean.getName();
        this.subQuoteUnitPrice = quoteBean.getUnitPrice();
        this.subQuoteUnit = quoteBean.getUnit();
        // The count and subtotal set here agree only while the count stays at one.
        this.subQuoteCnt = 1;
        this.subQuoteProcessDescription = quoteBean.getProcessDescription();
        this.subTotalAmount = quoteBean.getUnitPrice();
    }

    // 此构造函数用于实现parcelable的Creator
    protected SubQuoteWrapperBean(Parcel in) {
        // Reads in the same order writeToParcel writes: long, three strings, long, two strings. A
        // change to either side must be copied to the other.
        subQuoteId = in.readLong();
        subQuoteName = in.readString();
        subQuoteUnitPrice = in.readString();
        subQuoteUnit = in.readString();
        subQuoteCnt = in.readLong();
        subQuoteProcessDescription = in.readString();
        subTotalAmount = in.readString();
    }

    public static final Creator<SubQuoteWrapperBean> CREATOR = new Creator<SubQuoteWrapperBean>() {
        @Override
        public SubQuoteWrapperBean createFromParcel(Parcel in) {
            return new SubQuoteWrapperBean(in);
        }

        @Override
        public SubQuoteWrapperBean[] newArray(int size) {
            return new SubQuoteWrapperBean[size];
        }
    };

    public long getSubQuoteId() {
        return subQuoteId;
    }

    public void setSubQuoteId(long subQuoteId) {
        this.subQuoteId = subQuoteId;
    }

    public String getSubQuoteName() {
        return subQuoteName;
    }

    public void setSubQuoteName(String subQuoteName) {
        this.subQuoteName = subQuoteName;
    }

    public String getSubQuoteUnitPrice() {
        return subQuoteUnitPrice;
    }

    public void setSubQuoteUnitPrice(String subQuoteUnitPrice) {
        this.subQuoteUnitPrice = subQuoteUnitPrice;
    }

    public String getSubQuoteUnit() {
        return subQuoteUnit;
    }

    public void setSubQuoteUnit(String subQuoteUnit) {
        this.subQuoteUnit = subQuoteUnit;
    }

    public long getSubQuoteCnt() {
        return subQuoteCnt;
    }

    /**
     * Changing the count does not update subTotalAmount; a caller raising it to 3 with a unit
     * price of "60" must set the subtotal to "180" itself.
     */
    public void setSubQuoteCnt(long subQuoteCnt) {
        this.subQuoteCnt = subQuoteCnt;
    }

    public String getSubQuoteProcessDescription() {
        return subQuoteProcessDescription;
    }

    public void setSubQuoteProcessDescription(String subQuoteProcessDescription) {
        this.subQuoteProcessDescription = subQuoteProcessDescription;
    }

    public String getSubTotalAmount() {
        return subTotalAmount;
    }

    public void setSubTotalAmount(String subTotalAmount) {
        this.subTotalAmount = subTotalAmount;
    }

    // 实现describeContents方法:内容接口描述,默认返回0即可。
    @Override
    public int describeContents() {
        return 0;
    }

    // 实现writeToParcel方法:writeToParcel方法包含具体的序列化代码，按构造函数读取的顺序写入各字段
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(subQuoteId);
        parcel.writeString(subQuoteName);
        parcel.writeString(subQuoteUnitPrice);
        parcel.writeString(subQuoteUnit);
        parcel.writeLong(subQuoteCnt);
        parcel.writeString(subQuoteProcessDescription);
        parcel.writeString(subTotalAmount);
    }
}
