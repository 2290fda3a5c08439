package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;

import java.util.List;

/**
 * A work the user left a footmark on. Its parcel part follows the superclass part and carries
 * detailLink.
 */
public class FootmarkBean extends ModelFullScreenBean {
    /**
     * These fields are parcelled after the superclass part in declaration order, and detailLink is
     * written last.
     */
    private long footmarkId;
    private String createTime;
    private String linearDist;
    private boolean isVR;
    private String productsPath;
    private WxStoreBean wxStore;
    private List<BindingProductBean> bindingProducts;

    /**
     * super(in) must run first because the superclass reads its own fields from the front of the
     * parcel; the reads that follow mirror writeToParcel step for step, and a new field must go at
     * the same position in both methods or every later field reads misaligned bytes.
     */
    protected FootmarkBean(Parcel in) {
        super(in);
        footmarkId = in.readLong();
        createTime = in.readString();
        linearDist = in.readString();
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        isVR = in.readByte() != 0;
        productsPath = in.readString();
        // Passes WxStoreBean's class loader so the nested Parcelable can be found when
        // unparcelling; a null wxStore is written and read back as null.
        wxStore = in.readParcelable(WxStoreBean.class.getClassLoader());
        // BindingProductBean.CREATOR rebuilds each element; a list written as null reads back as
        // null.
        bindingProducts = in.createTypedArrayList(BindingProductBean.CREATOR);
        detailLink = in.readString();
    }

    /**
     * Lets Android rebuild a FootmarkBean from a parcel through the protected constructor.
     */
    public static final Creator<FootmarkBean> CREATOR = new Creator<FootmarkBean>() {
        @Override
        public FootmarkBean createFromParcel(Parcel in) {
            return new FootmarkBean(in);
        }

        @Override
        public FootmarkBean[] newArray(int size) {
            return new FootmarkBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(footmarkId);
        dest.writeString(createTime);
        dest.writeString(linearDist);
        dest.writeByte((byte) (isVR ? 1 : 0));
        dest.writeString(productsPath);
        dest.writeParcelable(wxStore, flags);
        dest.writeTypedList(bindingProducts);
        dest.writeString(detailLink);
    }

    public long getFootmarkId() {
        return footmarkId;
    }

    public void setFootmarkId(long footmarkId) {
        this.footmarkId = footmarkId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLinearDist() {
        return linearDist;
    }

    public void setLinearDist(String linearDist) {
        this.linearDist = linearDist;
    }

    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean VR) {
        isVR = VR;
    }

    public String getProductsPath() {
        return productsPath;
    }

    public void setProductsPath(String productsPath) {
        this.productsPath = productsPath;
    }

    public WxStoreBean getWxStore() {
        return wxStore;
    }

    public void setWxStore(WxStoreBean wxStore) {
        this.wxStore = wxStore;
    }

    public List<BindingProductBean> getBindingProducts() {
        return bindingProducts;
    }

    public void setBindingProducts(List<BindingProductBean> bindingProducts) {
        this.bindingProducts = bindingProducts;
    }
}
