/*
 * Holds five boolean viewer settings for a project, each false until set or filled from a payload,
 * with one is/set accessor pair per field.
 */
package com.nordelin.tjhx.bean.callback;

public class ProjectDefaultSettingBean {

    /**
     * autoMoveEnabled : false
     * autoRotateEnabled : false
     * gyEnabled : true
     * thumbEnabled : true
     * moved : false
     */

    private boolean autoMoveEnabled;
    private boolean autoRotateEnabled;
    private boolean gyEnabled;
    private boolean thumbEnabled;
    private boolean moved;

    /**
     * Boolean getters use the is prefix and setters the set prefix, the JavaBeans naming that
     * yields property names matching the field names.
     */
    public boolean isAutoMoveEnabled() {
        return autoMoveEnabled;
    }

    public void setAutoMoveEnabled(boolean autoMoveEnabled) {
        this.autoMoveEnabled = autoMoveEnabled;
    }

    public boolean isAutoRotateEnabled() {
        return autoRotateEnabled;
    }

    public void setAutoRotateEnabled(boolean autoRotateEnabled) {
        this.autoRotateEnabled = autoRotateEnabled;
    }

    public boolean isGyEnabled() {
        return gyEnabled;
    }

    public void setGyEnabled(boolean gyEnabled) {
        this.gyEnabled = gyEnabled;
    }

    public boolean isThumbEnabled() {
        return thumbEnabled;
    }

    public void setThumbEnabled(boolean thumbEnabled) {
        this.thumbEnabled = thumbEnabled;
    }

    /**
     * moved is the one flag whose name does not end in Enabled; its accessors follow the same
     * is/set pattern.
     */
    public boolean isMoved() {
        return moved;
    }

    public void setMoved(boolean moved) {
        this.moved = moved;
    }
}
