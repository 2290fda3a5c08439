/*
 * Connects CommissionPlansActivity to its layout through ButterKnife. It finds each required view
 * by id under the source view and writes it into the activity's fields. It also sends clicks on
 * btn_back and tv_add to the activity's onClick through DebouncingOnClickListener. unbind reverses
 * all of this: it clears the fields, detaches both listeners and drops the activity reference, and
 * it may be called only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionPlansActivity_ViewBinding implements Unbinder {
  private CommissionPlansActivity target;

  /**
   * Keeps the clicked views so unbind can detach their listeners later.
   */
  private View view2131362029;

  private View view2131363860;

  @UiThread
  public CommissionPlansActivity_ViewBinding(CommissionPlansActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionPlansActivity_ViewBinding(final CommissionPlansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // activity never receives a null or wrongly cast view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131362029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131363860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionPlansActivity target = this.target;
    // Because target is set to null below, a second unbind call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.etSearch = null;
    target.btnSearchDelete = null;

    // Detaching the listeners removes their reference to the activity, so the views no longer hold
    // on to it.
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131363860.setOnClickListener(null);
    view2131363860 = null;
  }
}
