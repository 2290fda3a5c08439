/*
 * Seller variant of the order list: isSeller() always returns true.
 */
package com.nordelin.tjhx.ui.activity;

/**
 * 商家订单管理：列出本店商品的订单，可发货
 */
public class MerchandiseOrdersMgtActivity extends MerchandiseOrdersActivity {

    @Override
    protected boolean isSeller() {
        return true;
    }
}
