/*
 * Connects QuotationActivity to its layout. The constructor finds the title text and the two lists
 * under the given root and sends back clicks to onClick. unbind clears them and may run once.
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

public class QuotationActivity_ViewBinding implements Unbinder {
  private QuotationActivity target;

  private View btnBackView;

  @UiThread
  public QuotationActivity_ViewBinding(QuotationActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationActivity_ViewBinding(final QuotationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type, so layout
    // changes fail at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMains = Utils.findRequiredViewAsType(source, R.id.rv_mains, "field 'rvMains'", RecyclerView.class);
    target.rvSubs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rvSubs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Quick repeated clicks are filtered out before they reach onClick.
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
    QuotationActivity target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMains = null;
    target.rvSubs = null;

    // Removing the listener and nulling the fields releases references to the activity's views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
