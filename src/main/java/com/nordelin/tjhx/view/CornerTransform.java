/*
 * Glide calls transform with the decoded bitmap and the target size. The image is first
 * centre-cropped, then drawn as a round rectangle through a BitmapShader onto a pooled bitmap, and
 * each excepted corner gets a square drawn over it with the same shader. equals, hashCode and
 * updateDiskCacheKey all take in the radius and the four flags, so Glide's memory and disk caches
 * keep results with different corners apart. Flags changed after a request is built would change
 * the key that request was cached under.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the target size and rounds its corners by the
 * given radius (px), except the corners marked by setExceptCorner, which stay square.
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * The class name is part of hashCode and of the disk-cache key, so this transform's keys
     * differ from those of other transforms.
     */
    private static final String ID = "com.nordelin.tjhx.view.CornerTransform";
    /**
     * The radius is in pixels of the cropped bitmap, not in dp.
     */
    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop may return toTransform itself when it already has the target size; the check
        // near the end relies on this.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A bitmap from the pool may have been stored without alpha, and the transparent corners
        // need it.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the cropped bitmap 1:1 onto a result of the same size, so no matrix is
        // needed.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The excepted corners are painted over with square quarters of the image.
        if (exceptLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        // For example, with width 200 and radius 16 this square covers x 184 to 200 and y 0 to 16.
        if (exceptRightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (exceptLeftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (exceptRightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        // Only the intermediate crop goes back to the pool. toTransform belongs to Glide's caller.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof CornerTransform)) return false;
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius && exceptLeftTop == other.exceptLeftTop && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // For radius 8 with no excepted corners, this hashes the ID followed by
        // "8.0falsefalsefalsefalse".
        return (ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // 8 bytes fit exactly: 4 for the float radius and one for each of the four corner flags.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
                .put((byte) (exceptLeftTop ? 1 : 0)).put((byte) (exceptRightTop ? 1 : 0))
                .put((byte) (exceptLeftBottom ? 1 : 0)).put((byte) (exceptRightBottom ? 1 : 0)).array());
    }
}
