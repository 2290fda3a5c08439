/*
 * Connects the business card detail screen's views to its activity. One image is stored in the
 * activity's ivCard field, and ten views in all, that image included, get click listeners that
 * forward to the activity's single onClick(View). The constructor does every lookup at once from
 * one root view, and unbind() undoes them, so the activity must not use ivCard or expect these
 * clicks after unbind. Each click passes through ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeat taps before onClick is called.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class BusinessCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private BusinessCardDetailActivity target;

  /**
   * Each view field below keeps a view that got a click listener, so unbind() can remove that
   * listener again.
   */
  private View view7f0a0328;

  private View view7f0a0533;

  private View view7f0a084d;

  private View view7f0a0597;

  private View view7f0a0ab7;

  private View view7f0a0ab8;

  private View view7f0a09e9;

  private View view7f0a09ea;

  private View view7f0a0abd;

  private View view7f0a0a07;

  @UiThread
  public BusinessCardDetailActivity_ViewBinding(BusinessCardDetailActivity target) {
    // Binding an activity directly uses its window's decor view as the root, so each id is
    // searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardDetailActivity_ViewBinding(final BusinessCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field or method if the id is
    // absent, so the layout must contain all ten ids; castView then checks that the view really is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    view7f0a0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining nine views are click sources only; none is stored on the activity, and all
    // feed the same onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_share_panel, "method 'onClick'");
    view7f0a0533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0a084d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask, "method 'onClick'");
    view7f0a0597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    view7f0a0ab7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
    view7f0a0ab8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    view7f0a09e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
    view7f0a09ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
    view7f0a0abd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f0a0a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardDetailActivity target = this.target;
    // Clearing target first makes any later call fail here instead of working on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;

    // Removing the listeners drops the activity reference that each anonymous listener captured.
    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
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
