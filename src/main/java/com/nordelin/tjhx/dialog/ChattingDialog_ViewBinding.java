/*
 * Connects ChattingDialog's annotated view fields to views in an inflated layout and disconnects
 * them again. The constructor looks up each id under source and assigns it to the matching field;
 * unbind sets every one of those fields and the stored target to null.
 */
package com.nordelin.tjhx.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.DropDownListView;

public class ChattingDialog_ViewBinding implements Unbinder {
  private ChattingDialog target;

  @UiThread
  public ChattingDialog_ViewBinding(ChattingDialog target, View source) {
    this.target = target;

    // Throws if the id is not found or the view has the wrong type; the quoted field name appears
    // in that error.
    target.mChatListView = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'mChatListView'", DropDownListView.class);
    target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.vCompensation = Utils.findRequiredView(source, R.id.compensation, "field 'vCompensation'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattingDialog target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatListView = null;
    target.etSend = null;
    target.tvSend = null;
    target.llContainer = null;
    target.mScrollView = null;
    target.llContent = null;
    target.vCompensation = null;
  }
}
