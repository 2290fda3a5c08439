/*
 * Connects the view fields of ChangePasswordFragment to views in its layout root by id, and clears
 * them again. The constructor looks up and casts nine views, covering the back button, title,
 * three password fields, commit control and three row containers. unbind reverses this by nulling
 * the same nine fields after detaching the target.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view is not the stated class, so a
    // layout change surfaces when binding rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_changeword_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_changeword_new, "field 'etNew'", EditText.class);
    target.etCommit = Utils.findRequiredViewAsType(source, R.id.et_changeword_commit, "field 'etCommit'", TextView.class);
    target.etAgain = Utils.findRequiredViewAsType(source, R.id.et_changeword_again, "field 'etAgain'", EditText.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_changeword_old, "field 'llOld'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_changeword_new, "field 'llNew'", LinearLayout.class);
    target.llAgain = Utils.findRequiredViewAsType(source, R.id.ll_changeword_again, "field 'llAgain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target before it nulls the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the fragment's references to the destroyed view
    // hierarchy.
    target.ivBack = null;
    target.tvTitle = null;
    target.etOld = null;
    target.etNew = null;
    target.etCommit = null;
    target.etAgain = null;
    target.llOld = null;
    target.llNew = null;
    target.llAgain = null;
  }
}
