/*
 * Request payload of a product_id plus the fields it shares with WxAddGoodsReqData, without that
 * class's skus and product_remark. product_id is a primitive long, so an object sent without
 * setting it carries 0 rather than null. Lists and maps are stored and returned by reference, so
 * later changes to a passed collection show up in this object.
 */
package com.nordelin.tjhx.bean.request;

import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Cat;

import java.util.List;
import java.util.Map;

public class WxUpdateSpuReqData {
    private long product_id;
    private long brand_id;
    private String title;
    private List<String> head_img;
    private List<Cat> cats;
    private List<Attr> attrs;
    private Map<String, List<String>> desc_info;
    /**
     * Values are boxed Long and may be null, unlike the primitive id fields.
     */
    private Map<String, Long> express_info;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(long brand_id) {
        this.brand_id = brand_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getHead_img() {
        return head_img;
    }

    public void setHead_img(List<String> head_img) {
        this.head_img = head_img;
    }

    public List<Cat> getCats() {
        return cats;
    }

    public void setCats(List<Cat> cats) {
        this.cats = cats;
    }

    public List<Attr> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<Attr> attrs) {
        this.attrs = attrs;
    }

    public Map<String, List<String>> getDesc_info() {
        return desc_info;
    }

    public void setDesc_info(Map<String, List<String>> desc_info) {
        this.desc_info = desc_info;
    }

    public Map<String, Long> getExpress_info() {
        return express_info;
    }

    public void setExpress_info(Map<String, Long> express_info) {
        this.express_info = express_info;
    }
}
