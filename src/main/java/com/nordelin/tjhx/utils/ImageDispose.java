/*
 * Static bitmap helpers with no shared state. They scale bitmaps and convert between bitmaps, PNG
 * bytes and drawables. They also decode image files with optional downsampling, recolour an image
 * through a colour filter, and write raw bytes to a file. Only the file decode uses
 * MAX_SAMPLED_SIDE.
 */
package com.nordelin.tjhx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDispose {

    /**
     * Longest side a sampled disk bitmap may keep (the usual GL texture limit).
     */
    private static final int MAX_SAMPLED_SIDE = 4096;

    public static Bitmap changeBitmapSize(Bitmap bitmap, int newWidth, int newHeight) {
        // The last argument turns on filtering, so the scaled result is smoothed rather than
        // pixelated.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * PNG bytes of bm.
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap bytesBitmap(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        // Bytes that are not a decodable image also give null, from BitmapFactory.
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, not a copy, so changing it changes what the
        // drawable shows.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colours, report -1, and createBitmap
        // rejects sizes below 1, so such a drawable becomes a 1 by 1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getDiskBitmap(String path) {
        return getDiskBitmap(path, true);
    }

    public static Bitmap getDiskBitmapNoInSample(String path) {
        return getDiskBitmap(path, false);
    }

    /**
     * Decodes the file at path, null when it is missing or unreadable. With inSample the image is
     * decoded at the largest power-of-two reduction whose longest side fits MAX_SAMPLED_SIDE.
     */
    public static Bitmap getDiskBitmap(String path, boolean inSample) {
        // isFile also rejects directories, which would otherwise reach the decoder.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (inSample) {
            // The first pass reads only the header, filling outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Example: a 10000 by 6000 image gives side 10000; 10000 and 5000 exceed 4096, 2500
            // does not, so sample is 4 and the bitmap is about 2500 by 1500.
            while (side / sample > MAX_SAMPLED_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        // Without inSample the options are defaults and the image decodes at full size.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A copy of bitmap with every opaque pixel painted in color (alpha kept).
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        // The result is a new ARGB_8888 bitmap, so the source is left as it was.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps each source pixel's alpha and replaces its colour, so transparent areas
        // stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /**
     * Writes bytes to file, creating its folder. False on failure.
     */
    public static boolean getFileFromBytes(byte[] bytes, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // A failed mkdirs is not checked here; the stream below then throws and the method
            // returns false.
            parent.mkdirs();
        }
        // try-with-resources closes the stream on success and failure alike; an existing file is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
