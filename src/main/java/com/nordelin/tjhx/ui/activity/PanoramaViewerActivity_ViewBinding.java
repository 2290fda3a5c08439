/*
 * Binds the three views of PanoramaViewerActivity to its fields and clears them again on unbind.
 * The constructor looks up each id under the given root view. unbind nulls the fields and may run
 * only once per binding.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PanoramaX5WebView;

public class PanoramaViewerActivity_ViewBinding implements Unbinder {
  private PanoramaViewerActivity target;

  @UiThread
  public PanoramaViewerActivity_ViewBinding(PanoramaViewerActivity target) {
    // With no root given, the activity's decor view is searched, so all three ids must exist in
    // its inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoramaViewerActivity_ViewBinding(PanoramaViewerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, so layout and field types must agree.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaViewerActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.ivCover = null;
    target.btnBack = null;
  }
}
