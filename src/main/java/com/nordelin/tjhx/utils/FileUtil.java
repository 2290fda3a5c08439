/*
 * File helpers that turn content URIs into readable paths, copy and delete files, and download
 * over HTTP. getFilePathByUri first tries to find a real path, either from document ids or from
 * the MediaStore data column, and otherwise copies the content into the cache dir. copy, copyFile
 * and copyToCache all write through writeStream. syncDownloadFile blocks on network I/O, so
 * callers run it off the main thread, as the video fragment does on Schedulers.io.
 */
package com.nordelin.tjhx.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtil {

    /**
     * Receives download percentages. syncDownloadFile reports per chunk only when the server sends
     * a content length, plus a final 100 once the file is in place.
     */
    public interface DownloadListener {
        /**
         * @param progress 0..100
         */
        void onDownloadProgress(int progress);
    }

    /**
     * A readable file path for uri: the file itself for file:// and local documents, otherwise a
     * copy in the cache dir. Null when the content cannot be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form type:rest. Example: "primary:Download/a.pdf" splits into
            // "primary" and "Download/a.pdf", giving external storage + "/Download/a.pdf". Ids
            // with extra colons split into more than two parts and are skipped.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length == 2
                    && "primary".equalsIgnoreCase(split[0])) {
                path = Environment.getExternalStorageDirectory() + File.separator + split[1];
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length == 2) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                path = queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())
                    && docId.matches("\\d+")) {
                path = queryDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
            }
        } else {
            // Content URIs that are not documents are queried for their data column directly.
            path = queryDataColumn(context, uri, null, null);
        }
        // A path from the data column may point to a file this app cannot read, so readability is
        // checked before falling back to the copy.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * Returns the first row's data value, or null when there is no row or the query throws; the
     * error is printed and swallowed.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name != null) {
            // getName strips any directory parts from the provider's display name, so the copy
            // stays inside uri_files.
            name = new File(name).getName();
        }
        // Empty, "." or ".." cannot name a file inside uri_files, so the current millis are used
        // instead.
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // Copies with the same display name overwrite each other here.
        File dest = new File(new File(context.getCacheDir(), "uri_files"), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            writeStream(in, dest);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates missing parent dirs, then streams in 8 KB chunks. The caller owns and closes in;
     * only out is closed here.
     */
    private static void writeStream(InputStream in, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    public static void copy(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            writeStream(in, dest);
        }
    }

    /**
     * False when the source is missing or the copy fails.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        try {
            copy(src, new File(destPath));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes dir and everything under it; a missing dir is no error.
     */
    public static void deleteDirectory(File dir) throws IOException {
        if (dir == null || !dir.exists()) {
            return;
        }
        // listFiles returns null when dir is a plain file or cannot be listed; then only
        // dir.delete is tried.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else if (!child.delete()) {
                    // The first entry that cannot be deleted stops the walk and leaves the rest in
                    // place.
                    throw new IOException("cannot delete " + child);
                }
            }
        }
        if (!dir.delete()) {
            throw new IOException("cannot delete " + dir);
        }
    }

    public static File syncDownloadFile(String url, String destPath) throws IOException {
        return syncDownloadFile(url, destPath, null);
    }

    /**
     * Downloads url to destPath on the calling thread. The data goes to a ".tmp" file first, so a
     * broken download never leaves a partial file under destPath.
     */
    public static File syncDownloadFile(String url, String destPath, DownloadListener listener) throws IOException {
        File dest = new File(destPath);
        File tmp = new File(destPath + ".tmp");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10_000);
        conn.setReadTimeout(30_000);
        try {
            int code = conn.getResponseCode();
            // Any status other than 200, including 206 or 304, throws before any file is touched.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // This is -1 when the server sends no length; progress then stays silent until the
            // final 100.
            long total = conn.getContentLengthLong();
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (listener != null && total > 0) {
                        // Example: 2,500 of 10,000 bytes gives 2500*100/10000 = 25. done is a
                        // long, so the product does not overflow for large files.
                        listener.onDownloadProgress((int) (done * 100 / total));
                    }
                }
            }
            // The old file is removed only after the download has completed, so a failed download
            // leaves it in place.
            if (dest.exists() && !dest.delete()) {
                throw new IOException("cannot replace " + dest);
            }
            if (!tmp.renameTo(dest)) {
                throw new IOException("cannot move " + tmp + " to " + dest);
            }
            if (listener != null) {
                listener.onDownloadProgress(100);
            }
            return dest;
        } finally {
            conn.disconnect();
            // After a successful rename tmp no longer exists; on any failure this removes the
            // partial file.
            if (tmp.exists()) {
                tmp.delete();
            }
        }
    }
}
