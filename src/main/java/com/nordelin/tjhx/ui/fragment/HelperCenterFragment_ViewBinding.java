/*
 * Looks up HelperCenterFragment's five views by id under the given root and assigns them to its
 * fields, and unbind sets them back to null. findRequiredViewAsType requires each id to be present
 * and of the stated type. HelperCenterFragment.onDestroyView calls unbind through its stored
 * Unbinder after cleaning the WebView.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class HelperCenterFragment_ViewBinding implements Unbinder {
  private HelperCenterFragment target;

  @UiThread
  public HelperCenterFragment_ViewBinding(HelperCenterFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.wvHelpcenter = Utils.findRequiredViewAsType(source, R.id.wv_helpcenter, "field 'wvHelpcenter'", WebView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperCenterFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.wvHelpcenter = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
