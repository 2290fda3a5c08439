/*
 * A SKU row like EditableSku, but holding a list of Attr entries instead of one key/value pair
 * plus an extra wxPath, made Parcelable for passing between Android components. It has no index
 * constructor, so attrs stays null until assigned.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;

import java.util.List;

public class EditableSkuV2 implements Parcelable {
    public Long product_id;
    public Long sku_id;
    public String salePrice;
    public String marketPrice;
    public String inventory = "100";
    public String path;
    public String ossPath;
    public String wxPath;
    public int progress;
    public List<Attr> attrs;

    public EditableSkuV2() {
    }

    protected EditableSkuV2(Parcel in) {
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
        // The typed list is written right after the two id markers, so it is read here before the
        // strings; Attr.CREATOR rebuilds each element.
        attrs = in.createTypedArrayList(Attr.CREATOR);
        salePrice = in.readString();
        marketPrice = in.readString();
        inventory = in.readString();
        path = in.readString();
        ossPath = in.readString();
        wxPath = in.readString();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a 1 or 0 marker before each nullable id so the reader knows whether a long
        // follows.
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
        // writeTypedList writes a length of -1 for a null attrs, which createTypedArrayList reads
        // back as null.
        dest.writeTypedList(attrs);
        dest.writeString(salePrice);
        dest.writeString(marketPrice);
        dest.writeString(inventory);
        dest.writeString(path);
        dest.writeString(ossPath);
        dest.writeString(wxPath);
        dest.writeInt(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditableSkuV2> CREATOR = new Creator<EditableSkuV2>() {
        @Override
        public EditableSkuV2 createFromParcel(Parcel in) {
            return new EditableSkuV2(in);
        }

        @Override
        public EditableSkuV2[] newArray(int size) {
            return new EditableSkuV2[size];
        }
    };
}
