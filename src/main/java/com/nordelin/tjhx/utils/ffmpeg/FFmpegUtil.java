/*
 * Each public method builds an argument array with FFmpegCmds and passes it, with the output path,
 * to run. run posts onBegin to the main looper before it starts a worker thread named "ffmpeg", so
 * onBegin always reaches the listener before onEnd. The worker creates the output's folder, starts
 * the process, reads its merged output to the end, waits for the exit code, and then posts onEnd
 * with the code and the output.
 */
package com.nordelin.tjhx.utils.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs the commands of FFmpegCmds with an ffmpeg program found on the PATH, on a worker thread.
 * The listener hears onBegin, then onEnd with the exit code (0 = success) and the program's
 * output, both on the main thread. Without an ffmpeg program onEnd reports -1.
 */
public class FFmpegUtil {

    /**
     * Every listener callback is posted through this main-looper handler, whichever thread calls
     * in.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void extractAudio(String mediaPath, String audioPath, OnFFmpegHandleListener listener) {
        run(FFmpegCmds.extractAudio(mediaPath, audioPath), audioPath, listener);
    }

    public static void delayAudio(String srcAudioPath, int delaySeconds, String outputPath, OnFFmpegHandleListener listener) {
        run(FFmpegCmds.delayAudio(srcAudioPath, delaySeconds, outputPath), outputPath, listener);
    }

    public static void mixAudio(String firstAudioPath, String secondAudioPath, String outputPath, OnFFmpegHandleListener listener) {
        run(FFmpegCmds.mixAudio(firstAudioPath, secondAudioPath, outputPath), outputPath, listener);
    }

    private static void run(String[] cmd, String outputPath, OnFFmpegHandleListener listener) {
        // onBegin is posted before the thread starts, so it is queued ahead of the onEnd that the
        // worker posts.
        MAIN.post(listener::onBegin);
        new Thread(() -> {
            int code;
            String msg;
            Process process = null;
            try {
                // A relative path with no folder part has no parent, and the mkdirs step is
                // skipped.
                File parent = new File(outputPath).getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // Merging stderr into stdout lets one read drain both streams, so the process
                // cannot stall on a full stderr pipe that nobody reads.
                process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                // The output is read to the end before waitFor, because a child blocked on a full
                // pipe would never exit.
                msg = readAll(process.getInputStream());
                code = process.waitFor();
            } catch (IOException e) {
                // The IOException case covers both a failed start (no program to run) and a failed
                // read, and both report -1.
                code = -1;
                msg = "ffmpeg is not available: " + e.getMessage();
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the thread's interrupted state is not lost.
                Thread.currentThread().interrupt();
                code = -1;
                msg = "interrupted";
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
            // Copied into final locals so the posted lambda can capture them.
            final int resultCode = code;
            final String resultMsg = msg;
            MAIN.post(() -> listener.onEnd(resultCode, resultMsg));
        }, "ffmpeg").start();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // The bytes are decoded with the platform's default charset.
        return out.toString();
    }
}
