/*
 * Looks up PanoramaFragment's web view and top progress bar in the layout root and assigns them to
 * its fields, then nulls both on unbind. findRequiredViewAsType throws, naming the field, when an
 * id is missing or the view has another type.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.X5WebView;

public class PanoramaFragment_ViewBinding implements Unbinder {
  private PanoramaFragment target;

  @UiThread
  public PanoramaFragment_ViewBinding(PanoramaFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", X5WebView.class);
    target.mWebviewProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_top, "field 'mWebviewProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaFragment target = this.target;
    // target is cleared first, so a second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebviewProgressBar = null;
  }
}
