package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class PddProductShareBean extends BaseBean {
    private String editContent;
    private List<String> productPics;
    private String pingduoduoUrl;
    private String schemeURL;
    private boolean needAuth;
    private AuthUrl authUrl;

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public List<String> getProductPics() {
        return productPics;
    }

    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }

    public String getPingduoduoUrl() {
        return pingduoduoUrl;
    }

    public void setPingduoduoUrl(String pingduoduoUrl) {
        this.pingduoduoUrl = pingduoduoUrl;
    }

    public String getSchemeURL() {
        return schemeURL;
    }

    public void setSchemeURL(String schemeURL) {
        this.schemeURL = schemeURL;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public AuthUrl getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(AuthUrl authUrl) {
        this.authUrl = authUrl;
    }

    public static class AuthUrl {
        private String mobileUrl;

        public String getMobileUrl() {
            return mobileUrl;
        }

        public void setMobileUrl(String mobileUrl) {
            this.mobileUrl = mobileUrl;
        }
    }
}
