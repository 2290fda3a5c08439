/*
 * Holds a delivery id and a delivery name as two strings. Both are set by the constructor and can
 * be replaced through setters; neither is checked for null or empty.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

public class DeliveryInfo {
    private String delivery_id;
    private String delivery_name;

    public DeliveryInfo(String delivery_id, String delivery_name) {
        this.delivery_id = delivery_id;
        this.delivery_name = delivery_name;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }
}
