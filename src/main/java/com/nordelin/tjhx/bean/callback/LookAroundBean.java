/*
 * Holds the data for one 3D model shown in a "look around" view, on top of the fields it inherits
 * from ModelFullScreenBean: profile, counters, tags, price text, store links and rebate text. It
 * can be passed between Android components as a Parcelable, and it can be placed on a clustered
 * map as a ClusterItem. The parcel constructor and writeToParcel each handle the superclass fields
 * first and then this class's fields in one fixed sequence, so the two must always be changed
 * together. The cluster methods take the position, title and key from the inherited latitude,
 * longitude, modelName and uid fields.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterItem;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * @Description 3d模型周边的数据
 */

public class LookAroundBean extends ModelFullScreenBean implements ClusterItem, Parcelable {

    /**
     * 模型简介
     */
    private String profile;
    /**
     * 模型折扣文本
     */
    private String discountDesc;
    /**
     * 浏览量
     */
    private long pv;
    /**
     * 模型认证身份（个人或公司）
     */
    private String authIdentity;
    /**
     * 租用份数
     */
    private long rentingNum;
    /**
     * 实现上架作品数
     */
    private long onlineWorksNum;
    /**
     * 图片数量
     */
    private long totalNum;
    /**
     * 通过审核的作品
     */
    private long passWorksNum;
    /**
     * 直线距离
     */
    private String linearDist;
    /**
     * 是否为VR
     */
    private boolean isVR;
    /**
     * 标签
     */
    private List<String> tags;
    /**
     * 价格标签
     */
    private String priceTag;
    /**
     * 规格
     */
    private String modelSummary;

    /**
     * 微店
     */
    private WxStoreBean wxStore;
    /**
     * 实体店
     */
    private List<BindingProductBean> bindingProducts;
    /**
     * 实体店点击链接
     */
    private String bindingProductsPath;
    /**
     * 微小店
     */
    private String productsPath;
    /**
     * 代货返佣比例
     */
    private String daihuoReturnRatio;
    /**
     * 带货返用文本
     */
    private String daihuoReturnRatioDesc;

    /**
     * Cache for the cluster position. getClusterPosition builds it from latitude and longitude the
     * first time it is called. It is not written to the parcel, so a copy rebuilt from a parcel
     * starts with null here and builds its position again on first use.
     */
    private LatLng latLng;

    /**
     * Restores an instance in the same sequence writeToParcel uses. super(in) has to consume the
     * superclass fields first. If any read is added, dropped or moved without the matching write,
     * every read after it takes the wrong bytes.
     */
    protected LookAroundBean(Parcel in) {
        super(in);
        profile = in.readString();
        discountDesc = in.readString();
        pv = in.readLong();
        authIdentity = in.readString();
        rentingNum = in.readLong();
        onlineWorksNum = in.readLong();
        totalNum = in.readLong();
        passWorksNum = in.readLong();
        linearDist = in.readString();
        // The flag is stored as a single byte, written as 1 for true and 0 for false. Any nonzero
        // byte reads back as true.
        isVR = in.readByte() != 0;
        // Pairs with writeStringList. If the written list was null, this returns null rather than
        // an empty list.
        tags = in.createStringArrayList();
        priceTag = in.readString();
        modelSummary = in.readString();
        // Uses WxStoreBean's class loader so the parcel can find the concrete class when it
        // recreates the stored object. Pairs with writeParcelable.
        wxStore = in.readParcelable(WxStoreBean.class.getClassLoader());
        // Rebuilds each element through BindingProductBean.CREATOR. If the written list was null,
        // this returns null.
        bindingProducts = in.createTypedArrayList(BindingProductBean.CREATOR);
        bindingProductsPath = in.readString();
        productsPath = in.readString();
        daihuoReturnRatio = in.readString();
        daihuoReturnRatioDesc = in.readString();
    }

