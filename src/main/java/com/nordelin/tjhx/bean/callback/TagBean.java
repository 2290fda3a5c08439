/*
 * Holds only a selected flag, false on a new instance, that callers flip with setSelected.
 */
package com.nordelin.tjhx.bean.callback;

public class TagBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
