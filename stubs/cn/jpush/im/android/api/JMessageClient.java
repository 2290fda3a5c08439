// Stand-in for the JMessage IM client (cn.jpush.im.android.api.JMessageClient) with its server in
// memory: users, their single conversations and messages. Results come later on the main thread,
// as the SDK's do. No events are posted: no other client sends to this one.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.util.HashMap;
import java.util.Map;

public class JMessageClient {

    private static final int ERR_NOT_LOGGED_IN = 871300;
    private static final int ERR_PASSWORD = 801004;

    /** The server's users: user name to password. */
    private static final Map<String, String> USERS = new HashMap<>();
    private static UserInfo myInfo;

    public static void init(Context context, boolean msgRoaming) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** The app's backend registers its users with the IM server; here a user's first login does. */
    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (USERS) {
            if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                code = ERR_PASSWORD;
            } else {
                USERS.putIfAbsent(userName, password);
                code = USERS.get(userName).equals(password) ? 0 : ERR_PASSWORD;
            }
        }
        later(() -> {
            if (code == 0) {
                myInfo = new UserInfo(userName, "");
            }
            callback.gotResult(code, code == 0 ? "Success" : "Invalid user name or password");
        });
    }

    public static void logout() {
        myInfo = null;
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return myInfo;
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

    /** Stores the message as sent and hands a copy to the target's conversation with the sender. */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        UserInfo me = myInfo;
        if (me == null) {
            message.setStatus(MessageStatus.send_fail);
            later(() -> message.sendComplete(ERR_NOT_LOGGED_IN, "Not logged in"));
            return;
        }
        message.setStatus(MessageStatus.send_going);
        later(() -> {
            UserInfo target = (UserInfo) message.getTargetInfo();
            Conversation.deliver(target.getUserName(), me, message.getContent());
            message.setStatus(MessageStatus.send_success);
            message.sendComplete(0, "Success");
        });
    }

    /** A transient command (e.g. "typing"): nothing keeps it. */
    public static void sendSingleTransCommand(String userName, String appKey, String cmd, BasicCallback callback) {
        boolean in = myInfo != null;
        later(() -> callback.gotResult(in ? 0 : ERR_NOT_LOGGED_IN, in ? "Success" : "Not logged in"));
    }

    private static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
