/*
 * Butter Knife binding for QuotationMgtActivity: it looks up its five annotated views by id and
 * assigns them to the activity's fields. unbind releases them again. Each lookup fails if the view
 * is missing or has the wrong type.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class QuotationMgtActivity_ViewBinding implements Unbinder {
  private QuotationMgtActivity target;

  @UiThread
  public QuotationMgtActivity_ViewBinding(QuotationMgtActivity target) {
    // With no explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationMgtActivity_ViewBinding(QuotationMgtActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.rvMains = Utils.findRequiredViewAsType(source, R.id.rv_mains, "field 'rvMains'", RecyclerView.class);
    target.rvSubs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rvSubs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationMgtActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.btnBack = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.rvMains = null;
    target.rvSubs = null;
  }
}
