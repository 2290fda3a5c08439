// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: the payload of a custom message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {

    private byte[] data;

    public byte[] getData() {
        return data;
    }
}
