/*
 * Holds the data for sharing a product: edited text, a list of product pictures, a share picture
 * URL, a discount price, three fields named per platform, a scheme URL, and a link with its show
 * flag. PddProductShareBean extends this class, so every field added here also appears there.
 * Every field is a String or a List of String with no validation.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class ProductShareBean extends BaseBean {
    private String editContent;
    /**
     * Stored by reference and null until set.
     */
    private List<String> productPics;
    private String productSharePicUrl;
    private String discountPrice;
    private String taobaoShibboleth;
    private String pingduoduoUrl;
    private String jingdongUrl;
    /**
     * The getter and setter keep the uppercase suffix, getSchemeURL and setSchemeURL, unlike the
     * other accessors.
     */
    private String schemeURL;
    /**
     * A string, not a boolean, so an unset value is null and must be compared as text.
     */
    private String isShowLink;
    private String linkUrl;

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public List<String> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }

    public String getProductSharePicUrl() {
        return productSharePicUrl;
    }

    public void setProductSharePicUrl(String productSharePicUrl) {
        this.productSharePicUrl = productSharePicUrl;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getTaobaoShibboleth() {
        return taobaoShibboleth;
    }

    public void setTaobaoShibboleth(String taobaoShibboleth) {
        this.taobaoShibboleth = taobaoShibboleth;
    }

    public String getPingduoduoUrl() {
        return pingduoduoUrl;
    }

    public void setPingduoduoUrl(String pingduoduoUrl) {
        this.pingduoduoUrl = pingduoduoUrl;
    }

    public String getJingdongUrl() {
        return jingdongUrl;
    }

    public void setJingdongUrl(String jingdongUrl) {
        this.jingdongUrl = jingdongUrl;
    }

    public String getSchemeURL() {
        return schemeURL;
    }

    public void setSchemeURL(String schemeURL) {
        this.schemeURL = schemeURL;
    }

    public String getIsShowLink() {
        return isShowLink;
    }

    public void setIsShowLink(String isShowLink) {
        this.isShowLink = isShowLink;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
