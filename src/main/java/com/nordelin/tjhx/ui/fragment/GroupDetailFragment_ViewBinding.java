/*
 * Connects GroupDetailFragment's view fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id under source with findRequiredViewAsType, which requires
 * the view to exist and to have the stated type, and assigns it to the matching field. unbind
 * clears the stored target first and then sets every bound field to null, so calling it a second
 * time throws IllegalStateException.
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

public class GroupDetailFragment_ViewBinding implements Unbinder {
  private GroupDetailFragment target;

  @UiThread
  public GroupDetailFragment_ViewBinding(GroupDetailFragment target, View source) {
    // Kept so unbind can reach the fields; null marks the bindings as already cleared.
    this.target = target;

    // The quoted text names the field for the failure message if the view is missing or of another
    // type.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvRightInclude = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRightInclude'", TextView.class);
    target.fragmentGroupdetailIvHead = Utils.findRequiredViewAsType(source, R.id.fragment_groupdetail_iv_head, "field 'fragmentGroupdetailIvHead'", ImageView.class);
    target.fragmentGroupdetailTvName = Utils.findRequiredViewAsType(source, R.id.fragment_groupdetail_tv_name, "field 'fragmentGroupdetailTvName'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fragmentGroupTvPrice = Utils.findRequiredViewAsType(source, R.id.fragment_group_tv_price, "field 'fragmentGroupTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailFragment target = this.target;
    // Guards against a second unbind, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.tvRightInclude = null;
    target.fragmentGroupdetailIvHead = null;
    target.fragmentGroupdetailTvName = null;
    target.llEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.lvList = null;
    target.refreshLayout = null;
    target.fragmentGroupTvPrice = null;
  }
}
