/*
 * Holds one row of temporary image data, a file path and a source string under an auto-assigned
 * id, plus a selection flag that lives only in memory.
 */
package com.nordelin.tjhx.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A picture taken but not yet added to a project; source names the camera it came from.
 */
@Entity
public class TempImage {
    /**
     * Leave this null before insert so that the database picks the key.
     */
    @Id(autoincrement = true)
    private Long id;

    private String path;
    private String source;

    /**
     * The field has no column, so every instance read back from the database starts unchecked, and
     * a selection does not survive a reload from storage.
     */
    @Transient
    private boolean checked;    //列表中是否选中，不存库

    public TempImage(Long id, String path, String source) {
        this.id = id;
        this.path = path;
        this.source = source;
    }

    public TempImage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
