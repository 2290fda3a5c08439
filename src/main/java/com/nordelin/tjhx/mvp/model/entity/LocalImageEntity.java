/*
 * Describes one image on the device by id, file path, thumbnail path and date added, plus a
 * checked flag.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class LocalImageEntity {
    private String id;
    private String path;
    private String thumbnailPath;
    /**
     * Kept as a string, so sorting by it compares text, not numbers: 9 sorts after 10.
     */
    private String dateAdded;
    private boolean checked;

    /**
     * Sets every field but checked, which starts false; paths are stored as given with no
     * existence check.
     */
    public LocalImageEntity(String id, String path, String thumbnailPath, String dateAdded) {
        this.id = id;
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.dateAdded = dateAdded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
