/*
 * Holds data for a metaSceneId: its sceneType, a latitude and longitude pair, shopping settings,
 * an uploader code and several ai recommendation values. Besides the raw coordinates it has a
 * public aMapLatLng slot that nothing here fills, so code that converts the coordinates must store
 * the result there before map code reads it.
 */
package com.nordelin.tjhx.bean.callback;

import com.amap.api.maps.model.LatLng;

public class DistributeDataBean {
    private long metaSceneId;
    private String sceneType;
    /**
     * latitude and longitude are plain doubles defaulting to 0.0, which is itself a valid
     * position, so an unset location cannot be told apart from one at 0,0.
     */
    private double latitude;
    private double longitude;
    private boolean openShopping;
    private String shoppingSlogan;
    private String uploaderCode;
    private String aiRecommendedFrom;
    private String aiRecommendedKeywords;
    /**
     * The count defaults to 0 when absent.
     */
    private int aiGuessYouLikeCount;

    /**
     * Stays null until assigned; it is public and not tied to the setters, so changing latitude or
     * longitude leaves it stale.
     */
    public LatLng aMapLatLng; ///< 转换为高德坐标后的位置

    public long getMetaSceneId() {
        return metaSceneId;
    }

    public void setMetaSceneId(long metaSceneId) {
        this.metaSceneId = metaSceneId;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isOpenShopping() {
        return openShopping;
    }

    public void setOpenShopping(boolean openShopping) {
        this.openShopping = openShopping;
    }

    public String getShoppingSlogan() {
        return shoppingSlogan;
    }

    public void setShoppingSlogan(String shoppingSlogan) {
        this.shoppingSlogan = shoppingSlogan;
    }

    public String getUploaderCode() {
        return uploaderCode;
    }

    public void setUploaderCode(String uploaderCode) {
        this.uploaderCode = uploaderCode;
    }

    public String getAiRecommendedFrom() {
        return aiRecommendedFrom;
    }

    public void setAiRecommendedFrom(String aiRecommendedFrom) {
        this.aiRecommendedFrom = aiRecommendedFrom;
    }

    public String getAiRecommendedKeywords() {
        return aiRecommendedKeywords;
    }

    public void setAiRecommendedKeywords(String aiRecommendedKeywords) {
        this.aiRecommendedKeywords = aiRecommendedKeywords;
    }

    public int getAiGuessYouLikeCount() {
        return aiGuessYouLikeCount;
    }

    public void setAiGuessYouLikeCount(int aiGuessYouLikeCount) {
        this.aiGuessYouLikeCount = aiGuessYouLikeCount;
    }
}
