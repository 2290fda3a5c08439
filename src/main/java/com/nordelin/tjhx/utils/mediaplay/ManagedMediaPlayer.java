/*
 * An enum field mirrors MediaPlayer's state. Each overridden transition updates it only after the
 * super call returns, so a call that throws leaves the old status. AudioPlayer checks this field
 * before it pauses, resumes or stops. The player registers itself as the platform's completion and
 * error listener and keeps the app's listeners in fields, so its own status update runs before the
 * app hears the event.
 */
package com.nordelin.tjhx.utils.mediaplay;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A MediaPlayer that knows which state it is in.
 */
public class ManagedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public enum Status {
        IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED, ERROR
    }

    /**
     * A new player starts in IDLE, as MediaPlayer does.
     */
    private Status mStatus = Status.IDLE;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;

    public ManagedMediaPlayer() {
        // Registered through super, because the overridden setters below only store the app's
        // listener and so cannot displace this instance.
        super.setOnCompletionListener(this);
        super.setOnErrorListener(this);
    }

    public Status getStatus() {
        return mStatus;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        super.setDataSource(path);
        // The status changes only if super.setDataSource did not throw.
        mStatus = Status.INITIALIZED;
    }

    @Override
    public void start() {
        super.start();
        mStatus = Status.STARTED;
    }

    @Override
    public void pause() {
        super.pause();
        mStatus = Status.PAUSED;
    }

    @Override
    public void stop() {
        super.stop();
        mStatus = Status.STOPPED;
    }

    @Override
    public void reset() {
        super.reset();
        mStatus = Status.IDLE;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // MediaPlayer calls onCompletion after an error that was not handled, and in that case the
        // status stays ERROR rather than becoming COMPLETED.
        if (mStatus != Status.ERROR) {
            mStatus = Status.COMPLETED;
        }
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mStatus = Status.ERROR;
        // Returning false, with no listener or from the listener itself, lets MediaPlayer go on to
        // call onCompletion.
        return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
    }
}
