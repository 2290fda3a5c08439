/*
 * Image entry with local, remote and shared-source paths plus an ordering int.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class Picture {
    /**图片的本地路径*/
    public String path;
    /**图片oss云地址*/
    public String ossPath;
    /**排序*/
    public int progress;
    /**信息来源是微信分享*/
    public String wxPath;

    public Picture(String path) {
        this.path = path;
    }

    /**
     * The flag picks the field that receives the string: true stores it in wxPath, false in path;
     * ossPath stays null either way.
     */
    public Picture(String ossPath, boolean fromWeChat){
        if (fromWeChat) {
            this.wxPath = ossPath;
        } else {
            this.path = ossPath;
        }
    }

}
