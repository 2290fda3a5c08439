/*
 * Looks up each of the fragment's bound views by id in the given root view, casts each to its
 * declared type and stores it on the fragment; unbind later sets every one of those fields back to
 * null. The fragment makes one of these through ButterKnife.bind in onCreateView and calls unbind
 * in onDestroyView.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null to detect a repeated
   * call.
   */
  private MessageCenterFragment target;

  @UiThread
  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    this.target = target;

    // The quoted field name is used only to describe the field when a required view is absent or
    // has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRight'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_messagecenter, "field 'lv'", ListView.class);
    target.ivCir = Utils.findRequiredViewAsType(source, R.id.iv_message_cir, "field 'ivCir'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_message_all, "field 'tvAll'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_message_del, "field 'tvDel'", TextView.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_message_del, "field 'llDel'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    // The id rl_todaypro_empty is bound to the field llEmpty as a LinearLayout, so the layout's
    // view with that id must be one.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_todaypro_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a later call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.lv = null;
    target.ivCir = null;
    target.tvAll = null;
    target.tvDel = null;
    target.llDel = null;
    target.refreshLayout = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.llEmpty = null;
  }
}
