/*
 * Binds SignatureActivity's signature pad and hint text, and routes the back, confirm and delete
 * buttons to its onClick through debouncing listeners. Each button is kept in a field named after
 * its id value so unbind can remove the listener again. unbind then nulls the activity's view
 * fields and refuses to run a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View view7f0a00ed;

  private View view7f0a0866;

  private View view7f0a0335;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    // Both required lookups throw, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so the same
    // handler is used for all three buttons and onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0a0866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view7f0a0335 = view;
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
    SignatureActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignaturePad = null;
    target.tvHint = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
    view7f0a0335.setOnClickListener(null);
    view7f0a0335 = null;
  }
}
