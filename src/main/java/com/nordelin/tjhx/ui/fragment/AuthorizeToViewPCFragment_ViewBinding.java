/*
 * Fills the fragment's four view fields with views found by id in the inflated layout, and clears
 * them again on unbind so the fragment no longer points at those views.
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

public class AuthorizeToViewPCFragment_ViewBinding implements Unbinder {
  private AuthorizeToViewPCFragment target;

  @UiThread
  public AuthorizeToViewPCFragment_ViewBinding(AuthorizeToViewPCFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; Butter Knife's helper throws, naming the
    // quoted field, when the id is missing or the view has another type, so layout and fields must
    // stay in step.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeToViewPCFragment target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
