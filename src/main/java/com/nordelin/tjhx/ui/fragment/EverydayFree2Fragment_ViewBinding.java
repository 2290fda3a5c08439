/*
 * Fills the fragment's view fields by resource id and clears them again on unbind. The constructor
 * looks up each of the eight views in source. findRequiredViewAsType fails with the quoted field
 * name if a view is missing or has another type. unbind drops the target and sets every bound
 * field back to null.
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

public class EverydayFree2Fragment_ViewBinding implements Unbinder {
  private EverydayFree2Fragment target;

  /**
   * Must run after the fragment's layout exists, since each lookup searches source by id.
   */
  @UiThread
  public EverydayFree2Fragment_ViewBinding(EverydayFree2Fragment target, View source) {
    this.target = target;

    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.wvEverydayFree = Utils.findRequiredViewAsType(source, R.id.wv_everyday_free2, "field 'wvEverydayFree'", WebView.class);
    target.rlEverydayFree = Utils.findRequiredViewAsType(source, R.id.rl_everyday_free2, "field 'rlEverydayFree'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pbEverydayFree = Utils.findRequiredViewAsType(source, R.id.pb_everyday_free2, "field 'pbEverydayFree'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverydayFree2Fragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a destroyed layout.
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
