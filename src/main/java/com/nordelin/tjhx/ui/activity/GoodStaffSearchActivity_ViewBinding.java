/*
 * Wires GoodStaffSearchActivity's annotated view fields to views found by id, and clears them
 * again on unbind. The constructor fills every field in one pass, each through a required-view
 * lookup, and unbind nulls the same fields. One binding holds one target, which unbind releases,
 * so it can be cleared only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class GoodStaffSearchActivity_ViewBinding implements Unbinder {
  private GoodStaffSearchActivity target;

  @UiThread
  public GoodStaffSearchActivity_ViewBinding(GoodStaffSearchActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodStaffSearchActivity_ViewBinding(GoodStaffSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time, naming
    // the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearchPic = Utils.findRequiredViewAsType(source, R.id.iv_search_pic, "field 'ivSearchPic'", ImageView.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    target.llSearchKeyword = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword, "field 'llSearchKeyword'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSealsSearch = Utils.findRequiredViewAsType(source, R.id.ll_seals_search, "field 'llSealsSearch'", LinearLayout.class);
    target.llSearchHistoryItem = Utils.findRequiredViewAsType(source, R.id.ll_search_history_item, "field 'llSearchHistoryItem'", LinearLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.llSearchHotItem = Utils.findRequiredViewAsType(source, R.id.ll_search_hot_item, "field 'llSearchHotItem'", LinearLayout.class);
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llSearchHot'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifiSearch = Utils.findRequiredViewAsType(source, R.id.ll_wifi_search, "field 'llWifiSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodStaffSearchActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.ivBack = null;
    target.ivSearchPic = null;
    target.etSearchKeyword = null;
    target.ivSearchDelete = null;
    target.llSearchKeyword = null;
    target.tvSearch = null;
    target.llSealsSearch = null;
    target.llSearchHistoryItem = null;
    target.llSearchHistory = null;
    target.llSearchHotItem = null;
    target.llSearchHot = null;
    target.tvWifi = null;
    target.llWifiSearch = null;
  }
}
