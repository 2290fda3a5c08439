/*
 * Carries only a product ID, which defaults to 0 when the setter is never called.
 */
package com.nordelin.tjhx.bean.request;

public class WxListOrDelistSpuReqData {
    private long product_id;//商品 ID

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }
}
