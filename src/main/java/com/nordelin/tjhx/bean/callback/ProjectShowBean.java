/*
 * Holds the display data for one project and passes it between Android components as a Parcelable,
 * built either from a ProjectDetailBean or from a Parcel. The ProjectDetailBean constructor hands
 * the bean to the superclass, then copies nine of its own fields. The other fields keep Java
 * defaults (null, false or 0) until a setter fills them. writeToParcel writes the superclass state
 * first and then this class's fields in a fixed order, and the Parcel constructor reads them back
 * in that same order, so the two must always be changed together.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelin.tjhx.mvp.model.entity.ModelSummary;

import java.util.List;

/**
 * 项目展示详情
 *
 */
public class ProjectShowBean extends ModelFullScreenBean implements Parcelable {
    //构造

    public ProjectShowBean(ProjectDetailBean bean){
        super(bean);
        // The fields not copied here are purchasable, linearDist, onLined, openInOfficial,
        // mapOnline, status, topEnabled, note, wxStore, bindingProducts, both paths,
        // authorizeEnabled and both ratio fields, so a bean built this way reports false, 0 or
        // null for them.
        createTime = bean.getCreateTime();
        briefDesc = bean.getBriefDesc();
        pv = bean.getPv();
        adCode = bean.getAdCode();
        coverWidth = bean.getCoverWidth();
        coverHeight = bean.getCoverHeight();
        openInMarket = bean.isOpenInMarket();
        isVR = bean.isVR();
        // Whatever list the getter returns is stored as is, with no copy made here.
        modelSummaries = bean.getModelSummaries();
    }


    /**
     * createTime : 创建时间
     * briefDesc : 作品简介
     * pv : 观看量
     * adCode : 地址
     * purchasable : 是否支付
     * coverWidth : 封面宽
     * coverHeight : 封面高
     * openInMarket : 是否开启市场展示
     * onLined : 是否上线
     * mapOnline : 该项目作品在 地图上的显示状态
     * status : 项目状态 上线 下线 归档
     * isVR : 模型是否为全景图
     * modelSummaries : 模型列表
     * topEnabled : 是否置顶
     * note : 订单备注
     * wxStore : 微信小程序权限
     * authorizeEnabled : 是否允许小程序授权判断
     */

    //私有属性

    private String createTime;
    private String briefDesc;
    /**
     * Kept as a long and parceled with writeLong and readLong, so large view counts are not
     * truncated.
     */
    private long pv;
    private String adCode;
    private int purchasable;
    /**
     * Boxed so a missing cover size can stay null; the parcel code writes a presence byte ahead of
     * each of these two values.
     */
    private Integer coverWidth;
    private Integer coverHeight;
    private boolean openInMarket;
    private String linearDist;
    private boolean onLined;
    private boolean openInOfficial;
    private boolean mapOnline;
    private String status;
    private boolean isVR;
    /**
     * Parceled as a typed list through ModelSummary.CREATOR, so every element must be a
     * ModelSummary that can be parceled.
     */
    private List<ModelSummary> modelSummaries;
    private boolean topEnabled;
    private String note;
    /**
     * Parceled with writeParcelable, which records the concrete class, so reading it back needs
     * WxStoreBean's class loader.
     */
    private WxStoreBean wxStore;
    private List<BindingProductBean> bindingProducts;   // 绑定的商品
    private String bindingProductsPath;
    private String productsPath;
    private boolean authorizeEnabled;
    //带货返佣比例
    private String daihuoReturnRatio;
    private String daihuoReturnRatioDesc;


    //get

    public String getCreateTime() {
        return createTime;
    }
    public String getBriefDesc() {
        return briefDesc;
    }
    public long getPv() {
        return pv;
    }
    public String getAdCode() {
        return adCode;
    }
    public int getPurchasable() {
        return purchasable;
    }
    public Integer getCoverWidth() {
        return coverWidth;
    }
    public Integer getCoverHeight() {
        return coverHeight;
    }
    public boolean isOpenInMarket() {
        return openInMarket;
    }
    public String getLinearDist() {
        return linearDist;
    }
    public boolean isOnLined() {
        return onLined;
    }
    public boolean isOpenInOfficial() {
        return openInOfficial;
    }
    public boolean isMapOnline() {
        return mapOnline;
    }
    public String getStatus() {
        return status;
    }
    public boolean isVR() {
        return isVR;
    }
    public List<ModelSummary> getModelSummaries() {
        return modelSummaries;
    }
    public boolean isTopEnabled() {
        return topEnabled;
    }
    public String getNote() {
        return note;
    }
    public WxStoreBean getWxStore() {
        return wxStore;
    }
    public List<BindingProductBean> getBindingProducts() {
        return bindingProducts;
    }
    public String getBindingProductsPath() {
        return bindingProductsPath;
    }
    public String getProductsPath() {
        return productsPath;
    }
    public boolean isAuthorizeEnabled() {
        return authorizeEnabled;
    }
    public String getDaihuoReturnRatio() {
        return daihuoReturnRatio;
    }
    public String getDaihuoReturnRatioDesc() {
        return daihuoReturnRatioDesc;
    }

