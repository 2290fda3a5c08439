/*
 * An income record for a goods sale, carrying order, payment, status, buyer contact and address
 * fields plus return details. It extends IncomeRecBean, so it is Serializable and can share a list
 * with the other income record types. All fields except order_id are Strings and are stored
 * exactly as set, with no parsing or checks. Its names keep underscores, so getter names such as
 * getOrder_id follow them.
 */
package com.nordelin.tjhx.bean.callback;

public class IncomeRecGoodsSaleBean extends IncomeRecBean {
    /**
     * order_id is a long and defaults to 0 when unset.
     */
    private long order_id;
    private String title;
    /**
     * json_sku_attrs is a raw string; this class never parses it.
     */
    private String json_sku_attrs;
    /**
     * actual_payment and freight_value are text amounts, so adding them needs parsing first.
     */
    private String actual_payment;
    private String freight_value;
    /**
     * create_time is used here, where the promotion records use pay_time instead.
     */
    private String create_time;
    /**
     * status_desc is display text, not a status code, so it cannot be compared reliably against
     * fixed values.
     */
    private String status_desc;
    private String customer_notes;
    /**
     * user_name and tel_number hold contact details for the order.
     */
    private String user_name;
    private String tel_number;
    /**
     * province_name, city_name, county_name and detail_info together form the address, running
     * from widest area to narrowest. Nothing joins them, so callers build the full address
     * themselves.
     */
    private String province_name;
    private String city_name;
    private String county_name;
    private String detail_info;
    /**
     * return_amount is a String amount, unlike the double returnAmount in IncomeRecordBean.
     */
    private String return_amount;
    private String return_formula_desc;
    /**
     * spu_commission_rate_desc is text describing a rate, not a numeric rate.
     */
    private String spu_commission_rate_desc;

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

    public String getFreight_value() {
        return freight_value;
    }

    public void setFreight_value(String freight_value) {
        this.freight_value = freight_value;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getCustomer_notes() {
        return customer_notes;
    }

    public void setCustomer_notes(String customer_notes) {
        this.customer_notes = customer_notes;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel_number() {
        return tel_number;
    }

    public void setTel_number(String tel_number) {
        this.tel_number = tel_number;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(String detail_info) {
        this.detail_info = detail_info;
    }

    public String getReturn_amount() {
        return return_amount;
    }

    public void setReturn_amount(String return_amount) {
        this.return_amount = return_amount;
    }

    public String getReturn_formula_desc() {
        return return_formula_desc;
    }

    public void setReturn_formula_desc(String return_formula_desc) {
        this.return_formula_desc = return_formula_desc;
    }

    public String getSpu_commission_rate_desc() {
        return spu_commission_rate_desc;
    }

    public void setSpu_commission_rate_desc(String spu_commission_rate_desc) {
        this.spu_commission_rate_desc = spu_commission_rate_desc;
    }
}
