/*
 * Holds a perm entry's id and name plus a mutable checked flag that callers toggle in place
 * through setChecked.
 */
package com.nordelin.tjhx.bean.callback;

public class StaffPermBean {
    private long permId;
    private String permName;
    /**
     * A primitive boolean, so a fresh instance starts unchecked.
     */
    private boolean checked;

    public long getPermId() {
        return permId;
    }

    public void setPermId(long permId) {
        this.permId = permId;
    }

    public String getPermName() {
        return permName;
    }

    public void setPermName(String permName) {
        this.permName = permName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
