/*
 * Parcelable stock unit of one product: its own optional id, the product id, a thumbnail URL,
 * supply, sale and market prices, a stock count and a list of Attr values. Prices and stock are
 * plain longs, and no unit or range is checked here.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;

import java.util.List;

public class SKU implements Parcelable {
    /**
     * Boxed Long, so a unit without an id can carry null. writeValue and readValue keep that null
     * across a Parcel, which writeLong could not.
     */
    private Long sku_id;
    private long product_id;
    private String thumb_img;
    private long supply_price;
    private long sale_price;
    private long market_price;
    private long stock_num;
    private List<Attr> sku_attrs;

    /**
     * Leaves sku_id, thumb_img and sku_attrs null and every number at 0.
     */
    public SKU() {
    }

    /**
     * Reads in exactly writeToParcel's order, with the attribute list last.
     */
    protected SKU(Parcel in) {
        sku_id = (Long) in.readValue(Long.class.getClassLoader());
        product_id = in.readLong();
        thumb_img = in.readString();
        supply_price = in.readLong();
        sale_price = in.readLong();
        market_price = in.readLong();
        stock_num = in.readLong();
        // The list is rebuilt through Attr.CREATOR, so Attr must stay Parcelable with a CREATOR
        // field. A null list written by writeTypedList reads back as null, not as an empty list.
        sku_attrs = in.createTypedArrayList(Attr.CREATOR);
    }

    public static final Creator<SKU> CREATOR = new Creator<SKU>() {
        @Override
        public SKU createFromParcel(Parcel in) {
            return new SKU(in);
        }

        @Override
        public SKU[] newArray(int size) {
            return new SKU[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sku_id);
        dest.writeLong(product_id);
        dest.writeString(thumb_img);
        dest.writeLong(supply_price);
        dest.writeLong(sale_price);
        dest.writeLong(market_price);
        dest.writeLong(stock_num);
        dest.writeTypedList(sku_attrs);
    }

    public Long getSku_id() {
        return sku_id;
    }

    public void setSku_id(Long sku_id) {
        this.sku_id = sku_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public long getSupply_price() {
        return supply_price;
    }

    public void setSupply_price(long supply_price) {
        this.supply_price = supply_price;
    }

    public long getSale_price() {
        return sale_price;
    }

    public void setSale_price(long sale_price) {
        this.sale_price = sale_price;
    }

    public long getMarket_price() {
        return market_price;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public long getStock_num() {
        return stock_num;
    }

    public void setStock_num(long stock_num) {
        this.stock_num = stock_num;
    }

    public List<Attr> getSku_attrs() {
        return sku_attrs;
    }

    public void setSku_attrs(List<Attr> sku_attrs) {
        this.sku_attrs = sku_attrs;
    }
}
