/*
 * Binds the views of a SearchFragmentTb layout into the fragment's fields, and clears them again
 * later. The constructor looks up each id under the given root view and writes the result straight
 * into the target's fields, so those fields cannot be private. unbind then nulls the same fields
 * and drops the target reference. The two calls form a pair: construct once when the view
 * hierarchy exists, then unbind once when it is torn down.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class SearchFragmentTb_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; unbind uses a null value here to detect
   * a second call.
   */
  private SearchFragmentTb target;

  /**
   * Every lookup is required. If an id is missing under source, or the view found there is not of
   * the given class, ButterKnife throws, and the quoted field name appears in the message. The
   * layout must therefore contain all twenty-two ids.
   */
  @UiThread
  public SearchFragmentTb_ViewBinding(SearchFragmentTb target, View source) {
    this.target = target;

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
    target.relSearchTb = Utils.findRequiredViewAsType(source, R.id.rel_search_tb, "field 'relSearchTb'", RelativeLayout.class);
    target.relSearchPdd = Utils.findRequiredViewAsType(source, R.id.rel_search_pdd, "field 'relSearchPdd'", RelativeLayout.class);
    target.tvSearchTb = Utils.findRequiredViewAsType(source, R.id.tv_search_tb, "field 'tvSearchTb'", TextView.class);
    // The three line views are fetched with findRequiredView, which does no class check.
    // lineSearchTb, lineSearchPdd and lineSearchJd receive whatever View sits at those ids.
    target.lineSearchTb = Utils.findRequiredView(source, R.id.line_search_tb, "field 'lineSearchTb'");
    target.tvSearchPdd = Utils.findRequiredViewAsType(source, R.id.tv_search_pdd, "field 'tvSearchPdd'", TextView.class);
    target.lineSearchPdd = Utils.findRequiredView(source, R.id.line_search_pdd, "field 'lineSearchPdd'");
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifiSearch = Utils.findRequiredViewAsType(source, R.id.ll_wifi_search, "field 'llWifiSearch'", LinearLayout.class);
    target.tvSearchJd = Utils.findRequiredViewAsType(source, R.id.tv_search_jd, "field 'tvSearchJd'", TextView.class);
    target.lineSearchJd = Utils.findRequiredView(source, R.id.line_search_jd, "field 'lineSearchJd'");
    target.relSearchJd = Utils.findRequiredViewAsType(source, R.id.rel_search_jd, "field 'relSearchJd'", RelativeLayout.class);
  }

  /**
   * Copies target to a local and nulls this.target before clearing anything, so any later call
   * sees null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFragmentTb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty-two fields the constructor set, in the same order, so none of them
    // still points into the old view hierarchy.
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
    target.relSearchTb = null;
    target.relSearchPdd = null;
    target.tvSearchTb = null;
    target.lineSearchTb = null;
    target.tvSearchPdd = null;
    target.lineSearchPdd = null;
    target.tvWifi = null;
    target.llWifiSearch = null;
    target.tvSearchJd = null;
    target.lineSearchJd = null;
    target.relSearchJd = null;
  }
}
