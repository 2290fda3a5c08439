/*
 * Holds a title, content and release time, all as Strings with plain getters and setters; it does
 * not extend BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

public class InstructionDetailBean {
    private String title;
    private String content;
    /**
     * releaseTime is unparsed text, so any date handling happens in callers.
     */
    private String releaseTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
