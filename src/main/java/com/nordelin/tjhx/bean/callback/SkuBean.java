/*
 * Holds one SKU's identifier, prices and stock count as plain fields and carries them between
 * Android components through Parcel. Each price is kept in two forms, a long and a String, side by
 * side, and no method converts one into the other. Writing and reading are split between
 * writeToParcel and the protected Parcel constructor, which CREATOR calls; both must handle the
 * same six fields in the same order.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuBean implements Parcelable {
    /**
     * out_sku_id : 101393711
     * sale_price : 1
     * sale_price_value : 0.01
     * market_price : 0
     * market_price_value : 0
     * stock_num : 0
     */
    private long out_sku_id;
    /**
     * sale_price and sale_price_value are independent fields, so setting one leaves the other
     * unchanged; a caller that changes the price must update both.
     */
    private long sale_price;
    private String sale_price_value;
    private long market_price;
    private String market_price_value;
    private long stock_num;



    // 此构造函数用于实现parcelable的Creator
    protected SkuBean(Parcel in) {
        // Reads must mirror writeToParcel exactly: long, long, string, long, string, long.
        // Swapping any pair shifts every later read and yields wrong values rather than an error.
        out_sku_id = in.readLong();
        sale_price = in.readLong();
        sale_price_value = in.readString();
        market_price = in.readLong();
        market_price_value = in.readString();
        stock_num = in.readLong();
    }

    /**
     * Required by the Parcelable contract: the framework looks up this static field to rebuild
     * single objects and arrays, and newArray only allocates empty slots.
     */
    public static final Creator<SkuBean> CREATOR = new Creator<SkuBean>() {
        @Override
        public SkuBean createFromParcel(Parcel in) {
            return new SkuBean(in);
        }

        @Override
        public SkuBean[] newArray(int size) {
            return new SkuBean[size];
        }
    };

    public long getOut_sku_id() {
        return out_sku_id;
    }

    public void setOut_sku_id(long out_sku_id) {
        this.out_sku_id = out_sku_id;
    }

    public long getSale_price() {
        return sale_price;
    }

    public void setSale_price(long sale_price) {
        this.sale_price = sale_price;
    }

    public String getSale_price_value() {
        return sale_price_value;
    }

    public void setSale_price_value(String sale_price_value) {
        this.sale_price_value = sale_price_value;
    }

    public long getMarket_price() {
        return market_price;
    }

    public void setMarket_price(long market_price) {
        this.market_price = market_price;
    }

    public String getMarket_price_value() {
        return market_price_value;
    }

    public void setMarket_price_value(String market_price_value) {
        this.market_price_value = market_price_value;
    }

    public long getStock_num() {
        return stock_num;
    }

    public void setStock_num(long stock_num) {
        this.stock_num = stock_num;
    }

    // 实现describeContents方法:内容接口描述,默认返回0即可。
    @Override
    public int describeContents() {
        return 0;
    }

    // 实现writeToParcel方法:writeToParcel方法包含具体的序列化代码，按构造函数读取的顺序写入各字段
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(out_sku_id);
        parcel.writeLong(sale_price);
        parcel.writeString(sale_price_value);
        parcel.writeLong(market_price);
        parcel.writeString(market_price_value);
        parcel.writeLong(stock_num);
    }
}
