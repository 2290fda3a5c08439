/*
 * Holds a single bgmSongName string, null until setBgmSongName is called.
 */
package com.nordelin.tjhx.bean.callback;

public class TopBgmBean {
    private String bgmSongName;

    public String getBgmSongName() {
        return bgmSongName;
    }

    public void setBgmSongName(String bgmSongName) {
        this.bgmSongName = bgmSongName;
    }
}
