// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: the payload of a custom message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {

    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
