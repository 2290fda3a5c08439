/*
 * Pairs a text content with a list of image strings; the list is stored and returned as the same
 * reference, with no copying.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class WorksPromotionContentBean {
    private String content;
    private List<String> imgs;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
