/*
 * Describes the other side of a conversation: the target's uid, name, avatar url and phone, plus a
 * logOff flag.
 */
package com.nordelin.tjhx.bean.callback;

public class ConversationBean {
    /**
     * A long id; 0 is also the default when it is unset.
     */
    private long targetUid;
    private String targetName;
    private String targetAvatarUrl;
    private String targetPhone;
    /**
     * Primitive boolean, so it reads false until set; a target whose data lacked the flag looks
     * the same as one marked false.
     */
    private boolean logOff;

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetAvatarUrl() {
        return targetAvatarUrl;
    }

    public void setTargetAvatarUrl(String targetAvatarUrl) {
        this.targetAvatarUrl = targetAvatarUrl;
    }

    public String getTargetPhone() {
        return targetPhone;
    }

    public void setTargetPhone(String targetPhone) {
        this.targetPhone = targetPhone;
    }

    public boolean isLogOff() {
        return logOff;
    }

    public void setLogOff(boolean logOff) {
        this.logOff = logOff;
    }
}
