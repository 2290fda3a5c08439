// Stand-in for JMessage: a single chat kept in memory. Messages created for sending are stored in it
// at once, newest last.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Conversation {

    private static final Map<String, Conversation> SINGLE = new HashMap<>();

    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(UserInfo target) {
        this.target = target;
    }

    public static Conversation createSingleConversation(String userName) {
        return createSingleConversation(userName, "");
    }

    public static synchronized Conversation createSingleConversation(String userName, String appKey) {
        if (userName == null || userName.isEmpty()) {
            return null;
        }
        Conversation conv = getSingle(userName, appKey);
        if (conv == null) {
            conv = new Conversation(new UserInfo(userName, appKey == null ? "" : appKey));
            SINGLE.put(key(userName, appKey), conv);
        }
        return conv;
    }

    /** The single conversation with this user, or null (used by JMessageClient). */
    public static synchronized Conversation getSingle(String userName, String appKey) {
        return SINGLE.get(key(userName, appKey));
    }

    private static String key(String userName, String appKey) {
        return (appKey == null ? "" : appKey) + "/" + userName;
    }

    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(this, content, MessageDirect.send, MessageStatus.created);
        messages.add(message);
        return message;
    }

    /** Up to limit messages, newest first, skipping the offset newest ones. */
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> page = new ArrayList<>();
        for (int i = messages.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
            page.add(messages.get(i));
        }
        return page;
    }

    public synchronized Message getMessage(int id) {
        for (Message m : messages) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public Object getTargetInfo() {
        return target;
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public synchronized int getUnReadMsgCnt() {
        int count = 0;
        for (Message m : messages) {
            if (!m.haveRead()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void resetUnreadCount() {
        for (Message m : messages) {
            if (!m.haveRead()) {
                m.setHaveRead(null);
            }
        }
    }
}
