/*
 * Three int play-state codes, 1 to 3; zero is not one of them.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface MusicPlayState {
    int PLAYING = 1;
    int PAUSED = 2;
    int STOPPED = 3;
}
