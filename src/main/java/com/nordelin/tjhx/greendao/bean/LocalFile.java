/*
 * Holds one row of the LOCAL_FILE table: a file name, a path on the device, the remote URL the
 * file was fetched from and a download time, with plain getters and setters. LocalFileDao builds
 * instances through the five-argument constructor when it reads rows, and it writes them back
 * through the getters.
 */
package com.nordelin.tjhx.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A downloaded file: where it came from and where it lies on the device.
 */
@Entity
public class LocalFile {
    /**
     * A null id at insert lets SQLite assign the next key, and LocalFileDao then stores that row
     * id back into this field.
     */
    @Id(autoincrement = true)
    private Long id;

    private String filename;
    private String path;
    private String remoteUrl;
    /**
     * This is a primitive, so it can never be null: its column is NOT NULL, and a value that was
     * never set is stored as 0.
     */
    private long downloadTime;

    /**
     * The argument order matches the order in which LocalFileDao.readEntity reads the columns: id,
     * filename, path, remoteUrl, downloadTime.
     */
    public LocalFile(Long id, String filename, String path, String remoteUrl, long downloadTime) {
        this.id = id;
        this.filename = filename;
        this.path = path;
        this.remoteUrl = remoteUrl;
        this.downloadTime = downloadTime;
    }

    public LocalFile() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilename() {
        return this.filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRemoteUrl() {
        return this.remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public long getDownloadTime() {
        return this.downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
