/*
 * Gives CommissionPlansInvolvedActivity its views through ButterKnife. It looks up each required
 * id under the source view, stores the views in the activity's fields, and routes btn_back clicks
 * to onClick through a DebouncingOnClickListener. unbind clears those fields and the listener, and
 * throws if it is called a second time.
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

public class CommissionPlansInvolvedActivity_ViewBinding implements Unbinder {
  private CommissionPlansInvolvedActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View view2131362029;

  @UiThread
  public CommissionPlansInvolvedActivity_ViewBinding(CommissionPlansInvolvedActivity target) {
    // Uses the decor view as the search root, so it covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionPlansInvolvedActivity_ViewBinding(final CommissionPlansInvolvedActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so every bound field is
    // non-null afterwards.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionPlansInvolvedActivity target = this.target;
    // target is cleared right after this check, so repeated unbind calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.etSearch = null;
    target.btnSearchDelete = null;

    // Removing the listener drops its reference to the activity.
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
  }
}
