/*
 * A FrameLayout that can render itself and its children into a new bitmap the size of its current
 * layout.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PictureGenerateLayout extends FrameLayout {
    private static final String TAG = PictureGenerateLayout.class.getName();
    
    public PictureGenerateLayout(@NonNull Context context) {
        this(context, null);
    }

    public PictureGenerateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureGenerateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Bitmap createBitmap() {
        // Needs a completed layout, because a width or height of 0 makes Bitmap.createBitmap
        // throw. At 4 bytes per pixel, a 1080×1920 layout takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the background and all children onto the bitmap-backed canvas.
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