    //set

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }
    public void setPv(long pv) {
        this.pv = pv;
    }
    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
    public void setPurchasable(int purchasable) {
        this.purchasable = purchasable;
    }
    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }
    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }
    public void setOpenInMarket(boolean openInMarket) {
        this.openInMarket = openInMarket;
    }
    public void setLinearDist(String linearDist) {
        this.linearDist = linearDist;
    }
    public void setOnLined(boolean onLined) {
        this.onLined = onLined;
    }
    public void setOpenInOfficial(boolean openInOfficial) {
        this.openInOfficial = openInOfficial;
    }
    public void setMapOnline(boolean mapOnline) {
        this.mapOnline = mapOnline;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setVR(boolean VR) {
        isVR = VR;
    }
    public void setModelSummaries(List<ModelSummary> modelSummaries) {
        this.modelSummaries = modelSummaries;
    }
    public void setTopEnabled(boolean topEnabled) {
        this.topEnabled = topEnabled;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setWxStore(WxStoreBean wxStore) {
        this.wxStore = wxStore;
    }
    public void setBindingProducts(List<BindingProductBean> bindingProducts) {
        this.bindingProducts = bindingProducts;
    }
    public void setBindingProductsPath(String bindingProductsPath) {
        this.bindingProductsPath = bindingProductsPath;
    }
    public void setProductsPath(String productsPath) {
        this.productsPath = productsPath;
    }
    public void setAuthorizeEnabled(boolean authorizeEnabled) {
        this.authorizeEnabled = authorizeEnabled;
    }
    public void setDaihuoReturnRatio(String daihuoReturnRatio) {
        this.daihuoReturnRatio = daihuoReturnRatio;
    }
    public void setDaihuoReturnRatioDesc(String daihuoReturnRatioDesc) {
        this.daihuoReturnRatioDesc = daihuoReturnRatioDesc;
    }

    //parcel

    protected ProjectShowBean(Parcel in) {
        // The superclass fields are read first because writeToParcel calls super.writeToParcel
        // before writing anything of its own; any other order would shift every later value.
        super(in);
        createTime = in.readString();
        briefDesc = in.readString();
        pv = in.readLong();
        adCode = in.readString();
        purchasable = in.readInt();
        // A leading byte says whether a cover size follows: 0 means null and no int was written,
        // anything else means the next int is the value. For example, a width of 1080 is stored as
        // byte 1 then int 1080, while null is just byte 0.
        if (in.readByte() == 0) {
            coverWidth = null;
        } else {
            coverWidth = in.readInt();
        }
        if (in.readByte() == 0) {
            coverHeight = null;
        } else {
            coverHeight = in.readInt();
        }
        // Each boolean takes one byte, and any nonzero byte reads as true.
        openInMarket = in.readByte() != 0;
        linearDist = in.readString();
        onLined = in.readByte() != 0;
        openInOfficial = in.readByte() != 0;
        mapOnline = in.readByte() != 0;
        status = in.readString();
        isVR = in.readByte() != 0;
        // createTypedArrayList gives null back when writeTypedList was given null, and an empty
        // list when it was given an empty one.
        modelSummaries = in.createTypedArrayList(ModelSummary.CREATOR);
        topEnabled = in.readByte() != 0;
        note = in.readString();
        // The class loader lets the Parcel resolve the class name that writeParcelable recorded.
        wxStore = in.readParcelable(WxStoreBean.class.getClassLoader());
        // readArrayList rebuilds each element from the type writeList recorded for it, and uses
        // this loader to find BindingProductBean.
        bindingProducts = in.readArrayList(BindingProductBean.class.getClassLoader());
        bindingProductsPath = in.readString();
        productsPath = in.readString();
        authorizeEnabled = in.readByte() != 0;
        // detailLink is not declared in this class, so it is inherited; it is read here, after
        // authorizeEnabled, matching the place where writeToParcel writes it.
        detailLink = in.readString();
        daihuoReturnRatio = in.readString();
        daihuoReturnRatioDesc = in.readString();
    }

    /**
     * Writes the superclass state, then each field in the order the Parcel constructor reads it.
     * Nullable Integers get a presence byte, booleans a 0 or 1 byte, and lists go through
     * writeTypedList or writeList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(createTime);
        dest.writeString(briefDesc);
        dest.writeLong(pv);
        dest.writeString(adCode);
        dest.writeInt(purchasable);
        // This mirrors the presence-byte check in the Parcel constructor; both sides must agree on
        // 0 meaning null.
        if (coverWidth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverWidth);
        }
        if (coverHeight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverHeight);
        }
        dest.writeByte((byte) (openInMarket ? 1 : 0));
        dest.writeString(linearDist);
        dest.writeByte((byte) (onLined ? 1 : 0));
        dest.writeByte((byte) (openInOfficial ? 1 : 0));
        dest.writeByte((byte) (mapOnline ? 1 : 0));
        dest.writeString(status);
        dest.writeByte((byte) (isVR ? 1 : 0));
        // Pairs with createTypedArrayList on the read side; writing with writeList here would
        // break that read.
        dest.writeTypedList(modelSummaries);
        dest.writeByte((byte) (topEnabled ? 1 : 0));
        dest.writeString(note);
        dest.writeParcelable(wxStore, flags);
        dest.writeList(bindingProducts);
        dest.writeString(bindingProductsPath);
        dest.writeString(productsPath);
        dest.writeByte((byte) (authorizeEnabled ? 1 : 0));
        // Written at the same place the Parcel constructor reads it, between authorizeEnabled and
        // daihuoReturnRatio.
        dest.writeString(detailLink);
        dest.writeString(daihuoReturnRatio);
        dest.writeString(daihuoReturnRatioDesc);
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances, and newArray
     * supplies arrays of nulls for typed-array reads.
     */
    public static final Creator<ProjectShowBean> CREATOR = new Creator<ProjectShowBean>() {
        @Override
        public ProjectShowBean createFromParcel(Parcel in) {
            return new ProjectShowBean(in);
        }

        @Override
        public ProjectShowBean[] newArray(int size) {
            return new ProjectShowBean[size];
        }
    };


}
