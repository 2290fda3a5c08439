/*
 * Describes one user in a follow list: uid, name, avatar url, a followStatus code and counts of
 * fans and works.
 */
package com.nordelin.tjhx.bean.callback;

public class FollowBean {
    private long uid;
    private String name;
    private String avatarUrl;
    /**
     * An int code with no named values here; an unset field reads 0, which callers cannot tell
     * apart from a real 0.
     */
    private int followStatus;
    /**
     * fansNum and worksNum are ints that default to 0.
     */
    private int fansNum;
    private int worksNum;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getWorksNum() {
        return worksNum;
    }

    public void setWorksNum(int worksNum) {
        this.worksNum = worksNum;
    }
}
