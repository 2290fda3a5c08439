/*
 * Finds the income row container in the inflated layout and stores it on the fragment, failing if
 * the id is missing. unbind clears that field once and throws if it is called again.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class IncomesSubFragment_ViewBinding implements Unbinder {
  private IncomesSubFragment target;

  @UiThread
  public IncomesSubFragment_ViewBinding(IncomesSubFragment target, View source) {
    this.target = target;

    target.llIncomes = Utils.findRequiredViewAsType(source, R.id.ll_incomes, "field 'llIncomes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomesSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIncomes = null;
  }
}
