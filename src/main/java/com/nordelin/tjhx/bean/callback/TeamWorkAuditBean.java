/*
 * Holds one work awaiting team review: its id, its name and its last-modified time as text, with
 * getters and setters and no logic; the time string is stored as given and never parsed.
 */
package com.nordelin.tjhx.bean.callback;

/**
 * 团队待审核的作品
 */
public class TeamWorkAuditBean {

    /**
     * worksUid : 1
     * worksName : xxx
     * lastModified : xxxx-xx-xx xx:xx:xx
     */

    private long worksUid;
    private String worksName;
    private String lastModified;

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
