/*
 * Loads images into ImageViews through Glide. Each loader first asks with for a RequestManager and
 * does nothing when it gets null, which happens for a finishing or destroyed activity. Options
 * come from Glide's defaults, from the shared NO_CACHE and MEMORY_CACHE sets, or from per-call
 * placeholder and error images added to a fresh or cloned option set. loadImageToDrawable blocks
 * until its image arrives. fitToWidth sizes a drawable's bounds to a given width.
 */
package com.nordelin.tjhx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide. "NoCache" loads skip both caches, "MemoryCache" loads keep the
 * image in memory only; the others use Glide's default caching.
 */
public class GlideUtils {

    /**
     * RequestOptions setters change the object they are called on, so every call that adds
     * placeholders or a size clones these shared sets first; the plain loads apply them unchanged.
     */
    private static final RequestOptions NO_CACHE = new RequestOptions()
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    /**
     * Keeps decoded images in memory but writes nothing to the disk cache.
     */
    private static final RequestOptions MEMORY_CACHE = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Null when the context is an activity that is already gone (Glide refuses those).
     */
    private static RequestManager with(Context context) {
        // Only activities are checked; an application or service context always reaches
        // Glide.with.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        return Glide.with(context);
    }

    private static RequestOptions placeholders(RequestOptions base, int placeholder, int error) {
        // The placeholder shows while loading; the error image replaces it when the load fails.
        return base.placeholder(placeholder).error(error);
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) rm.load(url).into(imageView);
    }

    public static void loadImageViewLoding(Context context, String url, ImageView imageView, int placeholder, int error) {
        RequestManager rm = with(context);
        // A new RequestOptions per call, so the placeholders never reach a shared option set.
        if (rm != null) rm.load(url).apply(placeholders(new RequestOptions(), placeholder, error)).into(imageView);
    }

    public static void loadImageViewNoCache(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) rm.load(url).apply(NO_CACHE).into(imageView);
    }

    public static void loadImageViewNoCache(Context context, String url, ImageView imageView, int placeholder, int error) {
        RequestManager rm = with(context);
        if (rm != null) rm.load(url).apply(placeholders(NO_CACHE.clone(), placeholder, error)).into(imageView);
    }

    public static void loadImageViewSizeNoCache(Context context, String url, int width, int height, ImageView imageView) {
        RequestManager rm = with(context);
        // override decodes at exactly width by height pixels instead of the ImageView's measured
        // size.
        if (rm != null) rm.load(url).apply(NO_CACHE.clone().override(width, height)).into(imageView);
    }

    public static void loadImageViewASBitmap(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        // asBitmap decodes to a static Bitmap, so an animated image shows one frame.
        if (rm != null) rm.asBitmap().load(url).into(imageView);
    }

    public static void loadImageViewASBitmap(Context context, String url, ImageView imageView, int placeholder, int error) {
        RequestManager rm = with(context);
        if (rm != null) rm.asBitmap().load(url).apply(placeholders(new RequestOptions(), placeholder, error)).into(imageView);
    }

    public static void loadImageViewASBitmapNoCache(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) rm.asBitmap().load(url).apply(NO_CACHE).into(imageView);
    }

    public static void loadImageViewASBitmapNoCache(Context context, String url, ImageView imageView, int placeholder, int error) {
        RequestManager rm = with(context);
        if (rm != null) rm.asBitmap().load(url).apply(placeholders(NO_CACHE.clone(), placeholder, error)).into(imageView);
    }

    public static void loadImageViewMemoryCache(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) rm.load(url).apply(MEMORY_CACHE).into(imageView);
    }

    public static void loadImageViewMemoryCache(Context context, String url, ImageView imageView, int placeholder) {
        RequestManager rm = with(context);
        // One resource serves as both placeholder and error, so a failed load keeps showing the
        // placeholder.
        if (rm != null) rm.load(url).apply(placeholders(MEMORY_CACHE.clone(), placeholder, placeholder)).into(imageView);
    }

    public static void loadImageViewAsMemoryCache(Context context, String url, ImageView imageView, int placeholder, int error) {
        RequestManager rm = with(context);
        if (rm != null) rm.load(url).apply(placeholders(MEMORY_CACHE.clone(), placeholder, error)).into(imageView);
    }

    /**
     * Loads url synchronously, so it must not run on the main thread. Null on failure.
     */
    public static Drawable loadImageToDrawable(Context context, String url) {
        try {
            // The application context ties the request to no activity lifecycle; submit() with no
            // size loads at original size, and get() waits, so interruption or load failure ends
            // in the catch below.
            return Glide.with(context.getApplicationContext()).load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales drawable to width with its aspect ratio kept. Before the view is laid out (width 0), or
     * for a picture without an intrinsic width, the picture keeps its own size.
     */
    public static void fitToWidth(Drawable drawable, int width) {
        if (width > 0 && drawable.getIntrinsicWidth() > 0) {
            // The width is multiplied before dividing to keep integer precision: a 200 by 100
            // picture at width 600 gets height 100 * 600 / 200 = 300.
            drawable.setBounds(0, 0, width, drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth());
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }
}
