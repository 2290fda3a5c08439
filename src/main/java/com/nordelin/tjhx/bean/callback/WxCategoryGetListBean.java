/*
 * One node of a category tree, holding its own id, the value in f_cat_id, a name, and a list of
 * child nodes of the same type. Writing and reading recurse through the children, with each child
 * using this class's writeToParcel and CREATOR.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 类目表
 */
public class WxCategoryGetListBean implements Parcelable {
    private long cat_id;
    private long f_cat_id;
    private String name;

    private List<WxCategoryGetListBean> subCategories;

    protected WxCategoryGetListBean(Parcel in) {
        cat_id = in.readLong();
        f_cat_id = in.readLong();
        name = in.readString();
        // createTypedArrayList with this class's CREATOR rebuilds each child, and each child in
        // turn reads its own children, so a tree of any depth is restored. A list written as null
        // reads back as null.
        subCategories = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<WxCategoryGetListBean> CREATOR = new Creator<WxCategoryGetListBean>() {
        @Override
        public WxCategoryGetListBean createFromParcel(Parcel in) {
            return new WxCategoryGetListBean(in);
        }

        @Override
        public WxCategoryGetListBean[] newArray(int size) {
            return new WxCategoryGetListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(cat_id);
        dest.writeLong(f_cat_id);
        dest.writeString(name);

        // The children must form a tree without cycles. Each child's writeToParcel is called in
        // turn, so a node that led back to itself would recurse without end.
        dest.writeTypedList(subCategories);
    }

    public long getCat_id() {
        return cat_id;
    }

    public void setCat_id(long cat_id) {
        this.cat_id = cat_id;
    }

    public long getF_cat_id() {
        return f_cat_id;
    }

    public void setF_cat_id(long f_cat_id) {
        this.f_cat_id = f_cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WxCategoryGetListBean> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<WxCategoryGetListBean> subCategories) {
        this.subCategories = subCategories;
    }
}
