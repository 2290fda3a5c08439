// Stand-in for JMessage: whether a message was sent or received.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
