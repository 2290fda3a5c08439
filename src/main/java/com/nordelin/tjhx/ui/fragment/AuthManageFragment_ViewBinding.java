/*
 * Connects the fragment's view fields to the views in its inflated layout and clears them again.
 * The constructor looks up each id in the source view and assigns the typed result to the matching
 * field. unbind drops the target and nulls the same fields, so the fragment must not touch them
 * afterwards.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AuthManageFragment_ViewBinding implements Unbinder {
  private AuthManageFragment target;

  @UiThread
  public AuthManageFragment_ViewBinding(AuthManageFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the layout lacks the id or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvRightInclude = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRightInclude'", TextView.class);
    target.llAddauth = Utils.findRequiredViewAsType(source, R.id.ll_addauth, "field 'llAddauth'", LinearLayout.class);
    target.llEmptyauth = Utils.findRequiredViewAsType(source, R.id.ll_emptyauth, "field 'llEmptyauth'", LinearLayout.class);
    target.listviewAuth = Utils.findRequiredViewAsType(source, R.id.listview_auth, "field 'listviewAuth'", ListView.class);
    target.tvShareauth = Utils.findRequiredViewAsType(source, R.id.tv_shareauth, "field 'tvShareauth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthManageFragment target = this.target;
    // A second unbind call throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightInclude = null;
    target.llAddauth = null;
    target.llEmptyauth = null;
    target.listviewAuth = null;
    target.tvShareauth = null;
  }
}
