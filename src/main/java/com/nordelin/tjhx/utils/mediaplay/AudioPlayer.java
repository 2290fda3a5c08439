package com.nordelin.tjhx.utils.mediaplay;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one background-music player. A single track loops; a list plays in turn and starts
 * over after the last track.
 */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private ManagedMediaPlayer mPlayer;
    private List<String> mPlaylist;
    private int mPlaylistIndex;
    private int mFailedInRow;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public ManagedMediaPlayer.Status getStatus() {
        return mPlayer == null ? ManagedMediaPlayer.Status.IDLE : mPlayer.getStatus();
    }

    /**
     * Plays url in a loop through the music cache.
     */
    public void play(String url) {
        play(url, true);
    }

    /**
     * Plays url in a loop; with useCache an online track is played from (and put into) the local
     * music cache.
     */
    public void play(String url, boolean useCache) {
        mPlaylist = null;
        start(useCache ? HttpProxyCacheUtil.getPlayUrl(url) : url, true);
    }

    /**
     * Plays the cached tracks one after the other, round and round.
     */
    public void play(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        mPlaylist = new ArrayList<>(urls);
        mPlaylistIndex = 0;
        mFailedInRow = 0;
        start(HttpProxyCacheUtil.getPlayUrl(mPlaylist.get(0)), false);
    }

    private void start(String source, boolean looping) {
        if (mPlayer == null) {
            mPlayer = new ManagedMediaPlayer();
        } else {
            mPlayer.reset();
        }
        ManagedMediaPlayer player = mPlayer;
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            if (mPlayer == player) {
                mFailedInRow = 0;
                player.start();
            }
        });
        player.setOnCompletionListener(mp -> playNext(player));
        player.setOnErrorListener((mp, what, extra) -> {
            // A list stops once each of its tracks failed in turn, instead of retrying them forever.
            if (mPlaylist != null && ++mFailedInRow < mPlaylist.size()) {
                playNext(player);
            }
            return true;
        });
        try {
            player.setDataSource(source);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            player.reset();
        }
    }

    private void playNext(ManagedMediaPlayer player) {
        if (mPlayer != player || mPlaylist == null || mPlaylist.isEmpty()) {
            return;
        }
        mPlaylistIndex = (mPlaylistIndex + 1) % mPlaylist.size();
        start(HttpProxyCacheUtil.getPlayUrl(mPlaylist.get(mPlaylistIndex)), false);
    }

    public void pause() {
        if (getStatus() == ManagedMediaPlayer.Status.STARTED) {
            mPlayer.pause();
        }
    }

    public void resume() {
        if (getStatus() == ManagedMediaPlayer.Status.PAUSED) {
            mPlayer.start();
        }
    }

    public void stop() {
        ManagedMediaPlayer.Status status = getStatus();
        if (status == ManagedMediaPlayer.Status.STARTED || status == ManagedMediaPlayer.Status.PAUSED
                || status == ManagedMediaPlayer.Status.COMPLETED) {
            mPlayer.stop();
        } else if (mPlayer != null) {
            mPlayer.reset();
        }
        mPlaylist = null;
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlaylist = null;
    }
}
