/*
 * Connects CityExpressMiniProgramActivity to its layout. The constructor looks up four views by id
 * into the activity's fields and attaches click listeners to the back and finish views that
 * forward to the activity's onClick. unbind reverses this by clearing the fields and listeners,
 * and it may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CityExpressMiniProgramActivity_ViewBinding implements Unbinder {
  private CityExpressMiniProgramActivity target;

  private View btnBackView;
  private View tvFinishView;

  @UiThread
  public CityExpressMiniProgramActivity_ViewBinding(CityExpressMiniProgramActivity target) {
    // The one-argument form searches the window's decor view, so binding must happen after the
    // content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityExpressMiniProgramActivity_ViewBinding(final CityExpressMiniProgramActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, naming
    // the field from the description string.
    target.etAppId = Utils.findRequiredViewAsType(source, R.id.et_app_id, "field 'etAppId'", EditText.class);
    target.etOriginId = Utils.findRequiredViewAsType(source, R.id.et_origin_id, "field 'etOriginId'", EditText.class);
    target.etPath = Utils.findRequiredViewAsType(source, R.id.et_path, "field 'etPath'", EditText.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener ignores a further click posted before the current one finishes, in
    // addition to the activity's own isInvalidClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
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
    CityExpressMiniProgramActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAppId = null;
    target.etOriginId = null;
    target.etPath = null;
    target.ivTips = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
