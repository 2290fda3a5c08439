/*
 * Holds one top-level comment: its text, time, author details, like count, liked flag and its
 * replies as SubCommentBean objects. Every field is read through a getter. Only the author flag,
 * the liked flag and the like count have setters, so updating a like in place means calling
 * setLiked and setLikeNum together.
 */
package com.nordelin.tjhx.bean;

import java.util.List;

public class CommentBean {

    private long id;//	评论ID
    private String time;//    String    评论时间
    private String content;//    String    评论内容
    private long fromUid;//    from 用户id
    private String fromAvatarUrl;//    String    from 用户头像URL
    private String fromName;//    String    from用户名
    private boolean isAuthor;//    boolean    from 是否作者
    private long likeNum;//    点赞量
    private boolean liked;//    是否点赞
    /**
     * Stays null until filled, so check it before iterating the replies.
     */
    private List<SubCommentBean> subComments;

    public CommentBean(){}

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public long getId() {
        return id;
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

    public boolean isLiked() {
        return liked;
    }

    public String getFromAvatarUrl() {
        return fromAvatarUrl;
    }

    public String getFromName() {
        return fromName;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public List<SubCommentBean> getSubComments() {
        return subComments;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

}
