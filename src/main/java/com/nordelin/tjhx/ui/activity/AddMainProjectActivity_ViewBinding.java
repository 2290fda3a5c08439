/*
 * Binds AddMainProjectActivity's five views and routes its back and search buttons to its onClick,
 * as the activity's @BindView and @OnClick annotations declare. The two clicked views are kept in
 * fields so unbind can detach their listeners. unbind clears the activity's view fields and the
 * listeners, and it may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddMainProjectActivity_ViewBinding implements Unbinder {
  private AddMainProjectActivity target;

  private View view7f0a00ed;

  private View view7f0a0381;

  @UiThread
  public AddMainProjectActivity_ViewBinding(AddMainProjectActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMainProjectActivity_ViewBinding(final AddMainProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // fields are non-null once this constructor ends.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.projects_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    // DebouncingOnClickListener drops a second click that lands before the first one has been
    // handled; both buttons share target.onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f0a0381 = view;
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
    AddMainProjectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;

    // The listeners capture target, so they are removed along with the stored view references.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0381.setOnClickListener(null);
    view7f0a0381 = null;
  }
}
