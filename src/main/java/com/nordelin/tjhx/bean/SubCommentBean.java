/*
 * Holds one reply under a comment: its own id, a pid value, text, time and like count, plus the
 * replying user in the from fields and the addressed user in the to fields. Every field is read
 * through a getter. The author flag is the only field with a setter, using the same
 * isAuthor/setAuthor pair as CommentBean.
 */
package com.nordelin.tjhx.bean;

public class SubCommentBean {

    private long id;//	评论ID
    private long pid;
    private String time;//    String    评论时间
    private String content;//    String    评论内容
    private long fromUid;//    from 用户id
    /**
     * toUid, toAvatarUrl and toName mirror the from fields for the other user in the exchange.
     */
    private long toUid;
    private String fromAvatarUrl;//    String    from 用户头像URL
    private String fromName;//    String    from用户名
    private String toAvatarUrl;
    private String toName;
    private boolean isAuthor;//    boolean    from 是否作者
    private long likeNum;//    点赞量

    public SubCommentBean(){}

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public long getId() {
        return id;
    }

    public long getPid() {
        return pid;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public long getFromUid() {
        return fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public String getFromAvatarUrl() {
        return fromAvatarUrl;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToAvatarUrl() {
        return toAvatarUrl;
    }

    public String getToName() {
        return toName;
    }

    public long getLikeNum() {
        return likeNum;
    }

}
