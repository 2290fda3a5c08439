/*
 * Wires CooperationAgreementActivity to its layout: each annotated field is looked up in the view
 * tree, and the back, commit, sign and re-sign views all forward clicks to the activity's onClick.
 * unbind reverses the wiring, clearing the fields and listeners so the views no longer reference
 * the activity, and throws if it is called twice.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PictureGenerateLayout;

public class CooperationAgreementActivity_ViewBinding implements Unbinder {
  private CooperationAgreementActivity target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvSignature;

  private View viewTvSignatureAgain;

  private View viewBtnBack;

  private View viewTvCommit;

  @UiThread
  public CooperationAgreementActivity_ViewBinding(CooperationAgreementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationAgreementActivity_ViewBinding(final CooperationAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mismatches fail here instead of later.
    target.mPictureGenerateLayout = Utils.findRequiredViewAsType(source, R.id.picture_generate_layout, "field 'mPictureGenerateLayout'", PictureGenerateLayout.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
    target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", EditText.class);
    // tv_signature is both a bound field and a click source, so the view is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    viewTvSignature = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, which keeps a
    // double tap from starting two commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature_again, "field 'tvSignatureAgain' and method 'onClick'");
    target.tvSignatureAgain = Utils.castView(view, R.id.tv_signature_again, "field 'tvSignatureAgain'", TextView.class);
    viewTvSignatureAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Back and commit only need click handling, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationAgreementActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureGenerateLayout = null;
    target.ivContent = null;
    target.ivSignature = null;
    target.llRate = null;
    target.tvRate = null;
    target.etRate = null;
    target.tvSignature = null;
    target.tvSignatureAgain = null;

    // Listeners are removed so the views no longer keep the activity reachable through the click
    // callbacks.
    viewTvSignature.setOnClickListener(null);
    viewTvSignature = null;
    viewTvSignatureAgain.setOnClickListener(null);
    viewTvSignatureAgain = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
