/*
 * Fills the five @BindView fields of SetNicknameFragment from the inflated view, and nulls them on
 * unbind. ButterKnife.bind in the fragment's onCreateView creates this binding, and its unbind
 * runs from onDestroyView.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class SetNicknameFragment_ViewBinding implements Unbinder {
  private SetNicknameFragment target;

  /**
   * Each id must exist under source with the given class, or construction throws and the
   * fragment's view cannot be bound.
   */
  @UiThread
  public SetNicknameFragment_ViewBinding(SetNicknameFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRight'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_setnickname_clear, "field 'ivClear'", ImageView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_setnickname_nick, "field 'etNick'", EditText.class);
  }

  /**
   * A second call finds target null and throws, so onDestroyView must not unbind twice for the
   * same view.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetNicknameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivClear = null;
    target.etNick = null;
  }
}
