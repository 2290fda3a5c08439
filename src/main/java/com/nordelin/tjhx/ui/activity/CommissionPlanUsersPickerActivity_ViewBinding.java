/*
 * Connects CommissionPlanUsersPickerActivity to its layout. The constructor finds each required
 * view by id, including the search box and its delete icon, stores it in the activity's fields,
 * and hooks debounced click listeners on the confirm and back buttons that forward to the
 * activity's onClick. The search icon is bound as a field only, because the activity attaches its
 * listener itself. unbind clears fields and listeners and throws on a second call.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionPlanUsersPickerActivity_ViewBinding implements Unbinder {
  private CommissionPlanUsersPickerActivity target;

  /**
   * Held so unbind can detach the confirm button's listener.
   */
  private View view7f0a0866;

  private View view7f0a00ed;

  @UiThread
  public CommissionPlanUsersPickerActivity_ViewBinding(CommissionPlanUsersPickerActivity target) {
    // The lookups search the window's decor view, so each bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionPlanUsersPickerActivity_ViewBinding(
      final CommissionPlanUsersPickerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    // The confirm view is fetched once and serves as both the tvConfirm field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0a0866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; it is fetched only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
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
    CommissionPlanUsersPickerActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.tvConfirm = null;

    // The listeners are removed because each one holds the activity.
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
  }
}
