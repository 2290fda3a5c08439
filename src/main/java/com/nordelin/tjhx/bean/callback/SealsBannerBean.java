/*
 * Holds a banner and product listing: a count, two lists of ResultBean entries (result and
 * bannerList) and three lists of UrlBean links, each reached through plain getters and setters.
 * Nothing ties count to the size of any list. Every accessor stores or returns the list reference
 * itself without copying, so a caller that edits a returned list changes this bean. ResultBean is
 * the entry type for both lists and is Serializable, so a single entry can be put into a Bundle or
 * Intent by itself.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SealsBannerBean extends BaseBean {


    public ArrayList<UrlBean> getJdUrlList() {
        return jdUrlList;
    }

    public void setJdUrlList(ArrayList<UrlBean> jdUrlList) {
        this.jdUrlList = jdUrlList;
    }

    public ArrayList<UrlBean> getPddUrlList() {
        return pddUrlList;
    }

    public void setPddUrlList(ArrayList<UrlBean> pddUrlList) {
        this.pddUrlList = pddUrlList;
    }

    public ArrayList<UrlBean> getTaobaoUrlList() {
        return taobaoUrlList;
    }

    public void setTaobaoUrlList(ArrayList<UrlBean> taobaoUrlList) {
        this.taobaoUrlList = taobaoUrlList;
    }

    /**
     * Set on its own, so it can differ from result.size(); check the list itself before indexing
     * into it.
     */
    private int count;
    private List<ResultBean> result;
    /**
     * Uses the same ResultBean shape as result, so banner entries also carry the price and product
     * fields even where they go unused.
     */
    private List<ResultBean> bannerList;


    /**
     * These three are declared as ArrayList rather than List, so the setters accept only an
     * ArrayList.
     */
    private ArrayList<UrlBean> jdUrlList;
    private ArrayList<UrlBean> pddUrlList;
    private ArrayList<UrlBean> taobaoUrlList;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public List<ResultBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ResultBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
     * removing or retyping a field changes it, and data serialized before the change can then no
     * longer be read.
     */
    public static class ResultBean implements Serializable {

        /**
         * An int whose values are not explained here; callers branch on it themselves.
         */
        private int bannerType;
        private int browseCount;
        private int id;
        private String keyWords;
        private String mainPara;
        private String picUrl;
        /**
         * Kept as a String, so ids with leading zeros or values too long for a number survive
         * unchanged.
         */
        private String productId;
        private int sortId;
        private String title;
        private String url;

        /**
         * The price fields below are stored as text exactly as received. Arithmetic needs parsing
         * first, and they compare as strings, so "9.9" sorts after "10.0".
         */
        private String productType;
        private String standardMoney;
        private String couponPrice;
        private String discountPrice;
        /**
         * A plain string; no date parsing or time zone handling happens in this class.
         */
        private String couponTime;

        private String shareMoney;
        private String originalPrice;

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getBannerType() {
            return bannerType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getMainPara() {
            return mainPara;
        }

        public void setMainPara(String mainPara) {
            this.mainPara = mainPara;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getSortId() {
            return sortId;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStandardMoney() {
            return standardMoney;
        }

        public void setStandardMoney(String standardMoney) {
            this.standardMoney = standardMoney;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getCouponTime() {
            return couponTime;
        }

        public void setCouponTime(String couponTime) {
            this.couponTime = couponTime;
        }

        public String getShareMoney() {
            return shareMoney;
        }

        public void setShareMoney(String shareMoney) {
            this.shareMoney = shareMoney;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }
    }
}
