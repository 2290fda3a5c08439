// Stand-in for JMessage: image content made from a local file. The in-memory IM server keeps no
// copy, so an image is "downloaded" from the file it was made from. Results come later on the main
// thread.
package cn.jpush.im.android.api.content;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;

public class ImageContent extends MessageContent {

    private final String localPath;

    private ImageContent(String localPath) {
        this.localPath = localPath;
    }

    public static void createImageContentAsync(File file, CreateImageContentCallback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (file != null && file.isFile()) {
            BitmapFactory.decodeFile(file.getPath(), options);
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            main.post(() -> callback.gotResult(-1, "Not an image file: " + file, null));
            return;
        }
        main.post(() -> callback.gotResult(0, "Success", new ImageContent(file.getPath())));
    }

    /**
     * Gives the path of the original file itself, since no scaled thumbnail is made here, whereas
     * JMessage makes a smaller thumbnail of the image.
     */
    public String getLocalThumbnailPath() {
        return localPath;
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        deliverLocalFile(callback);
    }

    /**
     * Delivers the full original file as the thumbnail, so this fails with -1 once that local file
     * is gone.
     */
    public void downloadThumbnailImage(Message message, DownloadCompletionCallback callback) {
        deliverLocalFile(callback);
    }

    private void deliverLocalFile(DownloadCompletionCallback callback) {
        File file = new File(localPath);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (file.isFile()) {
                callback.onComplete(0, "Success", file);
            } else {
                callback.onComplete(-1, "The image file is gone", null);
            }
        });
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("localPath", localPath);
    }

    public abstract static class CreateImageContentCallback {

        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }
}
