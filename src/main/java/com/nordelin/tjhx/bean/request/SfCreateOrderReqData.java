/*
 * Request payload of an order id, a list of CargoDetail entries and a list of ContactInfo entries.
 * Both lists are stored and returned by reference, so a caller that changes a list after setting
 * it changes the request too. Nothing here checks for null or empty lists.
 */
package com.nordelin.tjhx.bean.request;

import com.nordelin.tjhx.mvp.model.entity.sf.CargoDetail;
import com.nordelin.tjhx.mvp.model.entity.sf.ContactInfo;

import java.util.List;

public class SfCreateOrderReqData {
    private String orderId;
    private List<CargoDetail> cargoDetails;
    private List<ContactInfo> contactInfoList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<CargoDetail> getCargoDetails() {
        return cargoDetails;
    }

    public void setCargoDetails(List<CargoDetail> cargoDetails) {
        this.cargoDetails = cargoDetails;
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }

    public void setContactInfoList(List<ContactInfo> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }
}
