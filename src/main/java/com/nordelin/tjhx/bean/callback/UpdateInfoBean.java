/*
 * Holds a numeric version code alongside display text, update notes and a download URL; nothing
 * here compares versions, so any newer-than check happens in the caller.
 */
package com.nordelin.tjhx.bean.callback;

public class UpdateInfoBean {
    /**
     * An int, so callers compare numerically: 12 > 9, whereas as strings "12" would sort before
     * "9".
     */
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
