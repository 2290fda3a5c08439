/*
 * Describes one product (id, title, cover image, and sale and market price strings) that can
 * travel between Android components as a Parcelable. writeToParcel and the protected constructor
 * share one field order, and CREATOR is the entry point the Parcel framework uses. Equality and
 * hashing look only at product_id, so two beans with the same id but different titles count as one
 * item in sets, maps and list lookups.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class PlanProductBean implements Parcelable{

    /**
     *    "product_id": 1413764346931611648, // 产品ID
     *         "title": "这是一件上衣，非常的酷", // 标题
     *         "cover_img": 封面图片URL
     *         "sale_price_value_desc": "100.00", // 售价
     *         "market_price_value_desc": "105.00" //市场价
     */

    private long product_id;
    private String title;
    private String cover_img;
    private String sale_price_value_desc;
    private String market_price_value_desc;

    /**
     * Reads a long and then four strings, matching writeToParcel; any change must be made on both
     * sides together.
     */
    protected PlanProductBean(Parcel in) {
        product_id = in.readLong();
        title = in.readString();
        cover_img = in.readString();
        sale_price_value_desc = in.readString();
        market_price_value_desc = in.readString();
    }

    public static final Creator<PlanProductBean> CREATOR = new Creator<PlanProductBean>() {
        @Override
        public PlanProductBean createFromParcel(Parcel in) {
            return new PlanProductBean(in);
        }

        @Override
        public PlanProductBean[] newArray(int size) {
            return new PlanProductBean[size];
        }
    };

    public long getProductId() {
        return product_id;
    }

    public void setProductId(long product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return cover_img;
    }

    public void setCoverImg(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getSale_price_value_desc() {
        return sale_price_value_desc;
    }

    public void setSale_price_value_desc(String sale_price_value_desc) {
        this.sale_price_value_desc = sale_price_value_desc;
    }

    public String getMarket_price_value_desc() {
        return market_price_value_desc;
    }

    public void setMarket_price_value_desc(String market_price_value_desc) {
        this.market_price_value_desc = market_price_value_desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(product_id);
        dest.writeString(title);
        dest.writeString(cover_img);
        dest.writeString(sale_price_value_desc);
        dest.writeString(market_price_value_desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable @org.jetbrains.annotations.Nullable Object obj) {
        // Any PlanProductBean with the same product_id is equal, whatever its other fields hold;
        // for null or any other type the identity check is false, because this is never such an
        // object.
        if(obj instanceof PlanProductBean) {
            return ((PlanProductBean) obj).product_id == this.product_id;
        } else {
            return this == obj;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same formula
        // Long.hashCode uses; e.g. id 1 and id 4294967296 both give 1. Equal ids therefore always
        // share a hash.
        return (int) (product_id ^ (product_id >>> 32));
    }
}
