// Stand-in for Tencent TUIContact (com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils). There
// is no TUIChat screen and no IM login, so no chat is opened.
package com.tencent.qcloud.tuikit.tuicontact.util;

public class ContactUtils {

    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
    }
}
