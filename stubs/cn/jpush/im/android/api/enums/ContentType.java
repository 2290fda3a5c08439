// Stand-in for JMessage: message content types.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, custom
}
