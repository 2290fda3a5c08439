// Replaces the called part of com.tencent.imsdk:imsdk 5.1.62 (which lacks callExperimentalAPI and
// needs its native library), with its IM server in memory: the login, and the messages of each
// single conversation. A conversation's earlier messages, as the server would deliver them, come
// from the JSON file of setting tjhx.im: {"<peer's user id>": {"profile": {"Uid": "9"}, "messages":
// [{"text": "..."}, {"custom": {"businessID": "auth", ...}}]}}, each message sent by that peer.
// Results come later on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final String DESC_NOT_LOGGED_IN = "Not logged in";
    static final int ERR_SERVER = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private String loginUser;
    /** Login user + "/" + peer: the conversation's messages, oldest first. */
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** The app's backend signs its users' logins; a login without a user or signature fails. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            later(() -> callback.onError(70001, "userID or userSig is empty"));
            return;
        }
        loginUser = userID;
        later(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        later(callback::onSuccess);
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** The app only reports its build info (setBuildInfo) this way; nothing keeps it. */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        later(() -> callback.onSuccess(null));
    }

    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            later(() -> callback.onError(ERR_NOT_LOGGED_IN, DESC_NOT_LOGGED_IN));
            return;
        }
        V2TIMMessage message = new V2TIMMessage(loginUser, new V2TIMTextElem(text), null);
        try {
            synchronized (this) {
                conversation(userID).add(message);
            }
        } catch (RuntimeException e) {
            later(() -> callback.onError(ERR_SERVER, e.toString()));
            return;
        }
        later(() -> callback.onSuccess(message));
    }

    /** The logged-in user's messages with peer, oldest first; the file's come first. */
    synchronized List<V2TIMMessage> conversation(String peer) {
        String key = loginUser + "/" + peer;
        List<V2TIMMessage> messages = conversations.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            JsonObject entry = peer(peer);
            if (entry != null && entry.has("messages")) {
                for (JsonElement e : entry.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    messages.add(m.has("custom")
                            ? new V2TIMMessage(peer, null, new V2TIMCustomElem(m.get("custom").toString().getBytes(StandardCharsets.UTF_8)))
                            : new V2TIMMessage(peer, new V2TIMTextElem(m.get("text").getAsString()), null));
                }
            }
            conversations.put(key, messages);
        }
        return messages;
    }

    /** The entry of the file of setting tjhx.im for this user id, or null. */
    static JsonObject peer(String userID) {
        String file = System.getProperty("tjhx.im");
        if (file == null) {
            return null;
        }
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            JsonElement entry = JsonParser.parseString(json).getAsJsonObject().get(userID);
            return entry == null ? null : entry.getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
