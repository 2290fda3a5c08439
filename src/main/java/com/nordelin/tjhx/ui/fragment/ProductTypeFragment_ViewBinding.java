/*
 * Binds the five category-grid views from a root view onto ProductTypeFragment's fields, failing
 * at bind time if an id is missing or has the wrong class, and nulls them again in unbind().
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProductTypeFragment_ViewBinding implements Unbinder {
  private ProductTypeFragment target;

  @UiThread
  public ProductTypeFragment_ViewBinding(ProductTypeFragment target, View source) {
    this.target = target;

    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.gvProducttype = Utils.findRequiredViewAsType(source, R.id.gv_producttype, "field 'gvProducttype'", GridView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeFragment target = this.target;
    // unbind() works once per binding; the target reference is the only record that the fields are
    // still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.gvProducttype = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
