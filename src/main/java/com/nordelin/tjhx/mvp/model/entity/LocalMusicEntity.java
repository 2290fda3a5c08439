/*
 * Describes one audio item on the device by path, time value, name, type and content Uri, plus an
 * int play state.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.net.Uri;

public class LocalMusicEntity {
    private String path;
    private long time;
    private String name;
    private String type;
    private Uri uri;
    /**
     * Not set by the constructor, so it starts at 0; this class defines no named values for it.
     */
    private int playState;

    /**
     * Stores the five arguments as given; uri and path are kept separately and not checked against
     * each other.
     */
    public LocalMusicEntity(String path, long time, String name, String type, Uri uri) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.type = type;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
