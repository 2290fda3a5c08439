/*
 * Parcelable product record holding an id, a title, a path, head image URLs, a DescInfo,
 * categories, a custom category description, attributes, a brand id, a minimum price, an edit
 * status, a remark and an ExpressInfo. Lists are written with writeTypedList or writeStringList
 * and nested objects with writeParcelable. The Parcel constructor reads all thirteen fields back
 * in write order.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SPU implements Parcelable {
    private long product_id;
    private String title;
    private String path;
    private List<String> head_img;
    private DescInfo desc_info;
    /**
     * Elements are Cat objects, written with writeTypedList and rebuilt with Cat.CREATOR.
     */
    private List<Cat> cats;
    private String customizedCatsDesc;
    private List<Attr> attrs;
    private long brand_id;
    private long min_price;
    private int edit_status;
    private String product_remark;
    private ExpressInfo express_info;

    /**
     * The only constructor reads from a Parcel, so the order here must match writeToParcel field
     * for field. A mismatch shifts later values into the wrong fields rather than failing at once.
     */
    protected SPU(Parcel in) {
        product_id = in.readLong();
        title = in.readString();
        path = in.readString();
        // Pairs with writeStringList; a null list written there comes back as null.
        head_img = in.createStringArrayList();
        // writeParcelable stores the class name before the content, and readParcelable uses this
        // class loader to find that class. A null desc_info is written and read back as null.
        desc_info = in.readParcelable(DescInfo.class.getClassLoader());
        cats = in.createTypedArrayList(Cat.CREATOR);
        customizedCatsDesc = in.readString();
        attrs = in.createTypedArrayList(Attr.CREATOR);
        brand_id = in.readLong();
        min_price = in.readLong();
        edit_status = in.readInt();
        product_remark = in.readString();
        express_info = in.readParcelable(ExpressInfo.class.getClassLoader());
    }

    public static final Creator<SPU> CREATOR = new Creator<SPU>() {
        @Override
        public SPU createFromParcel(Parcel in) {
            return new SPU(in);
        }

        @Override
        public SPU[] newArray(int size) {
            return new SPU[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(product_id);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeStringList(head_img);
        // Passes flags on to the nested object's own writeToParcel.
        dest.writeParcelable(desc_info, flags);
        dest.writeTypedList(cats);
        dest.writeString(customizedCatsDesc);
        dest.writeTypedList(attrs);
        dest.writeLong(brand_id);
        dest.writeLong(min_price);
        dest.writeInt(edit_status);
        dest.writeString(product_remark);
        dest.writeParcelable(express_info, flags);
    }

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getHead_img() {
        return head_img;
    }

    public void setHead_img(List<String> head_img) {
        this.head_img = head_img;
    }

    public DescInfo getDesc_info() {
        return desc_info;
    }

    public void setDesc_info(DescInfo desc_info) {
        this.desc_info = desc_info;
    }

    public List<Cat> getCats() {
        return cats;
    }

    public void setCats(List<Cat> cats) {
        this.cats = cats;
    }

    public String getCustomizedCatsDesc() {
        return customizedCatsDesc;
    }

    public void setCustomizedCatsDesc(String customizedCatsDesc) {
        this.customizedCatsDesc = customizedCatsDesc;
    }

    public List<Attr> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<Attr> attrs) {
        this.attrs = attrs;
    }

    public long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(long brand_id) {
        this.brand_id = brand_id;
    }

    public long getMin_price() {
        return min_price;
    }

    public void setMin_price(long min_price) {
        this.min_price = min_price;
    }

    public int getEdit_status() {
        return edit_status;
    }

    public void setEdit_status(int edit_status) {
        this.edit_status = edit_status;
    }

    public String getProduct_remark() {
        return product_remark;
    }

    public void setProduct_remark(String product_remark) {
        this.product_remark = product_remark;
    }

    public ExpressInfo getExpress_info() {
        return express_info;
    }
}
