// Stand-in for JMessage: message states.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_going, receive_success, receive_fail
}
