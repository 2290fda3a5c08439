/*
 * Binds six view fields of a JoinAgreementActivity and connects four clickable views to its single
 * onClick method, which tells them apart by id. Two of those views also fill fields, and the other
 * two are bound only for clicks. References to all four clickable views are kept so unbind can
 * remove their listeners after clearing the fields. unbind may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PictureGenerateLayout;

public class JoinAgreementActivity_ViewBinding implements Unbinder {
  private JoinAgreementActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the three view
   * fields below.
   */
  private View tvSignatureView;

  private View tvSignatureAgainView;

  private View btnBackView;

  private View tvCommitView;

  @UiThread
  public JoinAgreementActivity_ViewBinding(JoinAgreementActivity target) {
    // The decor view serves as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinAgreementActivity_ViewBinding(final JoinAgreementActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so one lookup feeds both the field and the listener.
    View view;
    target.mPictureGenerateLayout = Utils.findRequiredViewAsType(source, R.id.picture_generate_layout, "field 'mPictureGenerateLayout'", PictureGenerateLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
    // The view is found once and then cast, so a missing view or wrong type throws with a message
    // naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    tvSignatureView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, so one tap does
    // not open the signature screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature_again, "field 'tvSignatureAgain' and method 'onClick'");
    target.tvSignatureAgain = Utils.castView(view, R.id.tv_signature_again, "field 'tvSignatureAgain'", TextView.class);
    tvSignatureAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRetainedParams = Utils.findRequiredViewAsType(source, R.id.rv_retained_params, "field 'rvRetainedParams'", RecyclerView.class);
    // Only the click handler is bound here; the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    JoinAgreementActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureGenerateLayout = null;
    target.ivContent = null;
    target.ivSignature = null;
    target.tvSignature = null;
    target.tvSignatureAgain = null;
    target.rvRetainedParams = null;

    // Removing listeners stops the views from keeping the activity reachable through the anonymous
    // click classes.
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
    tvSignatureAgainView.setOnClickListener(null);
    tvSignatureAgainView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
