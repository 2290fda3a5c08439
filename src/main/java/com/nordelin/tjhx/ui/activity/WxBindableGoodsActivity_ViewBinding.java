/*
 * Binds the activity's search box, list and confirm button by id, and routes taps on the confirm
 * and back buttons to the activity's onClick through debouncing listeners. The one-argument
 * constructor looks views up in the window's decor view, so the layout must already be set when it
 * runs. unbind clears the injected fields and detaches both listeners. It may run only once,
 * because a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxBindableGoodsActivity_ViewBinding implements Unbinder {
  private WxBindableGoodsActivity target;

  private View tvConfirmView;

  private View btnBackView;

  @UiThread
  public WxBindableGoodsActivity_ViewBinding(WxBindableGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxBindableGoodsActivity_ViewBinding(final WxBindableGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The confirm view is injected as tvConfirm and given a click listener. It is also kept in
    // tvConfirmView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity. btnBackView holds it only so its listener can
    // be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    WxBindableGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
