/*
 * Sets SealsSelectFragment's grid, refresh layout and two image fields from views found by id
 * under the given root, and clears them in unbind. A required lookup throws when an id is missing
 * or the view has the wrong type, and the message names the field.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.GridViewWithHeaderAndFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SealsSelectFragment_ViewBinding implements Unbinder {
  private SealsSelectFragment target;

  @UiThread
  public SealsSelectFragment_ViewBinding(SealsSelectFragment target, View source) {
    this.target = target;

    target.gvSealsAllproduct = Utils.findRequiredViewAsType(source, R.id.gv_seals_allproduct, "field 'gvSealsAllproduct'", GridViewWithHeaderAndFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivSealRed = Utils.findRequiredViewAsType(source, R.id.iv_seal_red, "field 'ivSealRed'", ImageView.class);
    target.ivZFBRed = Utils.findRequiredViewAsType(source, R.id.iv_seal_zfb_red, "field 'ivZFBRed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SealsSelectFragment target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views that are no longer shown.
    target.gvSealsAllproduct = null;
    target.refreshLayout = null;
    target.ivSealRed = null;
    target.ivZFBRed = null;
  }
}
