/*
 * Connects ConsumptionRecordActivity to its layout. The constructor looks up each view by id under
 * a root view, stores it in the activity's fields and routes taps on the type, time, back and
 * instruction views to the activity's onClick. unbind reverses this by nulling the fields and
 * removing the four listeners, and it may run only once per binding.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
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

public class ConsumptionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private ConsumptionRecordActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View viewType;

  private View viewTime;

  private View viewBack;

  private View viewInstruction;

  @UiThread
  public ConsumptionRecordActivity_ViewBinding(ConsumptionRecordActivity target) {
    // With no explicit root, views are searched through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionRecordActivity_ViewBinding(final ConsumptionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // has the wrong type, so the layout must contain all these views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.vBoundary = Utils.findRequiredView(source, R.id.view_boundary, "field 'vBoundary'");
    // tv_type is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewType = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    // The back and instruction views have no field and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_instruction, "method 'onClick'");
    viewInstruction = view;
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
    ConsumptionRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so a second unbind fails at once instead of clearing the
    // fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.vBoundary = null;
    target.tvType = null;
    target.ivType = null;
    target.tvTime = null;
    target.ivTime = null;

    // Removing the listeners stops a late tap from reaching an activity whose view fields are now
    // null.
    viewType.setOnClickListener(null);
    viewType = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInstruction.setOnClickListener(null);
    viewInstruction = null;
  }
}
