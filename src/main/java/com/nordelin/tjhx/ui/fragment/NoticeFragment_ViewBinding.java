/*
 * Binds NoticeFragment's six annotated views by resource id and clears them again in unbind, which
 * the fragment reaches through the Unbinder it keeps.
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

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Each lookup fails with an exception naming the quoted field if the layout lacks that id or
   * holds another view type there; source must already be inflated.
   */
  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'lv'", ListView.class);
    target.llNoticeEmpty = Utils.findRequiredViewAsType(source, R.id.ll_notice_empty, "field 'llNoticeEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  /**
   * Clears the target reference first, so a repeated call throws IllegalStateException; afterwards
   * the fragment's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.llNoticeEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
