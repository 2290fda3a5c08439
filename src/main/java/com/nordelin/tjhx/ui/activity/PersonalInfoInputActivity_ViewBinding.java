/*
 * Binds the title, hint and edit field of PersonalInfoInputActivity into its fields and attaches
 * debouncing click listeners to the back button and the finish label, both forwarding to the
 * activity's onClick. The two clickable views have no activity fields and are held only in this
 * binder, so unbind can detach their listeners. unbind clears everything once; a second call
 * throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PersonalInfoInputActivity_ViewBinding implements Unbinder {
  private PersonalInfoInputActivity target;

  /**
   * Back button and finish label are held here only for unbind, because the activity keeps no
   * field for either.
   */
  private View btnBackView;

  private View tvFinishView;

  @UiThread
  public PersonalInfoInputActivity_ViewBinding(PersonalInfoInputActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoInputActivity_ViewBinding(final PersonalInfoInputActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    View view;
    // Only the method is named in the description because this view fills no field.
    view = Utils.findRequiredView(source, R.id.btn_back,  "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish,  "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoInputActivity target = this.target;
    // A repeated unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.etText = null;

    // Detaching the listeners drops their captured reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
