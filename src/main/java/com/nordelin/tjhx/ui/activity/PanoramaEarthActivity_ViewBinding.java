/*
 * Connects the activity's annotated fields and click handler to views in an inflated layout, then
 * undoes that work on unbind. The constructor looks up each required view under a root view,
 * stores it in the target's field, and attaches a debouncing listener that forwards to
 * target.onClick for the five clickable ids. The clickable views are also kept in private fields,
 * so unbind can detach their listeners after the target's references have been nulled. Bindings
 * are meant to be cleared once; a second unbind throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PanoramaEarthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which is how unbind detects a repeated call.
   */
  private PanoramaEarthActivity target;

  private View maskCenterView;

  private View maskSecondView;

  private View ivAdView;

  private View ivTurntableView;

  /**
   * The close-ad view has no field on the activity, so this reference is the only one that lets
   * unbind remove its listener.
   */
  private View tvCloseAdView;

  @UiThread
  public PanoramaEarthActivity_ViewBinding(PanoramaEarthActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoramaEarthActivity_ViewBinding(final PanoramaEarthActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception when the id is absent or the view has another type, rather than
    // leaving the field null.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
    target.clUserInterface = Utils.findRequiredViewAsType(source, R.id.cl_user_interface, "field 'clUserInterface'", ConstraintLayout.class);
    target.flContainerMain = Utils.findRequiredViewAsType(source, R.id.fl_container_main, "field 'flContainerMain'", FrameLayout.class);
    target.flContainerSecond = Utils.findRequiredViewAsType(source, R.id.fl_container_second, "field 'flContainerSecond'", FrameLayout.class);
    target.flContainerCenter = Utils.findRequiredViewAsType(source, R.id.fl_container_center, "field 'flContainerCenter'", FrameLayout.class);
    target.flContainerVr = Utils.findRequiredViewAsType(source, R.id.fl_container_vr, "field 'flContainerVr'", FrameLayout.class);
    target.flContainerMap = Utils.findRequiredViewAsType(source, R.id.fl_container_map, "field 'flContainerMap'", FrameLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mask_center, "field 'vMaskCenter' and method 'onClick'");
    target.vMaskCenter = view;
    maskCenterView = view;
    // The debouncing listener drops clicks that follow too soon after one already handled, before
    // onClick applies its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask_second, "field 'vMaskSecond' and method 'onClick'");
    target.vMaskSecond = view;
    maskSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    // The raw view is fetched first for the listener and then cast for the typed field, so both
    // refer to the same object.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_turntable, "field 'ivTurntable' and method 'onClick'");
    target.ivTurntable = Utils.castView(view, R.id.iv_turntable, "field 'ivTurntable'", ImageView.class);
    ivTurntableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTurntableArm = Utils.findRequiredViewAsType(source, R.id.iv_turntable_arm, "field 'ivTurntableArm'", ImageView.class);
    // Only the click handler is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_close_ad, "method 'onClick'");
    tvCloseAdView = view;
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
    PanoramaEarthActivity target = this.target;
    // Guards against a second unbind, since the field references below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.clUserInterface = null;
    target.flContainerMain = null;
    target.flContainerSecond = null;
    target.flContainerCenter = null;
    target.flContainerVr = null;
    target.flContainerMap = null;
    target.ivSign = null;
    target.vMaskCenter = null;
    target.vMaskSecond = null;
    target.flAd = null;
    target.ivAd = null;
    target.ivTurntable = null;
    target.ivTurntableArm = null;

    // Detaching the listeners drops their hold on the target activity held by each anonymous
    // listener.
    maskCenterView.setOnClickListener(null);
    maskCenterView = null;
    maskSecondView.setOnClickListener(null);
    maskSecondView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivTurntableView.setOnClickListener(null);
    ivTurntableView = null;
    tvCloseAdView.setOnClickListener(null);
    tvCloseAdView = null;
  }
}
