/*
 * Connects the fragment's four view fields to views in its layout and releases them again. The
 * constructor looks up each id in source and stores the view in the matching field;
 * Utils.findRequiredViewAsType throws when a view is missing or has another type. unbind clears
 * the fields and the stored target.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuthorizeToViewVRRecommendedFragment_ViewBinding implements Unbinder {
  private AuthorizeToViewVRRecommendedFragment target;

  @UiThread
  public AuthorizeToViewVRRecommendedFragment_ViewBinding(
      AuthorizeToViewVRRecommendedFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeToViewVRRecommendedFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
