/*
 * Connects PictureSelectorActivity to its layout through Butter Knife. The constructor puts the
 * title text view and recycler view into the activity's fields and routes clicks on the OK, cancel
 * and auto-select views to its OnClick method. The clicked views are kept so unbind can detach
 * their listeners and null every reference, and unbind may be called only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PictureSelectorActivity_ViewBinding implements Unbinder {
  private PictureSelectorActivity target;

  private View viewBtnOk;

  private View viewBtnCancel;

  private View viewAutoSelect;

  @UiThread
  public PictureSelectorActivity_ViewBinding(PictureSelectorActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureSelectorActivity_ViewBinding(final PictureSelectorActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the member in the error thrown when the id is not found in the
    // layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    viewBtnOk = view;
    // Debouncing listener, so repeated clicks in quick succession are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'OnClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_select, "method 'OnClick'");
    viewAutoSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSelectorActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewAutoSelect.setOnClickListener(null);
    viewAutoSelect = null;
  }
}
