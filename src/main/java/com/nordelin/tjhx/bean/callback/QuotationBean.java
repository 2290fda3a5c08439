/*
 * Holds a quotation with an id, a name, a total amount, a creation time and a list of
 * MainQuoteWrapperBean items. It implements Parcelable so it can be passed between Android
 * components, and its Parcel constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuotationBean implements Parcelable {
    private long id;
    private String name;
    private String totalAmount;
    private String createTime;
    private ArrayList<MainQuoteWrapperBean> dataList;

    /**
     * Leaves every field at its default, so the list stays null.
     */
    public QuotationBean() {
    }

    /**
     * Reads in the same order that writeToParcel writes: a long, three strings, then the typed
     * list. Changing one side without the other shifts every later read.
     */
    protected QuotationBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        totalAmount = in.readString();
        createTime = in.readString();
        // createTypedArrayList returns null when writeTypedList wrote a null list, so dataList can
        // come back null.
        dataList = in.createTypedArrayList(MainQuoteWrapperBean.CREATOR);
    }

    public static final Creator<QuotationBean> CREATOR = new Creator<QuotationBean>() {
        @Override
        public QuotationBean createFromParcel(Parcel in) {
            return new QuotationBean(in);
        }

        @Override
        public QuotationBean[] newArray(int size) {
            return new QuotationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(totalAmount);
        dest.writeString(createTime);
        dest.writeTypedList(dataList);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ArrayList<MainQuoteWrapperBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<MainQuoteWrapperBean> dataList) {
        this.dataList = dataList;
    }
}
