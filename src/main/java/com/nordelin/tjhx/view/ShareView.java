/*
 * Builds a share card from a layout, fills it with a user name, a title, a cover that Glide loads
 * and a QR code of the link, and draws it into a bitmap. Call setInfo before createImage. Glide
 * loads the cover asynchronously, so a bitmap made right after setInfo may not show it yet.
 * createImage measures and lays out the card itself when it has never been laid out.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.bumptech.glide.Glide;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * Share card: cover image, user name, title and a QR code of the shared link. createImage renders
 * the card as it currently shows into a bitmap.
 */
public class ShareView extends FrameLayout {
    /**
     * The QR bitmap is asked of CodeCreator at 400 by 400 pixels, whatever size the ImageView then
     * shows it at.
     */
    private static final int QR_CODE_SIZE = 400;
    private final ImageView ivCover;
    private final TextView tvUsername;
    private final TextView tvTitle;
    private final ImageView ivQrCode;

    public ShareView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_share, this, true);
        ivCover = findViewById(R.id.iv_cover);
        tvUsername = findViewById(R.id.tv_username);
        tvTitle = findViewById(R.id.tv_title);
        ivQrCode = findViewById(R.id.iv_qr_code);
    }

    public void setInfo(String url, String coverUrl, String username, String title) {
        tvUsername.setText(username);
        tvTitle.setText(title);
        // A null cover leaves ivCover with whatever the layout or an earlier call put there.
        if (coverUrl != null) {
            Glide.with(getContext()).load(coverUrl).into(ivCover);
        }
        ivQrCode.setImageBitmap(CodeCreator.createQRCode(url, QR_CODE_SIZE, QR_CODE_SIZE, null));
    }

    public Bitmap createImage() {
        // Not laid out yet (never shown): it is measured at the screen width.
        if (getWidth() == 0 || getHeight() == 0) {
            int width = getResources().getDisplayMetrics().widthPixels;
            // The UNSPECIFIED height lets the card take all the height its content needs below the
            // fixed width.
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        // createBitmap rejects a zero width or height, so a card that still lays out empty gives a
        // 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes the card's transparent areas come out white in the ARGB
        // bitmap.
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }
}
