/*
 * Connects ContractTemplatePreviewActivity's three view fields to views found under a root view
 * and sets them back to null in unbind. No listeners are attached here, so unbind only releases
 * field references.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ContractTemplatePreviewActivity_ViewBinding implements Unbinder {
  private ContractTemplatePreviewActivity target;

  @UiThread
  public ContractTemplatePreviewActivity_ViewBinding(ContractTemplatePreviewActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractTemplatePreviewActivity_ViewBinding(ContractTemplatePreviewActivity target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong class makes this lookup throw.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractTemplatePreviewActivity target = this.target;
    // target doubles as the bound flag: cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.ivContent = null;
  }
}
