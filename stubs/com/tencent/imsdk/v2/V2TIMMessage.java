// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: an IM message (only its custom
// element is read).
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private V2TIMCustomElem customElem;

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
