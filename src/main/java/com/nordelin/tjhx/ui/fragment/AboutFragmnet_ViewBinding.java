/*
 * ButterKnife binding for AboutFragmnet: the constructor looks up the five annotated views in the
 * inflated layout and assigns them to the fragment's fields, failing with a message that names the
 * field if a view is missing or has the wrong type. unbind clears those fields and releases the
 * fragment.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AboutFragmnet_ViewBinding implements Unbinder {
  private AboutFragmnet target;

  @UiThread
  public AboutFragmnet_ViewBinding(AboutFragmnet target, View source) {
    this.target = target;

    // Each lookup must succeed, so the layout must hold all five ids with matching view types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvVersion'", TextView.class);
    target.tvAboutCheck = Utils.findRequiredViewAsType(source, R.id.tv_about_check, "field 'tvAboutCheck'", TextView.class);
    target.tvAboutNew = Utils.findRequiredViewAsType(source, R.id.tv_about_new, "field 'tvAboutNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragmnet target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvAboutCheck = null;
    target.tvAboutNew = null;
  }
}
