// Stand-in for JMessage: a message kept in memory in its conversation.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

import java.util.concurrent.atomic.AtomicInteger;

public class Message {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final long createTime = System.currentTimeMillis();
    private final Conversation conversation;
    private final MessageContent content;
    private final MessageDirect direct;
    private MessageStatus status;
    private boolean haveRead;
    private BasicCallback sendCompleteCallback;
    private ProgressUpdateCallback uploadProgressCallback;

    Message(Conversation conversation, MessageContent content, MessageDirect direct, MessageStatus status) {
        this.conversation = conversation;
        this.content = content;
        this.direct = direct;
        this.status = status;
        this.haveRead = direct == MessageDirect.send;
    }

    public int getId() {
        return id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    public boolean haveRead() {
        return haveRead;
    }

    public void setHaveRead(BasicCallback callback) {
        // Only the local flag changes, and a given callback always gets 0; no read receipt goes to
        // the sender, unlike JMessage, which reports the read to the server.
        haveRead = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, "Success"));
        }
    }

    public boolean isSendCompleteCallbackExists() {
        return sendCompleteCallback != null;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    public boolean isContentUploadProgressCallbackExists() {
        return uploadProgressCallback != null;
    }

    /**
     * Only stored: nothing is uploaded here, so this callback is never called, whereas JMessage
     * reports progress while a file's content uploads.
     */
    public void setOnContentUploadProgressCallback(ProgressUpdateCallback callback) {
        uploadProgressCallback = callback;
    }

    /** Used by JMessageClient while sending. */
    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    /** Reports the end of a send (used by JMessageClient). */
    public void sendComplete(int code, String desc) {
        if (sendCompleteCallback != null) {
            sendCompleteCallback.gotResult(code, desc);
        }
    }
}
