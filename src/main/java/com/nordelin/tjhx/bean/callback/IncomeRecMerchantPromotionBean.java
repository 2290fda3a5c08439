/*
 * A merchant promotion income record with the same seven field names and types as
 * IncomeRecGoodsPromotionBean. It extends IncomeRecBean, so it can share a Serializable list with
 * the other income records. Its underscore names carry through into the getter and setter names.
 */
package com.nordelin.tjhx.bean.callback;

public class IncomeRecMerchantPromotionBean extends IncomeRecBean {
    /**
     * order_id is a long and defaults to 0 when unset.
     */
    private long order_id;
    private String title;
    /**
     * json_sku_attrs stays a raw string; nothing in this class parses it.
     */
    private String json_sku_attrs;
    /**
     * actual_payment is text, so arithmetic on it needs parsing first.
     */
    private String actual_payment;
    private String pay_time;
    /**
     * return_desc and return_formula_desc are separate pieces of text; neither is derived from the
     * other.
     */
    private String return_desc;
    private String return_formula_desc;

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJson_sku_attrs() {
        return json_sku_attrs;
    }

    public void setJson_sku_attrs(String json_sku_attrs) {
        this.json_sku_attrs = json_sku_attrs;
    }

    public String getActual_payment() {
        return actual_payment;
    }

    public void setActual_payment(String actual_payment) {
        this.actual_payment = actual_payment;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getReturn_desc() {
        return return_desc;
    }

    public void setReturn_desc(String return_desc) {
        this.return_desc = return_desc;
    }

    public String getReturn_formula_desc() {
        return return_formula_desc;
    }

    public void setReturn_formula_desc(String return_formula_desc) {
        this.return_formula_desc = return_formula_desc;
    }
}
