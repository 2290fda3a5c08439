/*
 * Fills GoodStaffSearchRetActivity's view fields from its layout and clears them again. The
 * constructor resolves each id under the given root and casts the view to the field's declared
 * type. No click listeners are set here, so any click handling on these views has to be installed
 * by the activity itself. unbind() nulls every field it set, once, and throws if called again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodStaffSearchRetActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private GoodStaffSearchRetActivity target;

  /**
   * The search root is the decor view, so the activity's content view must already be set.
   */
  @UiThread
  public GoodStaffSearchRetActivity_ViewBinding(GoodStaffSearchRetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run here; the first missing or wrongly typed id stops construction with
   * IllegalStateException, leaving later fields unset.
   */
  @UiThread
  public GoodStaffSearchRetActivity_ViewBinding(GoodStaffSearchRetActivity target, View source) {
    this.target = target;

    // Field names do not always follow the ids, for example ivBack comes from iv_back_include and
    // tvTitle from tv_title_include, so renaming an id in the layout means updating the matching
    // lookup here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.ll_include = Utils.findRequiredViewAsType(source, R.id.ll_include, "field 'll_include'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_all, "field 'tvAll'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_price, "field 'tvPrice'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_value, "field 'tvValue'", TextView.class);
    target.tvSaled = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_saled, "field 'tvSaled'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_searchresult_search, "field 'tvSearch'", TextView.class);
    // rlEmpty is looked up as a LinearLayout; the cast fails with IllegalStateException if
    // rl_searchresult_empty in the layout is another type.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_searchresult_empty, "field 'rlEmpty'", LinearLayout.class);
    // The id must resolve to SmartRefreshLayout from the scwang refresh library, or a subclass of
    // it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_refreshlyout = Utils.findRequiredViewAsType(source, R.id.ll_refreshlyout, "field 'll_refreshlyout'", LinearLayout.class);
    // recyclerView binds the view with id lv_searchresult, typed as RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_searchresult, "field 'recyclerView'", RecyclerView.class);
    target.et_search_keyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'et_search_keyword'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivDelete'", ImageView.class);
    target.llSearchEditor = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword, "field 'llSearchEditor'", LinearLayout.class);
    target.ll_search_all = Utils.findRequiredViewAsType(source, R.id.ll_search_all, "field 'll_search_all'", LinearLayout.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llSearchresult = Utils.findRequiredViewAsType(source, R.id.ll_searchresult, "field 'llSearchresult'", LinearLayout.class);
    // The coupon row and its icon are separate fields, so the activity can change each one
    // independently.
    target.llTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.ll_typedetail_havecoupon, "field 'llTypedetailHavecoupon'", LinearLayout.class);
    target.ivTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.iv_typedetail_havecoupon, "field 'ivTypedetailHavecoupon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodStaffSearchRetActivity target = this.target;
    // A second unbind() throws here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped; no listeners were installed here, so nothing on the views
    // themselves is reset.
    target.ivBack = null;
    target.tvTitle = null;
    target.ll_include = null;
    target.tvAll = null;
    target.tvPrice = null;
    target.tvValue = null;
    target.tvSaled = null;
    target.tvSearch = null;
    target.rlEmpty = null;
    target.refreshLayout = null;
    target.ll_refreshlyout = null;
    target.recyclerView = null;
    target.et_search_keyword = null;
    target.ivDelete = null;
    target.llSearchEditor = null;
    target.ll_search_all = null;
    target.llWifi = null;
    target.tvWifi = null;
    target.llSearchresult = null;
    target.llTypedetailHavecoupon = null;
    target.ivTypedetailHavecoupon = null;
  }
}
