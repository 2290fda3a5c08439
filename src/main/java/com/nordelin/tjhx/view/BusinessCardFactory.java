/*
 * generateBitmap does the synchronous work at once: it inflates the layout, sets the texts and
 * creates the QR code. It then hands the background load to Glide. draw runs only from Glide's
 * ready callback, so the card is laid out and drawn with both images in place. A null link or a
 * failed QR code ends in onFailed before any load starts, and a failed background load also ends
 * in onFailed. The listener hears one of its two callbacks per call, never both.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.businesscard.BusinessCardBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * Renders a business card: inflates the template, fills in the bean's texts and a QR code of its
 * link, loads the background image, then draws the card at the bean's size (px) into a bitmap.
 * The listener is called on the main thread.
 */
public class BusinessCardFactory {
    private final Context mContext;

    public BusinessCardFactory(Context context) {
        mContext = context;
    }

    public void generateBitmap(int layoutId, BusinessCardBean bean, OnBitmapFinishedListener listener) {
        // Inflating with a null root leaves the template's root layout_ attributes unused; the
        // exact specs in draw set the size instead.
        View card = LayoutInflater.from(mContext).inflate(layoutId, null, false);
        ((TextView) card.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) card.findViewById(R.id.tv_phone)).setText(bean.getPhone());
        ((TextView) card.findViewById(R.id.tv_company)).setText(bean.getCompany());
        ((TextView) card.findViewById(R.id.tv_address)).setText(bean.getAddress());
        ((TextView) card.findViewById(R.id.tv_main_business)).setText(bean.getMainBusiness());

        // A null link skips encoding. The QR size comes from the bean, separate from the card
        // size.
        Bitmap qrCode = bean.getLink() == null ? null
                : CodeCreator.createQRCode(bean.getLink(), bean.getQrCodeWidth(), bean.getQrCodeHeight(), null);
        if (qrCode == null) {
            listener.onFailed();
            return;
        }
        ((ImageView) card.findViewById(R.id.iv_qr_code)).setImageBitmap(qrCode);

        final int width = bean.getWidth();
        final int height = bean.getHeight();
        // CustomTarget with the card's width and height asks Glide for a background already sized
        // to the card.
        Glide.with(mContext).asBitmap().load(bean.getBgUrl()).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ((ImageView) card.findViewById(R.id.iv_bg)).setImageBitmap(resource);
                // The background is set before draw, so it is part of the bitmap.
                listener.onBitmapFinished(draw(card, width, height));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * The card is never attached to a window, so it must be measured and laid out here before it
     * can draw anything.
     */
    private static Bitmap draw(View card, int width, int height) {
        // The EXACTLY specs force the template to the bean's pixel size, whatever sizes its XML
        // gives.
        card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, width, height);
        // ARGB_8888 takes 4 bytes a pixel, so a 1080 × 1920 card needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        return bitmap;
    }

    public interface OnBitmapFinishedListener {
        void onBitmapFinished(Bitmap bitmap);

        void onFailed();
    }
}
