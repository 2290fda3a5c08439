/*
 * Connects PictureShareActivity's views to its fields and its click handler. The constructor looks
 * up each of the eleven ids listed in the activity's @OnClick, assigns ivImage and tvCopyLink, and
 * forwards every click through a DebouncingOnClickListener to target.onClick. Each looked-up view
 * is kept in its own field so that unbind can detach its listener and drop the reference. unbind
 * works once: it nulls target, so a second call throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PictureShareActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private PictureShareActivity target;

  /**
   * These view7f0a… fields each hold one clicked view, and unbind only uses them to remove its
   * listener.
   */
  private android.view.View view7f0a0349;

  private android.view.View view7f0a0874;

  private android.view.View view7f0a0533;

  private android.view.View view7f0a084d;

  private android.view.View view7f0a0597;

  private android.view.View view7f0a0ab7;

  private android.view.View view7f0a0ab8;

  private android.view.View view7f0a09e9;

  private android.view.View view7f0a09ea;

  private android.view.View view7f0a0abd;

  private android.view.View view7f0a0a07;

  @UiThread
  public PictureShareActivity_ViewBinding(PictureShareActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureShareActivity_ViewBinding(final PictureShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is absent. The layout must
    // therefore contain all eleven views.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored in the activity
    // field.
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view7f0a0349 = view;
    // The debouncing listener drops further clicks until the current one has been posted through,
    // which limits double taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "field 'tvCopyLink' and method 'onClick'");
    target.tvCopyLink = Utils.castView(view, R.id.tv_copy_link, "field 'tvCopyLink'", TextView.class);
    view7f0a0874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_share_panel has no field, and onClick has no case for it, so a tap there does nothing.
    // Being clickable, the panel still takes the tap, so it does not reach views behind it.
    view = Utils.findRequiredView(source, R.id.ll_share_panel, "method 'onClick'");
    view7f0a0533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0a084d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask, "method 'onClick'");
    view7f0a0597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    view7f0a0ab7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
    view7f0a0ab8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    view7f0a09e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
    view7f0a09ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
    view7f0a0abd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f0a0a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled first, which makes the guard below reject
    // any later call.
    PictureShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer refers to the views.
    target.ivImage = null;
    target.tvCopyLink = null;

    // The anonymous listeners capture target. Removing each one before its field is nulled breaks
    // the link from the view back to the activity.
    view7f0a0349.setOnClickListener(null);
    view7f0a0349 = null;
    view7f0a0874.setOnClickListener(null);
    view7f0a0874 = null;
    view7f0a0533.setOnClickListener(null);
    view7f0a0533 = null;
    view7f0a084d.setOnClickListener(null);
    view7f0a084d = null;
    view7f0a0597.setOnClickListener(null);
    view7f0a0597 = null;
    view7f0a0ab7.setOnClickListener(null);
    view7f0a0ab7 = null;
    view7f0a0ab8.setOnClickListener(null);
    view7f0a0ab8 = null;
    view7f0a09e9.setOnClickListener(null);
    view7f0a09e9 = null;
    view7f0a09ea.setOnClickListener(null);
    view7f0a09ea = null;
    view7f0a0abd.setOnClickListener(null);
    view7f0a0abd = null;
    view7f0a0a07.setOnClickListener(null);
    view7f0a0a07 = null;
  }
}
