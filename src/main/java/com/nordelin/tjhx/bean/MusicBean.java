/*
 * Describes one background-music track (owner uid, song name, resource URL, creation time and a
 * play state), with a getter and setter for each field.
 */
package com.nordelin.tjhx.bean;

public class MusicBean {

    private long uid;
    private String bgmSongName;//	背景音乐歌曲名字
    private String bgmResourceUrl;//	背景音乐URL地址
    private String createTime;//	背景音乐创建时间
    /**
     * A plain int with no named values defined here; it reads 0 until set, like the uid.
     */
    private int playState;//	当前播放状态

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBgmSongName() {
        return bgmSongName;
    }

    public void setBgmSongName(String bgmSongName) {
        this.bgmSongName = bgmSongName;
    }

    public String getBgmResourceUrl() {
        return bgmResourceUrl;
    }

    public void setBgmResourceUrl(String bgmResourceUrl) {
        this.bgmResourceUrl = bgmResourceUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
