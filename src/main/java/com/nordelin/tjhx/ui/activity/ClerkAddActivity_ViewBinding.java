/*
 * Connects ClerkAddActivity to its layout. The constructor fills seven view fields by id and puts
 * forwarding click listeners on the add and back buttons. unbind nulls the fields, removes both
 * listeners, and throws on a second call.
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

public class ClerkAddActivity_ViewBinding implements Unbinder {
  private ClerkAddActivity target;

  private View tvAddView;
  private View btnBackView;

  @UiThread
  public ClerkAddActivity_ViewBinding(ClerkAddActivity target) {
    // Uses the window's decor view, so binding must follow setting the content view, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClerkAddActivity_ViewBinding(final ClerkAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails immediately with an exception naming the field from
    // the description string.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_add is both a field and a click target. It is found once, cast to TextView, and its View
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarded to the activity's onClick, which tells this view from btn_back by its id.
        target.onClick(p0);
      }
    });
    // llContent is bound after the listener setup. Each lookup is independent, so this order does
    // not change the result.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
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
    ClerkAddActivity target = this.target;
    // target doubles as the bound flag, being null after the first unbind, so calling unbind again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.tvAdd = null;
    target.llContent = null;

    // Listeners are removed before the references are dropped, so the views no longer reference
    // the activity through the anonymous listeners.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