    /**
     * The Android parcel framework looks up this static CREATOR to rebuild instances and arrays.
     * Both single objects and arrays go through the parcel constructor above.
     */
    public static final Creator<LookAroundBean> CREATOR = new Creator<LookAroundBean>() {
        @Override
        public LookAroundBean createFromParcel(Parcel in) {
            return new LookAroundBean(in);
        }

        @Override
        public LookAroundBean[] newArray(int size) {
            return new LookAroundBean[size];
        }
    };

    /**
     * Writes the superclass fields first, then this class's fields in the sequence the parcel
     * constructor reads them. latLng is deliberately left out, because it can be rebuilt from the
     * coordinates.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(profile);
        dest.writeString(discountDesc);
        dest.writeLong(pv);
        dest.writeString(authIdentity);
        dest.writeLong(rentingNum);
        dest.writeLong(onlineWorksNum);
        dest.writeLong(totalNum);
        dest.writeLong(passWorksNum);
        dest.writeString(linearDist);
        dest.writeByte((byte) (isVR ? 1 : 0));
        dest.writeStringList(tags);
        dest.writeString(priceTag);
        dest.writeString(modelSummary);
        dest.writeParcelable(wxStore, flags);
        dest.writeTypedList(bindingProducts);
        dest.writeString(bindingProductsPath);
        dest.writeString(productsPath);
        dest.writeString(daihuoReturnRatio);
        dest.writeString(daihuoReturnRatioDesc);
    }

    /**
     * Returns 0 to declare that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public String getAuthIdentity() {
        return authIdentity;
    }

    public void setAuthIdentity(String authIdentity) {
        this.authIdentity = authIdentity;
    }

    public long getRentingNum() {
        return rentingNum;
    }

    public void setRentingNum(long rentingNum) {
        this.rentingNum = rentingNum;
    }

    public long getOnlineWorksNum() {
        return onlineWorksNum;
    }

    public void setOnlineWorksNum(long onlineWorksNum) {
        this.onlineWorksNum = onlineWorksNum;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public long getPassWorksNum() {
        return passWorksNum;
    }

    public void setPassWorksNum(long passWorksNum) {
        this.passWorksNum = passWorksNum;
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

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public String getModelSummary() {
        return modelSummary;
    }

    public void setModelSummary(String modelSummary) {
        this.modelSummary = modelSummary;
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

    public String getBindingProductsPath() {
        return bindingProductsPath;
    }

    public void setBindingProductsPath(String bindingProductsPath) {
        this.bindingProductsPath = bindingProductsPath;
    }

    public String getProductsPath() {
        return productsPath;
    }

    public void setProductsPath(String productsPath) {
        this.productsPath = productsPath;
    }

    public String getDaihuoReturnRatio() {
        return daihuoReturnRatio;
    }

    public void setDaihuoReturnRatio(String daihuoReturnRatio) {
        this.daihuoReturnRatio = daihuoReturnRatio;
    }

    public String getDaihuoReturnRatioDesc() {
        return daihuoReturnRatioDesc;
    }

    public void setDaihuoReturnRatioDesc(String daihuoReturnRatioDesc) {
        this.daihuoReturnRatioDesc = daihuoReturnRatioDesc;
    }

    /**
     * Builds the LatLng lazily on the first call and returns that same object on later calls.
     * Example: if latitude and longitude are set and then this is called twice, only one LatLng is
     * created, and both calls return it.
     */
    @Override
    public LatLng getClusterPosition() {
        if(latLng == null) {
            latLng = new LatLng(latitude, longitude, false);
        }
        return latLng;
    }

    /**
     * The map cluster uses the inherited modelName as the item's title.
     */
    @Override
    public String getClusterTitle() {
        return modelName;
    }

    /**
     * The inherited uid serves as the cluster key, so two items with the same uid get the same
     * key.
     */
    @Override
    public long getClusterHashCode() {
        return uid;
    }
}
