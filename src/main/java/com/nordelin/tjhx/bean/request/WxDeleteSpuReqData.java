/*
 * Carries only the product ID of the item to delete, which stays 0 if it is never set.
 */
package com.nordelin.tjhx.bean.request;

public class WxDeleteSpuReqData {
    private long product_id;//商品 ID

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
