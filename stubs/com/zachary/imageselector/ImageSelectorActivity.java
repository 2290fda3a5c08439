// Stand-in for the image selector's screen: starts the system picker (and the camera, if asked),
// copies what was picked into the app's cache and returns the file paths under "select_result".
package com.zachary.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_MAX = "max";
    private static final String SELECT_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(video ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 0) != 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra(EXTRA_MAX, 0);
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system picker accepts no count limit, so picks past max are dropped here
                // without telling the user, while the library's own grid stops selection at the
                // limit.
                for (int i = 0; i < clip.getItemCount() && (max <= 0 || paths.size() < max); i++) {
                    addPath(paths, clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addPath(paths, data.getData());
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // A camera shot returned without an output file comes as a small bitmap.
                addBitmap(paths, (Bitmap) data.getExtras().get("data"));
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, paths));
        }
        finish();
    }

    private void addPath(ArrayList<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        // File URIs pass through as they are; content URIs, the usual answer from the system
        // picker, give a path to a cache copy rather than to the media's own file.
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        String type = getContentResolver().getType(uri);
        String ext = type != null && type.contains("/") ? "." + type.substring(type.indexOf('/') + 1) : "";
        File file = newFile(ext);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            paths.add(file.getPath());
        } catch (IOException e) {
            file.delete();
        }
    }

    private void addBitmap(ArrayList<String> paths, Bitmap bitmap) {
        File file = newFile(".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            paths.add(file.getPath());
        } catch (IOException e) {
            file.delete();
        }
    }

    private File newFile(String ext) {
        File dir = new File(getCacheDir(), "imageselector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + dir.list().length + ext);
    }
}
