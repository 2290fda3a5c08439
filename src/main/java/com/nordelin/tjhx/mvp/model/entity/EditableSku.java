/*
 * An editable SKU row with ids, one attribute key and value, prices, inventory, image paths and
 * upload progress, passed between Android components as a Parcelable. Inventory starts at "100" on
 * every construction path except the parcel one, which takes whatever value was written.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class EditableSku implements Parcelable {
    public Long product_id;
    public Long sku_id;
    public String attrKey;
    public String attrValue;
    public String salePrice;
    public String marketPrice;
    /**
     * Prices and inventory are kept as strings, so nothing here checks that they are numeric.
     */
    public String inventory = "100";
    public String path;
    public String ossPath;
    public int progress;

    public EditableSku() {
    }

    /**
     * Builds a default package entry from a zero-based index: skuIndex 0 gives attrValue 套餐1, and
     * skuIndex 2 gives 套餐3.
     */
    public EditableSku(int skuIndex) {
        this.attrKey = "套餐";
        this.attrValue = String.format(Locale.CHINA, "套餐%d", skuIndex + 1);
        inventory = "100";
    }

    protected EditableSku(Parcel in) {
        // Each nullable Long is preceded by a marker byte: 0 means null and no long follows, any
        // other value means the long comes next. This must mirror writeToParcel exactly, or every
        // later field is read from the wrong position.
        if (in.readByte() == 0) {
            product_id = null;
        } else {
            product_id = in.readLong();
        }
        if (in.readByte() == 0) {
            sku_id = null;
        } else {
            sku_id = in.readLong();
        }
        attrKey = in.readString();
        attrValue = in.readString();
        salePrice = in.readString();
        marketPrice = in.readString();
        inventory = in.readString();
        path = in.readString();
        ossPath = in.readString();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (product_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(product_id);
        }
        if (sku_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(sku_id);
        }
        dest.writeString(attrKey);
        dest.writeString(attrValue);
        dest.writeString(salePrice);
        dest.writeString(marketPrice);
        dest.writeString(inventory);
        dest.writeString(path);
        dest.writeString(ossPath);
        dest.writeInt(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditableSku> CREATOR = new Creator<EditableSku>() {
        @Override
        public EditableSku createFromParcel(Parcel in) {
            return new EditableSku(in);
        }

        @Override
        public EditableSku[] newArray(int size) {
            return new EditableSku[size];
        }
    };
}
