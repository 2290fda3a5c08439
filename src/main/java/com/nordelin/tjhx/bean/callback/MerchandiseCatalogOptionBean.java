/*
 * One selectable catalog entry: an id, a display name and a checked state.
 */
package com.nordelin.tjhx.bean.callback;

public class MerchandiseCatalogOptionBean {
    private long catalogId;
    private String catalogName;
    /**
     * The only mutable selection state here. Toggling it changes this object, so any list that
     * holds it sees the change.
     */
    private boolean checked;

    public long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(long catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
