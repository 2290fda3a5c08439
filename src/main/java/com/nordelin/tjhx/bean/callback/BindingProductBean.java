/*
 * Holds one product record with prices, status codes and their text, listing times and its SKU
 * list, and flattens it into an Android Parcel so it can pass between components. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in exactly that
 * order. The two methods must stay aligned, because a Parcel carries no field names and a mismatch
 * silently shifts every later value. The SKU list goes last and is rebuilt through SkuBean's own
 * CREATOR.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BindingProductBean implements Parcelable {

    /**
     * The numeric id is a long and is parcelled with writeLong/readLong, so it keeps its full
     * 64-bit range.
     */
    private long product_id;
    private String title;
    private String sub_title;
    private String cover_img;
    private int status;
    private String status_desc;
    private int edit_status;
    private String edit_status_desc;
    /**
     * Prices come in groups: a raw long number plus a value string and a description string. Each
     * is parcelled separately, and nothing here derives one from another.
     */
    private long min_price;
    private String min_price_value;
    private String min_price_value_desc;
    private long market_price;
    private String market_price_value;
    private String market_price_value_desc;
    private String path;
    private String listing_time;
    private String delisting_time;
    private String model;
    /**
     * writeTypedList writes a null list as a null marker, and createTypedArrayList then returns
     * null. Callers of getSkus must therefore handle null as well as an empty list.
     */
    private List<SkuBean> skus;

    /**
     * Reads the fields in the same order writeToParcel writes them. Adding, removing or reordering
     * a field means changing both methods together.
     */
    protected BindingProductBean(Parcel in) {
        product_id = in.readLong();
        title = in.readString();
        sub_title = in.readString();
        cover_img = in.readString();
        status = in.readInt();
        status_desc = in.readString();
        edit_status = in.readInt();
        edit_status_desc = in.readString();
        min_price = in.readLong();
        min_price_value = in.readString();
        min_price_value_desc = in.readString();
        market_price = in.readLong();
        market_price_value = in.readString();
        market_price_value_desc = in.readString();
        path = in.readString();
        listing_time = in.readString();
        delisting_time = in.readString();
        model = in.readString();
        // This must be the last read, to match the writeTypedList call that ends writeToParcel.
        // Each element is built through SkuBean.CREATOR.
        skus = in.createTypedArrayList(SkuBean.CREATOR);
    }

    /**
     * Android looks up this factory by the name CREATOR. createFromParcel hands the Parcel to the
     * protected constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<BindingProductBean> CREATOR = new Creator<BindingProductBean>() {
        @Override
        public BindingProductBean createFromParcel(Parcel in) {
            return new BindingProductBean(in);
        }

        @Override
        public BindingProductBean[] newArray(int size) {
            return new BindingProductBean[size];
        }
    };

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public int getEdit_status() {
        return edit_status;
    }

    public void setEdit_status(int edit_status) {
        this.edit_status = edit_status;
    }

    public String getEdit_status_desc() {
        return edit_status_desc;
    }

    public void setEdit_status_desc(String edit_status_desc) {
        this.edit_status_desc = edit_status_desc;
    }

    public long getMin_price() {
        return min_price;
    }

    public void setMin_price(long min_price) {
        this.min_price = min_price;
    }

    public String getMin_price_value() {
        return min_price_value;
    }

    public void setMin_price_value(String min_price_value) {
        this.min_price_value = min_price_value;
    }

    public String getMin_price_value_desc() {
        return min_price_value_desc;
    }

    public void setMin_price_value_desc(String min_price_value_desc) {
        this.min_price_value_desc = min_price_value_desc;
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

    public String getMarket_price_value_desc() {
        return market_price_value_desc;
    }

    public void setMarket_price_value_desc(String market_price_value_desc) {
        this.market_price_value_desc = market_price_value_desc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getListing_time() {
        return listing_time;
    }

    public void setListing_time(String listing_time) {
        this.listing_time = listing_time;
    }

    public String getDelisting_time() {
        return delisting_time;
    }

    public void setDelisting_time(String delisting_time) {
        this.delisting_time = delisting_time;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it show in this bean.
     */
    public List<SkuBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuBean> skus) {
        this.skus = skus;
    }

    /**
     * Zero signals no special contents, such as file descriptors, in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. The order of writes is the format the Parcel constructor reads
     * back, so any change here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(product_id);
        parcel.writeString(title);
        parcel.writeString(sub_title);
        parcel.writeString(cover_img);
        parcel.writeInt(status);
        parcel.writeString(status_desc);
        parcel.writeInt(edit_status);
        parcel.writeString(edit_status_desc);
        parcel.writeLong(min_price);
        parcel.writeString(min_price_value);
        parcel.writeString(min_price_value_desc);
        parcel.writeLong(market_price);
        parcel.writeString(market_price_value);
        parcel.writeString(market_price_value_desc);
        parcel.writeString(path);
        parcel.writeString(listing_time);
        parcel.writeString(delisting_time);
        parcel.writeString(model);
        parcel.writeTypedList(skus);
    }
}
