// Stand-in for JMessage: image content made from a local file. With no IM server, an image can only
// be "downloaded" from the file it was made from.
package cn.jpush.im.android.api.content;

import android.graphics.BitmapFactory;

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
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            callback.gotResult(-1, "Not an image file: " + file, null);
            return;
        }
        callback.gotResult(0, "Success", new ImageContent(file.getPath()));
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        deliverLocalFile(callback);
    }

    public void downloadThumbnailImage(Message message, DownloadCompletionCallback callback) {
        deliverLocalFile(callback);
    }

    private void deliverLocalFile(DownloadCompletionCallback callback) {
        File file = new File(localPath);
        if (file.isFile()) {
            callback.onComplete(0, "Success", file);
        } else {
            callback.onComplete(-1, "No IM server to download from", null);
        }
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
