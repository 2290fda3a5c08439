/*
 * Holds four int counters (liked, followed, commented, notification), each 0 until set; there is
 * no total, so callers that need one add them, e.g. 2 + 1 + 0 + 3 = 6.
 */
package com.nordelin.tjhx.bean.callback;

public class UnreadStatBean {
    /**
     * Each int tops out at 2,147,483,647, and none of the setters rejects negative values.
     */
    private int likedCount;
    private int followedCount;
    private int commentedCount;
    private int notificationCount;

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public int getFollowedCount() {
        return followedCount;
    }

    public void setFollowedCount(int followedCount) {
        this.followedCount = followedCount;
    }

    public int getCommentedCount() {
        return commentedCount;
    }

    public void setCommentedCount(int commentedCount) {
        this.commentedCount = commentedCount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
