/*
 * Holds the strings for a share: a title, a description, an image, a web page URL, and userName,
 * path and miniprogramType for a mini program target. Every field is a String with a plain
 * accessor, and the class extends BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class ShareBoostParamBean extends BaseBean {
    private String title;
    private String description;
    /**
     * Stored unchanged as given; the class does not check its format.
     */
    private String img;
    private String webpageUrl;
    private String userName;
    private String path;
    /**
     * Held as text, not an int, so compare it with equals.
     */
    private String miniprogramType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(String miniprogramType) {
        this.miniprogramType = miniprogramType;
    }
}
