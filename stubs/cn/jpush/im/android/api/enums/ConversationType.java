// Stand-in for JMessage: conversation types.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single
}
