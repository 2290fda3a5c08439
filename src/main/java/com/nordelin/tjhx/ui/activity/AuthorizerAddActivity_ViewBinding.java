/*
 * Connects an AuthorizerAddActivity to the views in its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks on the add and back views are
 * routed to the activity's onClick, and unbind reverses all of this. The two clickable views are
 * also kept here so their listeners can be removed later. Construction has to happen after the
 * activity's layout is set. unbind may run only once, because a second call finds target null and
 * throws.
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

public class AuthorizerAddActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this null as its already-cleared flag.
   */
  private AuthorizerAddActivity target;

  private View tvAddView;

  private View btnBackView;

  @UiThread
  public AuthorizerAddActivity_ViewBinding(AuthorizerAddActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizerAddActivity_ViewBinding(final AuthorizerAddActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_add is both a field and a click target. It is found as a plain View, cast for the field,
    // and kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // btn_back has no field on the activity, so only the view is kept, for clearing its listener
    // in unbind.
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
    AuthorizerAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeated call is rejected by the check above.
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvAdd = null;
    target.llContent = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
