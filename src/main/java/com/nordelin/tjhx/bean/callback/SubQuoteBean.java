/*
 * Holds one quote line with a checked flag and implements Parcelable so instances can be passed
 * between Android components in Intents or Bundles. writeToParcel writes the six fields in a fixed
 * order, and the Parcel constructor reads them back in that same order, with CREATOR routing the
 * framework's reads through that constructor. The two sequences must stay aligned: adding,
 * removing or reordering a field on one side only shifts every later read onto the wrong value.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class SubQuoteBean implements Parcelable {
    private long id;
    private String name;
    private String unit;
    /**
     * Held as text, so the price is neither parsed nor rounded here.
     */
    private String unitPrice;
    private String processDescription;
    private boolean checked;

    protected SubQuoteBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        unit = in.readString();
        unitPrice = in.readString();
        processDescription = in.readString();
        // The boolean travels as one byte: true is written as 1 and read back as 1 != 0, which is
        // true, and false is written as 0 and read back as false; any nonzero byte would also read
        // as true.
        checked = in.readByte() != 0;
    }

    public static final Creator<SubQuoteBean> CREATOR = new Creator<SubQuoteBean>() {
        @Override
        public SubQuoteBean createFromParcel(Parcel in) {
            return new SubQuoteBean(in);
        }

        @Override
        public SubQuoteBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays of this type.
            return new SubQuoteBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no special content such as file descriptors is flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(unit);
        dest.writeString(unitPrice);
        dest.writeString(processDescription);
        dest.writeByte((byte) (checked ? 1 : 0));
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProcessDescription() {
        return processDescription;
    }

    public void setProcessDescription(String processDescription) {
        this.processDescription = processDescription;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
