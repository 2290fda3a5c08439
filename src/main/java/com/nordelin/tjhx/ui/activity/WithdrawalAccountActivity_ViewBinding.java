/*
 * Binds the avatar image and nickname text of WithdrawalAccountActivity and routes clicks on the
 * back button and bank card row to its onClick, which switches on the view id. The clickable views
 * are held here only so unbind can remove their listeners. unbind clears fields and listeners once
 * and throws on a second call.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WithdrawalAccountActivity_ViewBinding implements Unbinder {
  private WithdrawalAccountActivity target;

  private View btnBackView;

  private View llBankCardView;

  @UiThread
  public WithdrawalAccountActivity_ViewBinding(WithdrawalAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalAccountActivity_ViewBinding(final WithdrawalAccountActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The description names only the method because this view has no field in the activity; it
    // appears in the error if btn_back is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The tapped view is passed straight through, so onClick can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onClick'");
    llBankCardView = view;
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
    WithdrawalAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity before the
    // references are nulled.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llBankCardView.setOnClickListener(null);
    llBankCardView = null;
  }
}
