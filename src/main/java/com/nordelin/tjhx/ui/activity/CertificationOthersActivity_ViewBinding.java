/*
 * Connects a CertificationOthersActivity to its layout. The constructor looks up three EditText
 * views and stores them in the activity's fields. It then hooks the back and commit buttons to the
 * activity's onClick through ButterKnife's DebouncingOnClickListener. Later, unbind detaches those
 * listeners and nulls every reference. The constructor must run after the activity's layout is in
 * place, because each lookup is required and fails when its id is absent.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CertificationOthersActivity_ViewBinding implements Unbinder {
  private CertificationOthersActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View btnBackView;

  private View tvCommitView;

  @UiThread
  public CertificationOthersActivity_ViewBinding(CertificationOthersActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationOthersActivity_ViewBinding(final CertificationOthersActivity target, View source) {
    this.target = target;

    View view;
    target.etOccupation = Utils.findRequiredViewAsType(source, R.id.et_occupation, "field 'etOccupation'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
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
    CertificationOthersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOccupation = null;
    target.etName = null;
    target.etPhone = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
