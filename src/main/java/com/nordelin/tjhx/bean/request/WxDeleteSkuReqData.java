/*
 * Pairs a product id with a SKU id as primitive longs; either one left unset reads as 0, never
 * null.
 */
package com.nordelin.tjhx.bean.request;

public class WxDeleteSkuReqData {
    private long product_id;
    private long sku_id;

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
}
