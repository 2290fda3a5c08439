/*
 * Finds the back button, the template list and the empty-state layout of
 * PickContractTemplateActivity and stores them in its fields. No click listeners are attached
 * here, because the activity sets the back handler itself through btnBack. unbind nulls the three
 * fields once and throws if it is called again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;

public class PickContractTemplateActivity_ViewBinding implements Unbinder {
  private PickContractTemplateActivity target;

  @UiThread
  public PickContractTemplateActivity_ViewBinding(PickContractTemplateActivity target) {
    // Searches the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickContractTemplateActivity_ViewBinding(PickContractTemplateActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // The list is cast to the custom EmptyRecyclerView, which the activity needs for setEmptyView.
    target.rvTemplates = Utils.findRequiredViewAsType(source, R.id.rv_templates, "field 'rvTemplates'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickContractTemplateActivity target = this.target;
    // The target is used as a flag; once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rvTemplates = null;
    target.llEmpty = null;
  }
}
