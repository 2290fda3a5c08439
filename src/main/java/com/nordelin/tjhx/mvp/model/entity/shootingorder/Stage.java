/*
 * Holds one stage as plain fields with getters and setters: rn as an int, a description, its time
 * as an unparsed string, and a done flag. Fields start at Java defaults, so a new Stage has rn 0
 * and done false until set.
 */
package com.nordelin.tjhx.mvp.model.entity.shootingorder;

public class Stage {
    private int rn;
    private String stageDesc;
    private String stagetime;
    private boolean done;

    public int getRn() {
        return rn;
    }

    public void setRn(int rn) {
        this.rn = rn;
    }

    public String getStageDesc() {
        return stageDesc;
    }

    public void setStageDesc(String stageDesc) {
        this.stageDesc = stageDesc;
    }

    public String getStagetime() {
        return stagetime;
    }

    public void setStagetime(String stagetime) {
        this.stagetime = stagetime;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
