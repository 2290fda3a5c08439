/*
 * Turns a MainQuoteBean into a form for a list that can be expanded and collapsed. It wraps every
 * sub quote in a SubQuoteWrapperBean and adds an expanded flag. The id, name and wrapped list
 * travel through a Parcel, while expanded does not, so any copy rebuilt from a parcel starts
 * collapsed.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MainQuoteWrapperBean implements Parcelable {


    /**
     * 主工序id
     */
    private long mainQuoteId;
    /**
     * 主工序名称
     */
    private String mainQuoteName;
    /**
     * 子工序列表
     */
    private List<SubQuoteWrapperBean> subQuoteList;
    /**
     * 是否展开
     */
    private boolean expanded;

    /**
     * Copies id and name, then builds a new list with one wrapper per sub quote, in the same
     * sequence. If the source list is null, subQuoteList stays null rather than becoming empty; an
     * empty source gives an empty list. expanded starts as false.
     */
    public MainQuoteWrapperBean(@NonNull MainQuoteBean quoteBean) {
        mainQuoteId = quoteBean.getId();
        mainQuoteName = quoteBean.getName();
        if(quoteBean.getSubQuotes() != null ) {
            List<SubQuoteWrapperBean> wrapperBeans = new ArrayList<>();
            // Wraps one to one, so three sub quotes produce three wrappers in the same sequence.
            for (SubQuoteBean subQuoteBean: quoteBean.getSubQuotes()) {
                wrapperBeans.add(new SubQuoteWrapperBean(subQuoteBean));
            }
            subQuoteList = wrapperBeans;
        }
    }

    public MainQuoteWrapperBean() {
    }

    /**
     * Reads the same three values, in the same sequence, that writeToParcel writes. expanded is
     * not read, so it keeps its default of false.
     */
    protected MainQuoteWrapperBean(Parcel in) {
        mainQuoteId = in.readLong();
        mainQuoteName = in.readString();
        subQuoteList = in.createTypedArrayList(SubQuoteWrapperBean.CREATOR);
    }

    public static final Creator<MainQuoteWrapperBean> CREATOR = new Creator<MainQuoteWrapperBean>() {
        @Override
        public MainQuoteWrapperBean createFromParcel(Parcel in) {
            return new MainQuoteWrapperBean(in);
        }

        @Override
        public MainQuoteWrapperBean[] newArray(int size) {
            return new MainQuoteWrapperBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * expanded is omitted on purpose here; it belongs only to the current display and is not part
     * of the data that gets transferred.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mainQuoteId);
        dest.writeString(mainQuoteName);
        dest.writeTypedList(subQuoteList);
    }

    public long getMainQuoteId() {
        return mainQuoteId;
    }

    public void setMainQuoteId(long mainQuoteId) {
        this.mainQuoteId = mainQuoteId;
    }

    public String getMainQuoteName() {
        return mainQuoteName;
    }

    public void setMainQuoteName(String mainQuoteName) {
        this.mainQuoteName = mainQuoteName;
    }

    public List<SubQuoteWrapperBean> getSubQuoteList() {
        return subQuoteList;
    }

    public void setSubQuoteList(List<SubQuoteWrapperBean> subQuoteList) {
        this.subQuoteList = subQuoteList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
