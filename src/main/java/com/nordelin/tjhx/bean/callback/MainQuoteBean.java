/*
 * Describes one main quote: an id, a name and its list of SubQuoteBean entries. It can be sent
 * through an Android Parcel and copied from another instance. The parcel constructor reads id,
 * name and list in the same sequence that writeToParcel writes them.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainQuoteBean implements Parcelable {

    private long id;
    private String name;
    private List<SubQuoteBean> subQuotes;

    /**
     * Copies id and name, but shares the source's subQuotes list instead of duplicating it.
     * Changes to the list made through either object are therefore seen by both. A null argument
     * throws NullPointerException.
     */
    public MainQuoteBean(MainQuoteBean bean) {
        this.id = bean.getId();
        this.name = bean.getName();
        this.subQuotes = bean.getSubQuotes();
    }

    public MainQuoteBean() {

    }

    /**
     * The read sequence must stay the same as the write sequence in writeToParcel. A null list
     * written there comes back as null here.
     */
    protected MainQuoteBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        subQuotes = in.createTypedArrayList(SubQuoteBean.CREATOR);
    }

    public static final Creator<MainQuoteBean> CREATOR = new Creator<MainQuoteBean>() {
        @Override
        public MainQuoteBean createFromParcel(Parcel in) {
            return new MainQuoteBean(in);
        }

        @Override
        public MainQuoteBean[] newArray(int size) {
            return new MainQuoteBean[size];
        }
    };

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

    public List<SubQuoteBean> getSubQuotes() {
        return subQuotes;
    }

    public void setSubQuotes(List<SubQuoteBean> subQuotes) {
        this.subQuotes = subQuotes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        // Writes each element with SubQuoteBean's own writeToParcel; a null list is recorded so it
        // reads back as null.
        dest.writeTypedList(subQuotes);
    }
}
