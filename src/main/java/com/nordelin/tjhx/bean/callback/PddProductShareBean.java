/*
 * Extends ProductShareBean with a needAuth flag and a nested AuthUrl that holds a mobile URL
 * string.
 */
package com.nordelin.tjhx.bean.callback;

public class PddProductShareBean extends ProductShareBean {
    private boolean needAuth;
    /**
     * Nothing in the class ties this to needAuth, so it may be null even when needAuth is true;
     * check it before calling getMobileUrl.
     */
    private AuthUrl authUrl;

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
