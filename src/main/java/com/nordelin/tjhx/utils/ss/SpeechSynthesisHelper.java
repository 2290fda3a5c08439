/*
 * Requests made before the TextToSpeech engine reports its init status are chained into one
 * pending task, which the init callback runs in order. Requests made later run at once on the
 * caller's thread. Each synthesis registers its listener in a concurrent map under a fresh
 * utterance id. Whichever of onDone, onError or a failed synthesizeToFile call removes that id
 * first is the one that reports, so a listener never hears both success and failure.
 */
package com.nordelin.tjhx.utils.ss;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns text into a WAV file with the system text-to-speech engine.
 */
public class SpeechSynthesisHelper {

    public interface OnSpeechSynthesisListener {
        void onSuccess();

        void onError(String message);
    }

    /**
     * Marks that the init callback has not run yet; any other value is the status the engine
     * delivered.
     */
    private static final int INIT_PENDING = Integer.MIN_VALUE;

    private final TextToSpeech mTts;
    private int mInitStatus = INIT_PENDING;
    /**
     * Holds the requests queued before init, chained into a single Runnable; it is null when
     * nothing is waiting.
     */
    private Runnable mPendingTask;
    /**
     * Maps each utterance id to its listener until the engine's callback or a failed call removes
     * it.
     */
    private final Map<String, OnSpeechSynthesisListener> mListeners = new ConcurrentHashMap<>();

    public SpeechSynthesisHelper(Context context) {
        mTts = new TextToSpeech(context.getApplicationContext(), status -> {
            Runnable task;
            // The status is set and the queue taken under the same lock that process uses, so a
            // concurrent request either joins the queue or sees the status and runs itself. The
            // queue then runs outside the lock.
            synchronized (SpeechSynthesisHelper.this) {
                mInitStatus = status;
                task = mPendingTask;
                mPendingTask = null;
            }
            if (task != null) {
                task.run();
            }
        });
    }

    /**
     * Synthesises text into outPath. The listener is called once, from an engine thread.
     */
    public void process(String text, String outPath, OnSpeechSynthesisListener listener) {
        Runnable task = () -> synthesize(text, outPath, listener);
        synchronized (this) {
            if (mInitStatus == INIT_PENDING) {
                Runnable previous = mPendingTask;
                // Two calls before init give a chain that runs the first request and then the
                // second, so they keep their order.
                mPendingTask = previous == null ? task : () -> {
                    previous.run();
                    task.run();
                };
                return;
            }
        }
        // Runs on the caller's thread once init has finished, whether it succeeded or failed.
        task.run();
    }

    private void synthesize(String text, String outPath, OnSpeechSynthesisListener listener) {
        // If init failed, every queued request and every later request reports this error.
        if (mInitStatus != TextToSpeech.SUCCESS) {
            listener.onError("语音合成引擎不可用");
            return;
        }
        File out = new File(outPath);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            listener.onError("无法创建目录：" + parent);
            return;
        }
        String utteranceId = "tts" + System.nanoTime();
        mListeners.put(utteranceId, listener);
        // The progress listener is replaced on each call, but it finds the listener by id in the
        // shared map, so callbacks for earlier requests still reach their own listeners.
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
            }

            @Override
            public void onDone(String id) {
                OnSpeechSynthesisListener l = mListeners.remove(id);
                if (l != null) {
                    l.onSuccess();
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onError(String id) {
                OnSpeechSynthesisListener l = mListeners.remove(id);
                if (l != null) {
                    l.onError("语音合成失败");
                }
            }
        });
        // If synthesizeToFile fails at once, the id is removed first, and the listener is told
        // only if the entry was still there, so an engine onError that got there first is not
        // doubled.
        if (mTts.synthesizeToFile(text, null, out, utteranceId) != TextToSpeech.SUCCESS
                && mListeners.remove(utteranceId) != null) {
            listener.onError("语音合成失败");
        }
    }

    public void recycle() {
        // Pending speech is stopped before the engine is shut down. After shutdown this helper's
        // engine cannot be used again.
        mTts.stop();
        mTts.shutdown();
    }
}
