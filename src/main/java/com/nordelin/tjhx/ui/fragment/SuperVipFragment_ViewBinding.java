/*
 * Fills SuperVipFragment's seven view fields from the inflated layout by id and type, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if the
 * id is missing or the view has another type. So while the fragment is bound, every field holds a
 * view of the declared type.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.BottomWebView;

public class SuperVipFragment_ViewBinding implements Unbinder {
  private SuperVipFragment target;

  @UiThread
  public SuperVipFragment_ViewBinding(SuperVipFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_supervip_commit, "field 'tvCommit'", TextView.class);
    target.wvSvip = Utils.findRequiredViewAsType(source, R.id.wv_svip, "field 'wvSvip'", BottomWebView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_supervip_btn, "field 'rlBtn'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifiSearch = Utils.findRequiredViewAsType(source, R.id.ll_wifi_search, "field 'llWifiSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperVipFragment target = this.target;
    // A second unbind throws because the first clears target before nulling the fields; after
    // unbind, all seven fields stay null until a new binding fills them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.wvSvip = null;
    target.rlBtn = null;
    target.tvWifi = null;
    target.llWifiSearch = null;
  }
}
