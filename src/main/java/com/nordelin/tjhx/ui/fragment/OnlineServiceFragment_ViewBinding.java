/*
 * Links OnlineServiceFragment's five view fields to views in the inflated layout by id, with a
 * type check, and unlinks them in unbind. A missing id or wrong view type makes the constructor
 * fail.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class OnlineServiceFragment_ViewBinding implements Unbinder {
  private OnlineServiceFragment target;

  @UiThread
  public OnlineServiceFragment_ViewBinding(OnlineServiceFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_onlineservice, "field 'lv'", ListView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineServiceFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
