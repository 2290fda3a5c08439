/*
 * Assigns the fragment's eight view fields from the inflated layout and clears them on unbind. The
 * constructor fetches each id from the source view as the field's type. unbind nulls the target
 * and the same eight fields, so any view access after that point would hit null.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class BindBankCardFragment_ViewBinding implements Unbinder {
  private BindBankCardFragment target;

  @UiThread
  public BindBankCardFragment_ViewBinding(BindBankCardFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with a message naming the
    // field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_bindbank_name, "field 'etName'", EditText.class);
    target.etBindcard = Utils.findRequiredViewAsType(source, R.id.et_bindbank_bindcard, "field 'etBindcard'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_bindbank_commit, "field 'tvCommit'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_bindbank_phone, "field 'tvPhone'", TextView.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_bindbank_getcode, "field 'tvGetcode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_bindbank_code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardFragment target = this.target;
    // Guards against a second call: the first one nulled the target, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etBindcard = null;
    target.tvCommit = null;
    target.tvPhone = null;
    target.tvGetcode = null;
    target.etCode = null;
  }
}
