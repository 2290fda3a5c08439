/*
 * Carries a product ID plus two int flags that ask for real stock and for edit-state SKUs.
 */
package com.nordelin.tjhx.bean.request;

public class WxSkuGetListReqData {
    private long product_id;//商品 ID
    /**
     * Both flags are ints rather than booleans, using 0 or 1 as noted, and both default to 0 when
     * left unset.
     */
    private int need_real_stock;//是否需要返回真实库存:  0:不需要,1:需要
    private int need_edit_sku;//是否需要返回编辑态 sku: 0:不需要,1:需要

    public int getNeed_edit_sku() {
        return need_edit_sku;
    }

    public void setNeed_edit_sku(int need_edit_sku) {
        this.need_edit_sku = need_edit_sku;
    }

    public int getNeed_real_stock() {
        return need_real_stock;
    }

    public void setNeed_real_stock(int need_real_stock) {
        this.need_real_stock = need_real_stock;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
