/*
 * Attaches a debouncing click listener to each of the thirteen views that
 * CreatingProjectFragment's onClick handles. Every listener forwards the clicked view to that one
 * method. A reference to each view is kept so unbind can detach its listener. The constructor runs
 * on the UI thread with the fragment's root view; unbind reverses it and may run only once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CreatingProjectFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a repeated unbind is detected.
   */
  private CreatingProjectFragment target;

  /**
   * Each view field exists only so unbind can remove its listener; the fragment keeps no field for
   * these views.
   */
  private View btnCloseView;
  private View llCoverWorksView;
  private View llUploadWorksView;
  private View llUploadSkyWorksView;
  private View llShootByCameraView;
  private View tvCoverWorksHelpView;
  private View tvUploadWorksHelpView;
  private View tvUploadSkyWorksHelpView;
  private View tvShootByCameraHelpView;
  private View ivCoverWorksHelpView;
  private View ivUploadWorksHelpView;
  private View ivUploadSkyWorksHelpView;
  private View ivShootByCameraHelpView;

  /**
   * findRequiredView throws when an id is missing from source, so all thirteen ids must be present
   * in the layout being bound.
   */
  @UiThread
  public CreatingProjectFragment_ViewBinding(final CreatingProjectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    // DebouncingOnClickListener ignores a click that arrives before ButterKnife re-enables clicks
    // after a previous one, then calls doClick; the view is passed on so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for each create option: look the view up, remember it, forward its clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_cover_works, "method 'onClick'");
    llCoverWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_works, "method 'onClick'");
    llUploadWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_sky_works, "method 'onClick'");
    llUploadSkyWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoot_by_camera, "method 'onClick'");
    llShootByCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text help labels; each reaches the same onClick case as the matching icon bound below.
    view = Utils.findRequiredView(source, R.id.tv_cover_works_help, "method 'onClick'");
    tvCoverWorksHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_works_help, "method 'onClick'");
    tvUploadWorksHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_sky_works_help, "method 'onClick'");
    tvUploadSkyWorksHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoot_by_camera_help, "method 'onClick'");
    tvShootByCameraHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Help icons, handled by the same cases as the text labels above.
    view = Utils.findRequiredView(source, R.id.iv_cover_works_help, "method 'onClick'");
    ivCoverWorksHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_works_help, "method 'onClick'");
    ivUploadWorksHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_sky_works_help, "method 'onClick'");
    ivUploadSkyWorksHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view added to the fragment's @OnClick list needs a matching lookup, field and unbind step
    // here.
    view = Utils.findRequiredView(source, R.id.iv_shoot_by_camera_help, "method 'onClick'");
    ivShootByCameraHelpView = view;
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
    // Clearing target first makes any later unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds the fragment before the view
    // reference is released; every view field set in the constructor is cleared here.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    llCoverWorksView.setOnClickListener(null);
    llCoverWorksView = null;
    llUploadWorksView.setOnClickListener(null);
    llUploadWorksView = null;
    llUploadSkyWorksView.setOnClickListener(null);
    llUploadSkyWorksView = null;
    llShootByCameraView.setOnClickListener(null);
    llShootByCameraView = null;
    tvCoverWorksHelpView.setOnClickListener(null);
    tvCoverWorksHelpView = null;
    tvUploadWorksHelpView.setOnClickListener(null);
    tvUploadWorksHelpView = null;
    tvUploadSkyWorksHelpView.setOnClickListener(null);
    tvUploadSkyWorksHelpView = null;
    tvShootByCameraHelpView.setOnClickListener(null);
    tvShootByCameraHelpView = null;
    ivCoverWorksHelpView.setOnClickListener(null);
    ivCoverWorksHelpView = null;
    ivUploadWorksHelpView.setOnClickListener(null);
    ivUploadWorksHelpView = null;
    ivUploadSkyWorksHelpView.setOnClickListener(null);
    ivUploadSkyWorksHelpView = null;
    ivShootByCameraHelpView.setOnClickListener(null);
    ivShootByCameraHelpView = null;
  }
}
