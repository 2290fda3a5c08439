/*
 * Holds version information sent by the server (version code and name, an update description, a
 * download URL and a forced-install flag), plus the BaseBean result fields.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class AboutBean extends BaseBean {


    /**
     * isForced : 0                    是否强制安装("0":非强制   "1":强制)
     * verUpdateContent : 新版本功能介绍
     * verUrl : http://www.qq.com
     * versionCode : 2
     * versionName : 2.0
     */

    private String isForced;
    private String verUpdateContent;
    private String verUrl;
    /**
     * The only numeric field, so ordering two versions is an int comparison, whereas versionName
     * is free text such as 2.0.
     */
    private int versionCode;
    private String versionName;

    /**
     * Returns the forced-install flag as the String "0" or "1" described above, so compare it with
     * equals rather than parsing it; it is null when never set.
     */
    public String getIsForced() {
        return isForced;
    }

    public void setIsForced(String isForced) {
        this.isForced = isForced;
    }

    public String getVerUpdateContent() {
        return verUpdateContent;
    }

    public void setVerUpdateContent(String verUpdateContent) {
        this.verUpdateContent = verUpdateContent;
    }

    public String getVerUrl() {
        return verUrl;
    }

    public void setVerUrl(String verUrl) {
        this.verUrl = verUrl;
    }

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
}
