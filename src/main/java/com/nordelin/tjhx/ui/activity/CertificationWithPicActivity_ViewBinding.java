/*
 * Connects a CertificationWithPicActivity to its layout. The two EditText fields and the card
 * ImageView are looked up and assigned. The card image, back button and commit button each get a
 * DebouncingOnClickListener that forwards to the activity's onClick. unbind reverses this by
 * clearing the listeners and references, and it can run only once.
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

public class CertificationWithPicActivity_ViewBinding implements Unbinder {
  private CertificationWithPicActivity target;

  /**
   * The card view is both a bound field and a click source, so the view is kept here for unbind
   * while the activity holds it as an ImageView.
   */
  private View ivCardView;

  private View btnBackView;

  private View tvCommitView;

  @UiThread
  public CertificationWithPicActivity_ViewBinding(CertificationWithPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationWithPicActivity_ViewBinding(final CertificationWithPicActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
    // castView checks that the view found under iv_card really is an ImageView, and fails with the
    // field name otherwise.
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CertificationWithPicActivity target = this.target;
    // A second call finds target already null and throws, rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.ivCard = null;

    ivCardView.setOnClickListener(null);
    ivCardView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
