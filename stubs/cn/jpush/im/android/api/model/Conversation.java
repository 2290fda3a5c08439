// Stand-in for JMessage: a single chat of the logged-in user, kept in memory by the stand-in's server
// (see JMessageClient). Messages created for sending are stored in it at once, newest last. All users
// are of this one app, so the app key does not tell conversations apart.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Conversation {

    /** Owner's user name + "/" + target's user name. */
    private static final Map<String, Conversation> SINGLE = new HashMap<>();

    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(UserInfo target) {
        this.target = target;
    }

    public static Conversation createSingleConversation(String userName) {
        return createSingleConversation(userName, "");
    }

    /** Null when no one is logged in or the user name is empty. */
    public static synchronized Conversation createSingleConversation(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null || userName == null || userName.isEmpty()) {
            return null;
        }
        return of(me.getUserName(), new UserInfo(userName, appKey == null ? "" : appKey));
    }

    /** The logged-in user's single conversation with this user, or null (used by JMessageClient). */
    public static synchronized Conversation getSingle(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : SINGLE.get(me.getUserName() + "/" + userName);
    }

    /** Stores a received message in owner's conversation with from, unread (used by JMessageClient). */
    public static synchronized void deliver(String owner, UserInfo from, MessageContent content) {
        Conversation conv = of(owner, from);
        synchronized (conv) {
            conv.messages.add(new Message(conv, content, MessageDirect.receive, MessageStatus.receive_success));
        }
    }

    private static Conversation of(String owner, UserInfo target) {
        String key = owner + "/" + target.getUserName();
        Conversation conv = SINGLE.get(key);
        if (conv == null) {
            conv = new Conversation(target);
            SINGLE.put(key, conv);
        }
        return conv;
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
