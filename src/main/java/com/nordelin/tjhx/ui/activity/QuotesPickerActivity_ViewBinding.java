/*
 * Wires the activity's annotated fields and click handler to its views. The constructor looks up
 * the four fields by id and attaches debounced listeners to the back and confirm buttons, both of
 * which call target.onClick; unbind reverses all of this. The one-argument constructor searches
 * from the window's decor view, so the content view must already be set. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class QuotesPickerActivity_ViewBinding implements Unbinder {
  private QuotesPickerActivity target;

  /**
   * Kept so unbind can detach this button's listener.
   */
  private View view7f0a00ed;

  private View view7f0a0866;

  @UiThread
  public QuotesPickerActivity_ViewBinding(QuotesPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotesPickerActivity_ViewBinding(final QuotesPickerActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the given description if a view is missing or has another
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.rvMains = Utils.findRequiredViewAsType(source, R.id.rv_mains, "field 'rvMains'", RecyclerView.class);
    target.rvSubs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rvSubs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0a0866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesPickerActivity target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.rvMains = null;
    target.rvSubs = null;

    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
  }
}
