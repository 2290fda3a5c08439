// Stand-in for the Umeng share SDK: a WeChat mini program to share.
package com.umeng.socialize.media;

public class UMMin {

    public UMMin(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
