/*
 * Mutable holder for one contact's type, name, phone number, postcode and address. It is built
 * with the no-argument constructor and filled through setters; nothing is checked, so any field
 * may stay null or zero.
 */
package com.nordelin.tjhx.mvp.model.entity.sf;

public class ContactInfo {
    /**
     * A plain int code; no values are defined or checked here.
     */
    private int contactType;
    private String contact;
    private String tel;
    private String postCode;
    private String address;

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
