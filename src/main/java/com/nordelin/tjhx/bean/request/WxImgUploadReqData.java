/*
 * Wraps one public, mutable string set by the only constructor.
 */
package com.nordelin.tjhx.bean.request;

public class WxImgUploadReqData {
    public String img_url;  ///< 图片地址

    public WxImgUploadReqData(String img_url) {
        this.img_url = img_url;
    }
}
