/*
 * Connects a CityExpressMgtActivity to its layout by giving the back button and the two entry rows
 * DebouncingOnClickListeners that forward to the activity's onClick. No views are stored in the
 * activity's fields. unbind removes the three listeners and can run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CityExpressMgtActivity_ViewBinding implements Unbinder {
  private CityExpressMgtActivity target;

  private View btnBackView;

  /**
   * Held only so unbind can detach the listener; the activity itself keeps no reference to this
   * view.
   */
  private View llMiniProgramView;

  private View llOrderAssistantView;

  @UiThread
  public CityExpressMgtActivity_ViewBinding(CityExpressMgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityExpressMgtActivity_ViewBinding(final CityExpressMgtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onClick, when the id is not in the layout. A missing row
    // therefore shows up at bind time rather than on tap.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mini_program, "method 'onClick'");
    llMiniProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_assistant, "method 'onClick'");
    llOrderAssistantView = view;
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
    CityExpressMgtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llMiniProgramView.setOnClickListener(null);
    llMiniProgramView = null;
    llOrderAssistantView.setOnClickListener(null);
    llOrderAssistantView = null;
  }
}
