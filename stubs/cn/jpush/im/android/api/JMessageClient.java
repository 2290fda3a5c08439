// Stand-in for the JMessage IM client (cn.jpush.im.android.api.JMessageClient). Conversations and
// messages live in memory. There is no IM server: login fails with an error code, no one is ever
// logged in, a sent message stays in its conversation marked as failed, and no event arrives.
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static final int ERR_NO_SERVER = 871300;
    private static final String DESC_NO_SERVER = "Not logged in: no IM server is reachable";

    public static void init(Context context, boolean msgRoaming) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void login(String userName, String password, BasicCallback callback) {
        callback.gotResult(ERR_NO_SERVER, DESC_NO_SERVER);
    }

    public static void logout() {
    }

    /** The logged-in user; always null here. */
    public static UserInfo getMyInfo() {
        return null;
    }

    public static Conversation getSingleConversation(String userName) {
        return Conversation.getSingle(userName, "");
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return Conversation.getSingle(userName, appKey);
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }

    public static void sendMessage(Message message, MessageSendingOptions options) {
        message.sendFailed(ERR_NO_SERVER, DESC_NO_SERVER);
    }

    public static void sendSingleTransCommand(String userName, String appKey, String cmd, BasicCallback callback) {
        callback.gotResult(ERR_NO_SERVER, DESC_NO_SERVER);
    }
}
