/*
 * Connects a ChattingActivity to its layout. Six views are assigned to the activity's fields: the
 * message input, the user name label, the bottom bar, the operation menu grid and icon, and the
 * DropDownListView of messages. Six more views (back, authorize, send quotation, camera, album and
 * more) get DebouncingOnClickListeners that all forward to the activity's single onClick. unbind
 * nulls the fields and removes the listeners, and it throws if it runs a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.DropDownListView;

public class ChattingActivity_ViewBinding implements Unbinder {
  private ChattingActivity target;

  /**
   * These six clickable views are not fields of the activity; they are held here only so unbind
   * can detach their listeners.
   */
  private View btnBackView;

  private View llAuthorizeView;

  private View llSendQuotationView;

  private View llCameraView;

  private View llAlbumView;

  private View btnMoreView;

  @UiThread
  public ChattingActivity_ViewBinding(ChattingActivity target) {
    // Binds against the decor view, so the ids are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingActivity_ViewBinding(final ChattingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the field, when the id is missing or the
    // view has another type. The layout must therefore contain every one of these ids.
    target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    target.glOperationMenu = Utils.findRequiredViewAsType(source, R.id.gl_operation_menu, "field 'glOperationMenu'", GridLayout.class);
    target.ivOperationMenu = Utils.findRequiredViewAsType(source, R.id.iv_operation_menu, "field 'ivOperationMenu'", ImageView.class);
    target.mChatListView = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'mChatListView'", DropDownListView.class);
    // From here on the views are only click sources. The same local variable is reused for each
    // one, and its value is copied into the matching field before the listener is set.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authorize, "method 'onClick'");
    llAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_quotation, "method 'onClick'");
    llSendQuotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onClick'");
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album, "method 'onClick'");
    llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    btnMoreView = view;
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
    ChattingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the null check above instead of running
    // twice.
    this.target = null;

    target.etSend = null;
    target.tvUsername = null;
    target.llBottomBar = null;
    target.glOperationMenu = null;
    target.ivOperationMenu = null;
    target.mChatListView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llAuthorizeView.setOnClickListener(null);
    llAuthorizeView = null;
    llSendQuotationView.setOnClickListener(null);
    llSendQuotationView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
    llAlbumView.setOnClickListener(null);
    llAlbumView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
