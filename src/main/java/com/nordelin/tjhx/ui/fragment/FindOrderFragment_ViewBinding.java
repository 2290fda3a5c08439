/*
 * Binding class for FindOrderFragment's annotated fields. The constructor finds each view by id in
 * the source view and stores it in the fragment; a missing view or a view of the wrong type fails
 * during binding. unbind clears those fields and the target.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.X5WebView;

public class FindOrderFragment_ViewBinding implements Unbinder {
  private FindOrderFragment target;

  @UiThread
  public FindOrderFragment_ViewBinding(FindOrderFragment target, View source) {
    this.target = target;

    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.etFindorder = Utils.findRequiredViewAsType(source, R.id.et_findorder, "field 'etFindorder'", EditText.class);
    target.tvFindorder = Utils.findRequiredViewAsType(source, R.id.tv_findorder, "field 'tvFindorder'", TextView.class);
    // The view is looked up as X5WebView, so the layout must declare that class for this id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_findorder, "field 'mWebView'", X5WebView.class);
    target.llTopInclude = Utils.findRequiredViewAsType(source, R.id.ll_top_include, "field 'llTopInclude'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindOrderFragment target = this.target;
    // A second unbind throws because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.etFindorder = null;
    target.tvFindorder = null;
    target.mWebView = null;
    target.llTopInclude = null;
  }
}
