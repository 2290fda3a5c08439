/*
 * Binds thirteen views of a SearchFragment layout, among them a WebView and a SlideScrollView,
 * into the fragment's fields, and clears them on unbind. The constructor must run once the
 * inflated root exists, and unbind must run exactly once afterwards, because a second call throws.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.webkit.WebView;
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
import com.nordelin.tjhx.view.SlideScrollView;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.ivSearchPic = Utils.findRequiredViewAsType(source, R.id.iv_search_pic, "field 'ivSearchPic'", ImageView.class);
    target.tvSearchSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_search, "field 'tvSearchSearch'", TextView.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    target.wvSearch = Utils.findRequiredViewAsType(source, R.id.wv_search, "field 'wvSearch'", WebView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifiSearch = Utils.findRequiredViewAsType(source, R.id.ll_wifi_search, "field 'llWifiSearch'", LinearLayout.class);
    // Here llSearchHistory and llSearchHot take the *_item containers, and llHistory and llHot
    // take ll_search_history and ll_search_hot. In SearchFragmentTb's binding, llSearchHistory is
    // bound to ll_search_history instead, so the same field name refers to different views in the
    // two fragments.
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history_item, "field 'llSearchHistory'", LinearLayout.class);
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot_item, "field 'llSearchHot'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llHistory'", LinearLayout.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llHot'", LinearLayout.class);
    target.ssvSearch = Utils.findRequiredViewAsType(source, R.id.ssv_search, "field 'ssvSearch'", SlideScrollView.class);
    // llSearchSearch is bound from rel_search_search as a RelativeLayout, so the field's declared
    // type must accept that class. ivDelete is bound from iv_search_delete.
    target.llSearchSearch = Utils.findRequiredViewAsType(source, R.id.rel_search_search, "field 'llSearchSearch'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivDelete'", ImageView.class);
  }

  /**
   * Nulls target first and then clears all thirteen fields, so a repeat call fails the null check
   * and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchPic = null;
    target.tvSearchSearch = null;
    target.etSearchKeyword = null;
    target.wvSearch = null;
    target.tvWifi = null;
    target.llWifiSearch = null;
    target.llSearchHistory = null;
    target.llSearchHot = null;
    target.llHistory = null;
    target.llHot = null;
    target.ssvSearch = null;
    target.llSearchSearch = null;
    target.ivDelete = null;
  }
}
