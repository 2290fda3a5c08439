/*
 * Holds one push message's common fields (business type, title, alert, content, formatted time and
 * unread flag) and leaves the typed payload to the type argument T.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class PushBean<T> {
    private String bizType;
    private String title;
    private String alert;
    private String content;
    private String formatTime;
    /**
     * Starts false until setUnread runs.
     */
    private boolean unread;
    /**
     * Its type comes from T, for example PushBean<ExtrasLiked>; with a raw PushBean the payload is
     * typed as Object and needs a cast.
     */
    private T extras;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public T getExtras() {
        return extras;
    }

    public void setExtras(T extras) {
        this.extras = extras;
    }
}
