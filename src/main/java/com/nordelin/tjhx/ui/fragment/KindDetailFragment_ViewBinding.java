/*
 * Connects KindDetailFragment's @BindView fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id in the source view and casts it to the field's
 * type. unbind clears the same fields and the stored target, so neither object keeps views after
 * the fragment's view is destroyed. KindDetailFragment gets this object through ButterKnife.bind
 * in onCreateView and calls unbind in onDestroyView.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KindDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private KindDetailFragment target;

  @UiThread
  public KindDetailFragment_ViewBinding(KindDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view has another type, and the message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_all, "field 'tvAll'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_price, "field 'tvPrice'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_value, "field 'tvValue'", TextView.class);
    target.tvSaled = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_saled, "field 'tvSaled'", TextView.class);
    target.lvTypedetail = Utils.findRequiredViewAsType(source, R.id.lv_typedetail, "field 'lvTypedetail'", ListView.class);
    target.ivTotop = Utils.findRequiredViewAsType(source, R.id.iv_typedetail_totop, "field 'ivTotop'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_typedetail_empty, "field 'rlEmpty'", LinearLayout.class);
    target.rlLv = Utils.findRequiredViewAsType(source, R.id.rl_typedetail_lv, "field 'rlLv'", RelativeLayout.class);
    target.llTypedetail = Utils.findRequiredViewAsType(source, R.id.ll_typedetail, "field 'llTypedetail'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.ivTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.iv_typedetail_havecoupon, "field 'ivTypedetailHavecoupon'", ImageView.class);
    target.llTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.ll_typedetail_havecoupon, "field 'llTypedetailHavecoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KindDetailFragment target = this.target;
    // A second call throws instead of doing nothing, and the target is cleared before its fields
    // so this binding holds no reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are nulled; other fragment state, such as list,
    // adapter and map, is left as it is.
    target.ivBack = null;
    target.tvTitleInclude = null;
    target.tvAll = null;
    target.tvPrice = null;
    target.tvValue = null;
    target.tvSaled = null;
    target.lvTypedetail = null;
    target.ivTotop = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.rlLv = null;
    target.llTypedetail = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.ivTypedetailHavecoupon = null;
    target.llTypedetailHavecoupon = null;
  }
}
