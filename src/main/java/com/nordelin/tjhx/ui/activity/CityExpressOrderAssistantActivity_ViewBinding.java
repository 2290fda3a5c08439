/*
 * Connects CityExpressOrderAssistantActivity to its layout. Six views are looked up by id into the
 * activity's fields. The first guide image, the back button and the edit button get click
 * listeners that forward to onClick. unbind clears all of these and throws if it runs twice.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CityExpressOrderAssistantActivity_ViewBinding implements Unbinder {
  private CityExpressOrderAssistantActivity target;

  private View ivTips1View;
  private View btnBackView;
  private View tvEditView;

  @UiThread
  public CityExpressOrderAssistantActivity_ViewBinding(CityExpressOrderAssistantActivity target) {
    // The default source is the decor view, so the content view must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityExpressOrderAssistantActivity_ViewBinding(final CityExpressOrderAssistantActivity target,
      View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.svTips = Utils.findRequiredViewAsType(source, R.id.sv_tips, "field 'svTips'", ScrollView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // ivTips1 is both a field and a click target, so it is found once as a plain View and then
    // cast to ImageView. castView throws if the layout holds a different type at that id.
    view = Utils.findRequiredView(source, R.id.iv_tips1, "field 'ivTips1' and method 'onClick'");
    target.ivTips1 = Utils.castView(view, R.id.iv_tips1, "field 'ivTips1'", ImageView.class);
    // This reference is kept apart from target.ivTips1 so unbind can still remove the listener
    // after the activity field is nulled.
    ivTips1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTips2 = Utils.findRequiredViewAsType(source, R.id.iv_tips2, "field 'ivTips2'", ImageView.class);
    target.ivTips3 = Utils.findRequiredViewAsType(source, R.id.iv_tips3, "field 'ivTips3'", ImageView.class);
    // Back and edit are only click targets, so only the View reference kept here is needed, and no
    // activity field is set for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    // Every listener forwards to the same onClick, which switches on the view id to pick the
    // action.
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
    CityExpressOrderAssistantActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.svTips = null;
    target.ivContent = null;
    target.ivTips1 = null;
    target.ivTips2 = null;
    target.ivTips3 = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the activity.
    ivTips1View.setOnClickListener(null);
    ivTips1View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
