/*
 * Draws the image clipped to a circle centred in the padded content area. Each frame is rendered
 * into an offscreen bitmap, and that bitmap is drawn at the padding offset instead of calling the
 * superclass draw.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private Bitmap img;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        createBuffer();
        if (img != null) {
            canvas.drawBitmap(img, getPaddingLeft(), getPaddingTop(), null);
        }
    }

    /**
     * Sizes the buffer to the content area, reallocating only when that size changes and otherwise
     * clearing it to transparent. It returns early, and nothing is drawn, when the area is 0 by 0.
     */
    private final void createBuffer() {
        int w = getWidth();
        int h = getHeight();
        int vw = w - getPaddingLeft() - getPaddingRight();
        int vh = h - getPaddingBottom() - getPaddingTop();
        int r = Math.min(vw, vh);
        int imgw = 0;
        int imgh = 0;
        if (img != null) {
            imgw = img.getWidth();
            imgh = img.getHeight();
        }
        if (vw != imgw || vh != imgh) {
            img = Bitmap.createBitmap(vw, vh, Bitmap.Config.ARGB_8888);
        } else {
            if (imgw == 0 || imgh == 0) {
                return;
            }
            img.eraseColor(0);
        }
        Canvas canvas = new Canvas(img);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
        p.setColor(0xffffffff);
        // Paints an opaque circle whose diameter is the shorter side; a 100 by 80 area gives
        // radius 40 at (50, 40). SRC_IN then keeps image pixels only inside it.
        canvas.drawCircle(vw >> 1, vh >> 1, r >> 1, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        if (getDrawable() != null) {
            // Uses the image matrix, so scaleType and image placement still apply inside the
            // circle.
            canvas.drawBitmap(((BitmapDrawable) getDrawable()).getBitmap(), getImageMatrix(), p);
        }
    }
}
