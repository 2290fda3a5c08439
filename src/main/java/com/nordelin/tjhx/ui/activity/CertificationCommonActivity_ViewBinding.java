/*
 * Connects CertificationCommonActivity's annotated fields to views found under a root view, and
 * sends taps on the back and commit views to its onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and both listeners, and it can run
 * only once.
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

public class CertificationCommonActivity_ViewBinding implements Unbinder {
  private CertificationCommonActivity target;

  private View btnBackView;

  private View tvCommitView;

  @UiThread
  public CertificationCommonActivity_ViewBinding(CertificationCommonActivity target) {
    // The decor view holds the whole content the activity has set, so this constructor only works
    // after the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationCommonActivity_ViewBinding(final CertificationCommonActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // message names the field it was looking for.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.boundary = Utils.findRequiredView(source, R.id.boundary, "field 'boundary'");
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    // The click views are kept in fields so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before onClick is called, in addition to
    // the activity's own isInvalidClick check.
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
    CertificationCommonActivity target = this.target;
    // A second call throws. Setting target to null first is what marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llAddress = null;
    target.boundary = null;
    target.llName = null;
    target.etName = null;
    target.etAddress = null;
    target.etPhone = null;
    target.ivAds = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
