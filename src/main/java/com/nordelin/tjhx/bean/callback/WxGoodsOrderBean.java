/*
 * Holds one store order record and lets it travel between Android components as a Parcel. It adds
 * the order, product, SKU, status, delivery options, attributes and buyer details to the address
 * fields it inherits from AddressInfo. The Parcel constructor and writeToParcel each hand off to
 * AddressInfo first and then handle this class's own fields in the same fixed order, so the
 * parent's data always comes first in the stream. CREATOR rebuilds instances through the protected
 * constructor. The remaining methods are plain accessors that do no validation.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordelin.tjhx.mvp.model.entity.wxstore.AddressInfo;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;

import java.util.List;

public class  WxGoodsOrderBean  extends AddressInfo implements Parcelable {
    private long owner_uid;//交易所属 uid

    private long order_id;//订单 ID

    private long product_id;//所属商品 ID

    private long sku_id;//所属 SKU ID

    private int status ;//交易状态 0 拍卖中/待付款 1 待发货 2 待收货 3 已收货 4 已关闭

    private String status_desc;//交易状态描述

    private String create_time;//下单时间

    private String sale_price_value_desc;//金额描述

    private String thumb_img;//缩略图

    private String offline_pickup_time;//线下提货时间
    
    private boolean canSelfDelivery;//自主配送

    private boolean canExpressDelivery;//快递配送

    private long sku_cnt;//数量

    private String sku_portion_desc;//份额描述

    private String title; //商品的标题

    private List<Attr> sku_attrs ;

    /**
     * Buyer identity and remark fields are parcelled after sku_attrs, in the order they are
     * declared here.
     */
    private long consumerUid;
    private String consumerName;
    private String consumerAvatarUrl;
    private String consumerImUsername;
    private String remark;
    private String product_remark;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so adding, removing or reordering a field on only one side shifts every later read and gives
     * wrong values or a failed unmarshal. super(in) must run first because the parent's fields
     * lead the stream.
     */
    protected WxGoodsOrderBean(Parcel in) {
        super(in);
        owner_uid = in.readLong();
        order_id = in.readLong();
        product_id = in.readLong();
        sku_id = in.readLong();
        status = in.readInt();
        status_desc = in.readString();
        create_time = in.readString();
        sale_price_value_desc = in.readString();
        thumb_img = in.readString();
        offline_pickup_time = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true, which matches
        // the 1 or 0 that writeToParcel writes.
        canSelfDelivery = in.readByte() != 0;
        canExpressDelivery = in.readByte() != 0;
        sku_cnt = in.readLong();
        sku_portion_desc = in.readString();
        title = in.readString();
        // Rebuilds each element with Attr.CREATOR. A list that was written as null comes back as
        // null, not as an empty list.
        sku_attrs = in.createTypedArrayList(Attr.CREATOR);
        consumerUid = in.readLong();
        consumerName = in.readString();
        consumerAvatarUrl = in.readString();
        consumerImUsername = in.readString();
        remark = in.readString();
        product_remark = in.readString();
    }

    /**
     * Parcelable needs this for unmarshalling. createFromParcel hands off to the protected
     * constructor so the read order lives in one place, and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<WxGoodsOrderBean> CREATOR = new Creator<WxGoodsOrderBean>() {
        @Override
        public WxGoodsOrderBean createFromParcel(Parcel in) {
            return new WxGoodsOrderBean(in);
        }

        @Override
        public WxGoodsOrderBean[] newArray(int size) {
            return new WxGoodsOrderBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parent fields are written first so that the constructor's super(in) reads them back
        // before this class's own fields.
        super.writeToParcel(parcel, i);
        parcel.writeLong(owner_uid);
        parcel.writeLong(order_id);
        parcel.writeLong(product_id);
        parcel.writeLong(sku_id);
        parcel.writeInt(status);
        parcel.writeString(status_desc);
        parcel.writeString(create_time);
        parcel.writeString(sale_price_value_desc);
        parcel.writeString(thumb_img);
        parcel.writeString(offline_pickup_time);
        // Encodes true as 1 and false as 0, the inverse of the readByte check in the constructor.
        parcel.writeByte((byte) (canSelfDelivery ? 1 : 0));
        parcel.writeByte((byte) (canExpressDelivery ? 1 : 0));
        parcel.writeLong(sku_cnt);
        parcel.writeString(sku_portion_desc);
        parcel.writeString(title);
        // Writes the list element by element through each Attr's own writeToParcel, and must stay
        // in step with createTypedArrayList on the read side.
        parcel.writeTypedList(sku_attrs);
        parcel.writeLong(consumerUid);
        parcel.writeString(consumerName);
        parcel.writeString(consumerAvatarUrl);
        parcel.writeString(consumerImUsername);
        parcel.writeString(remark);
        parcel.writeString(product_remark);
    }

    /**
     * Returns 0, so the marshalled form declares no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getOwner_uid() {
        return owner_uid;
    }

    public void setOwner_uid(long owner_uid) {
        this.owner_uid = owner_uid;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the code as given. Nothing checks it against the listed range, and status_desc is not
     * updated with it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSale_price_value_desc() {
        return sale_price_value_desc;
    }

    public void setSale_price_value_desc(String sale_price_value_desc) {
        this.sale_price_value_desc = sale_price_value_desc;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getOffline_pickup_time() {
        return offline_pickup_time;
    }

    public void setOffline_pickup_time(String offline_pickup_time) {
        this.offline_pickup_time = offline_pickup_time;
    }

    public boolean isCanSelfDelivery() {
        return canSelfDelivery;
    }

    public void setCanSelfDelivery(boolean canSelfDelivery) {
        this.canSelfDelivery = canSelfDelivery;
    }

    public boolean isCanExpressDelivery() {
        return canExpressDelivery;
    }

    public void setCanExpressDelivery(boolean canExpressDelivery) {
        this.canExpressDelivery = canExpressDelivery;
    }

    public long getSku_cnt() {
        return sku_cnt;
    }

    public void setSku_cnt(long sku_cnt) {
        this.sku_cnt = sku_cnt;
    }

    public String getSku_portion_desc() {
        return sku_portion_desc;
    }

    public void setSku_portion_desc(String sku_portion_desc) {
        this.sku_portion_desc = sku_portion_desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits show up in this object and
     * in the next writeToParcel.
     */
    public List<Attr> getSku_attrs() {
        return sku_attrs;
    }

    public void setSku_attrs(List<Attr> sku_attrs) {
        this.sku_attrs = sku_attrs;
    }

    public long getConsumerUid() {
        return consumerUid;
    }

    public void setConsumerUid(long consumerUid) {
        this.consumerUid = consumerUid;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getConsumerAvatarUrl() {
        return consumerAvatarUrl;
    }

    public void setConsumerAvatarUrl(String consumerAvatarUrl) {
        this.consumerAvatarUrl = consumerAvatarUrl;
    }

    public String getConsumerImUsername() {
        return consumerImUsername;
    }

    public void setConsumerImUsername(String consumerImUsername) {
        this.consumerImUsername = consumerImUsername;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProduct_remark() {
        return product_remark;
    }

    public void setProduct_remark(String product_remark) {
        this.product_remark = product_remark;
    }
}
