/*
 * Sets the fragment's four view fields to views found by id in the given root view, and clears
 * them again on unbind. The constructor must run before the fragment uses those fields, and unbind
 * may be called only once per binding.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;

public class PanoramaEarthShoppingFragment_ViewBinding implements Unbinder {
  private PanoramaEarthShoppingFragment target;

  @UiThread
  public PanoramaEarthShoppingFragment_ViewBinding(PanoramaEarthShoppingFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the field name
    // is given in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'recyclerView'", EmptyRecyclerView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaEarthShoppingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.flLoading = null;
  }
}
