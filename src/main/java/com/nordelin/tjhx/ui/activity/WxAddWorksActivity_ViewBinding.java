/*
 * Binds the search box and list of WxAddWorksActivity and forwards back-button clicks to its
 * onClick through a debouncing listener. The back button is the only click source here; item taps
 * and text changes are wired up by the activity itself. unbind clears the fields and the back
 * listener, and throws if called a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxAddWorksActivity_ViewBinding implements Unbinder {
  private WxAddWorksActivity target;

  private View btnBackView;

  @UiThread
  public WxAddWorksActivity_ViewBinding(WxAddWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAddWorksActivity_ViewBinding(final WxAddWorksActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // Kept only so unbind can remove the listener.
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
    WxAddWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
