/*
 * Extends ModelFullScreenBean with the detail of one model: owner nickname, id, publish time,
 * description, view count, area code, market visibility, price tag, tags, cover size, VR support,
 * model summaries, an IM user name, bound products and two contact switches. Accessors come first
 * and the private fields they read are declared at the end of the class. Each getter returns the
 * stored reference as is, and each setter overwrites it without checks.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.ModelSummary;

import java.util.List;

    public class ProjectDetailBean extends ModelFullScreenBean {

    public String getNickName() {
        return nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    /**
     * View count is a long, so large counts do not overflow an int.
     */
    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public boolean isOpenInMarket() {
        return openInMarket;
    }

    public void setOpenInMarket(boolean openInMarket) {
        this.openInMarket = openInMarket;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Boxed Integer, so the width is null when absent; unboxing it into an int without a null
     * check would throw.
     */
    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    /**
     * With a field named isVR, the accessors become isVR and setVR, so JavaBeans introspection
     * reports the property as VR.
     */
    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean VR) {
        isVR = VR;
    }

    public List<ModelSummary> getModelSummaries() {
        return modelSummaries;
    }

    public void setModelSummaries(List<ModelSummary> modelSummaries) {
        this.modelSummaries = modelSummaries;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    /**
     * Returned list is the stored reference itself; changes made by callers show up in this bean.
     */
    public List<BindingProductBean> getBindingProducts() {
        return bindingProducts;
    }

    public void setBindingProducts(List<BindingProductBean> bindingProducts) {
        this.bindingProducts = bindingProducts;
    }

    public String getProductsPath() {
        return productsPath;
    }

    public void setProductsPath(String productsPath) {
        this.productsPath = productsPath;
    }

    /**
     * showContact and showImContact are independent switches, and setting one does not touch the
     * other.
     */
    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

    public boolean isShowImContact() {
        return showImContact;
    }

    public void setShowImContact(boolean showImContact) {
        this.showImContact = showImContact;
    }

    private String nickName;
    /**
     * id : 133      模型ID
     * createTime : 2021-04-02 17:52:57  发布时间
     * briefDesc : 文字描述文字描述  文字描述
     * pv : 0     浏览数
     */

    private long id;
    /**
     * Publish time stays a raw string such as the sample in the comment below; nothing here parses
     * it.
     */
    private String createTime;
    private String briefDesc;
    private long pv;

    /**
     * adCode : 370103              区域ID编码
     * openInMarket : true          是否公开
     * priceTag : 12w               价格标签
     * tags : ["111","222"]         标签
     * coverWidth : 1024            封面宽
     * coverHeight : 768            封面高
     * isVR : true                  是否支持VR
     */

    private String adCode;
    private boolean openInMarket;
    private String priceTag;
    /**
     * Width and height are boxed so a missing cover size stays null instead of 0.
     */
    private Integer coverWidth;
    private Integer coverHeight;
    private boolean isVR;
    private List<String> tags;

    /**
     * These four fields have no sample in the comments above; each is null until set.
     */
    private List<ModelSummary> modelSummaries;
    private String imUsername;
    private List<BindingProductBean> bindingProducts;
    private String productsPath;

    private boolean showContact;
    private boolean showImContact;

}
