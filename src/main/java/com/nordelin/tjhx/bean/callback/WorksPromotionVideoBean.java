/*
 * Holds one video URL string; nothing checks its form.
 */
package com.nordelin.tjhx.bean.callback;

public class WorksPromotionVideoBean {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
