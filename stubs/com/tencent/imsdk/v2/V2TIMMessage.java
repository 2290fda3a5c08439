// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62: an IM message, text or custom.
package com.tencent.imsdk.v2;

/**
 * Holds a sender and either a text or a custom element; unlike the SDK, getElemType knows only
 * these two types.
 */
public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final String sender;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(String sender, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.sender = sender;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public int getElemType() {
        return customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
