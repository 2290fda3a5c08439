/*
 * Finds AuthorizationMgtActivity's views in a root view, stores them in its fields, and routes the
 * back and new-authorization buttons to the activity's onClick through DebouncingOnClickListener.
 * The one-argument constructor uses the window's decor view as that root. Every lookup is
 * required, so a layout missing any id fails at construction. unbind reverses everything exactly
 * once: it clears target, nulls each bound field and detaches both listeners.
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

public class AuthorizationMgtActivity_ViewBinding implements Unbinder {
  private AuthorizationMgtActivity target;

  /**
   * Held only so unbind can remove the click listeners. The new-authorization button has no field
   * in the activity.
   */
  private View btnBackView;
  private View newAuthorizationView;

  @UiThread
  public AuthorizationMgtActivity_ViewBinding(AuthorizationMgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationMgtActivity_ViewBinding(final AuthorizationMgtActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    // btn_back is both a bound field and a click target, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_authorization, "method 'onClick'");
    newAuthorizationView = view;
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
    AuthorizationMgtActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.btnBack = null;
    target.etSearch = null;
    target.btnSearchDelete = null;

    // Removing the listeners stops the buttons from calling back into the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    newAuthorizationView.setOnClickListener(null);
    newAuthorizationView = null;
  }
}
