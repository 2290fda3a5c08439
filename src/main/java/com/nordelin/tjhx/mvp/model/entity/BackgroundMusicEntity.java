/*
 * Holds one background-music record: two ids, a file name, a resource URL, a song name, an MD5
 * string and a playState code, with public fields and getters and setters that read and write them
 * directly.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class BackgroundMusicEntity {
    public long id;
    public long uid;
    public String bgmFileName;
    public String bgmResourceUrl;
    public String bgmSongName;
    /**
     * Stored only as a String; no hashing or comparison happens in this class.
     */
    public String bgmMd5;
    /**
     * Uses the codes documented on getPlayState (0, -1 and 1); nothing here rejects other values.
     */
    public int playState;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBgmFileName() {
        return bgmFileName;
    }

    public void setBgmFileName(String bgmFileName) {
        this.bgmFileName = bgmFileName;
    }

    public String getBgmResourceUrl() {
        return bgmResourceUrl;
    }

    public void setBgmResourceUrl(String bgmResourceUrl) {
        this.bgmResourceUrl = bgmResourceUrl;
    }

    public String getBgmSongName() {
        return bgmSongName;
    }

    public void setBgmSongName(String bgmSongName) {
        this.bgmSongName = bgmSongName;
    }

    public String getBgmMd5() {
        return bgmMd5;
    }

    public void setBgmMd5(String bgmMd5) {
        this.bgmMd5 = bgmMd5;
    }

    /**
     * 0准备开始合成， -1 合成错误，1 合成完成
     */
    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
