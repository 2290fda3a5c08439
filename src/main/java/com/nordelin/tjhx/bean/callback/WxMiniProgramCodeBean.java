/*
 * Holds a single string that the getter returns unchanged; no Base64 decoding takes place in this
 * class.
 */
package com.nordelin.tjhx.bean.callback;

public class WxMiniProgramCodeBean {
    private String bufferInBase64;

    public String getBufferInBase64() {
        return bufferInBase64;
    }

    public void setBufferInBase64(String bufferInBase64) {
        this.bufferInBase64 = bufferInBase64;
    }
}
