/*
 * Assigns each of the fragment's 13 annotated view fields from the given root view by id, and
 * unbind sets them all back to null. The fields are package-private, so this class in the same
 * package can write them directly.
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

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // quoted string names the field in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_member_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_member_second, "field 'tvSecond'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member_member, "field 'tvMember'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_searchresult_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llMemberBanner = Utils.findRequiredViewAsType(source, R.id.ll_member_banner, "field 'llMemberBanner'", LinearLayout.class);
    target.tvMemberStandard = Utils.findRequiredViewAsType(source, R.id.tv_member_standard, "field 'tvMemberStandard'", TextView.class);
    target.llMemberTop = Utils.findRequiredViewAsType(source, R.id.ll_member_top, "field 'llMemberTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only annotated fields are nulled here; header views the fragment looks up itself are not
    // touched.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvMember = null;
    target.lv = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.llMemberBanner = null;
    target.tvMemberStandard = null;
    target.llMemberTop = null;
  }
}
