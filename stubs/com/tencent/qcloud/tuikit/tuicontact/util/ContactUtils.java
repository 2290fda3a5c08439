// Stand-in for Tencent TUIContact (com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils): opens
// the chat screen stand-in (TUIChatActivity) for a single chat.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIChatActivity;

public class ContactUtils {

    /**
     * chatType is ignored, so a group opens as a single chat; TUIContact has a separate group
     * screen.
     */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Context context = TUIChatService.getAppContext();
        Intent intent = new Intent(context, TUIChatActivity.class);
        intent.putExtra(TUIChatActivity.CHAT_ID, chatId);
        intent.putExtra(TUIChatActivity.CHAT_NAME, chatName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
