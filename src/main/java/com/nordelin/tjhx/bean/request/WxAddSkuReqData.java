/*
 * Describes one SKU to add: a thumbnail, three prices, a stock count and an attribute list. Each
 * is exposed through an unchecked getter and setter.
 */
package com.nordelin.tjhx.bean.request;

import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;

import java.util.List;

public class WxAddSkuReqData {

    private String thumb_img;//缩略图
    /**
     * All three prices are whole fen stored as long, so 12.50 yuan is stored as 1250. Nothing here
     * ties supply, sale and market price to one another.
     */
    private long supply_price;//成本价：分
    private long sale_price;//销售价：分
    private long market_price;//市场价：分
    private long stock_num;//库存
    private List<Attr> sku_attrs ;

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

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this request.
     */
    public List<Attr> getSku_attrs() {
        return sku_attrs;
    }

    public void setSku_attrs(List<Attr> sku_attrs) {
        this.sku_attrs = sku_attrs;
    }
}
