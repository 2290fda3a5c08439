/*
 * Links SettingActivity's clickable views to its onClick method. The two-argument constructor
 * looks up seven required views in the source view, stores each in a field and gives it a
 * debouncing listener that passes the tapped view on. The one-argument constructor uses the
 * activity's window decor view as the source. unbind undoes all of this by removing every listener
 * and dropping each reference, and it may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each view field keeps its bound view so that unbind can later remove that view's listener.
   */
  private View view2131296350;

  private View view2131296747;

  private View view2131296736;

  private View view2131296732;

  private View view2131296750;

  private View view2131296722;

  private View view2131297229;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source, and the description names
    // the onClick method in its message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296350 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_personal_info, "method 'onClick'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_cooperation, "method 'onClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_encourage, "method 'onClick'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view2131297229 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed and fields nulled pair by pair, so the views stop holding the activity
    // through the anonymous listeners that capture target.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
  }
}
