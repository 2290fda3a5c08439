// Stand-in for Tencent TUIChat: the open chat's peer id and name.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class ChatInfo {

    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
