/*
 * Binds the panorama web view of ProjectEditStartPointActivity and routes the back and finish
 * buttons to its onClick(View). unbind() nulls the web view field, removes both listeners and
 * throws if called again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PanoramaX5WebView;

public class ProjectEditStartPointActivity_ViewBinding implements Unbinder {
  private ProjectEditStartPointActivity target;

  private View btnBackView;

  private View tvFinishView;

  @UiThread
  public ProjectEditStartPointActivity_ViewBinding(ProjectEditStartPointActivity target) {
    // Requires the content layout to be set, since views are looked up from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditStartPointActivity_ViewBinding(final ProjectEditStartPointActivity target, View source) {
    this.target = target;

    View view;
    // The layout view with this id must be a PanoramaX5WebView, or the typed lookup throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    // Same handler as the back button; the activity tells the two apart by view id.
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
    ProjectEditStartPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() fail at once.
    this.target = null;

    target.mWebView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
