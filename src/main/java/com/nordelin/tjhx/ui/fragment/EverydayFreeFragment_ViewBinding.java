/*
 * Binding class for EverydayFreeFragment's annotated fields. The constructor finds each view by id
 * in the source view and stores it in the matching field of the fragment; a missing id or a view
 * of the wrong type fails there, and the field name in the text message identifies it. unbind sets
 * all those fields back to null and drops the target, so the views are no longer held once the
 * fragment's view is gone.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EverydayFreeFragment_ViewBinding implements Unbinder {
  private EverydayFreeFragment target;

  @UiThread
  public EverydayFreeFragment_ViewBinding(EverydayFreeFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its type, so a layout without one of these
    // ids fails right away during binding.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.wvEverydayFree = Utils.findRequiredViewAsType(source, R.id.wv_everyday_free, "field 'wvEverydayFree'", WebView.class);
    target.rlEverydayFree = Utils.findRequiredViewAsType(source, R.id.rl_everyday_free, "field 'rlEverydayFree'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pbEverydayFree = Utils.findRequiredViewAsType(source, R.id.pb_everyday_free, "field 'pbEverydayFree'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverydayFreeFragment target = this.target;
    // A second unbind call finds target already null and throws, so it must be called only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.wvEverydayFree = null;
    target.rlEverydayFree = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.refreshLayout = null;
    target.pbEverydayFree = null;
  }
}
