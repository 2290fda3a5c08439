/*
 * Wires an AdPositionMgtActivity to its layout. It finds the recycler view, the QR code image and
 * three text views and stores them in the activity's fields. Clicks on those three text views and
 * on the back button all go to the activity's single onClick method. unbind reverses both steps
 * and may be called only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdPositionMgtActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private AdPositionMgtActivity target;

  /**
   * Each click view is kept here, apart from the activity's field, so unbind can still remove its
   * listener after the activity fields are cleared.
   */
  private View tvEditQrCodeView;

  private View tvSaveQrCodeView;

  private View tvReleasePromotionView;

  /**
   * btn_back has no field in the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View btnBackView;

  @UiThread
  public AdPositionMgtActivity_ViewBinding(AdPositionMgtActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPositionMgtActivity_ViewBinding(final AdPositionMgtActivity target, View source) {
    this.target = target;

    // A required lookup fails at once, citing the quoted field name, when the id is absent or the
    // view has another type, rather than leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit_qr_code, "field 'tvEditQrCode' and method 'onClick'");
    target.tvEditQrCode = Utils.castView(view, R.id.tv_edit_qr_code, "field 'tvEditQrCode'", TextView.class);
    tvEditQrCodeView = view;
    // The debouncing listener filters rapid repeated clicks before passing the clicked view on;
    // onClick tells the four sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode' and method 'onClick'");
    target.tvSaveQrCode = Utils.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQrCode'", TextView.class);
    tvSaveQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_promotion, "field 'tvReleasePromotion' and method 'onClick'");
    target.tvReleasePromotion = Utils.castView(view, R.id.tv_release_promotion, "field 'tvReleasePromotion'", TextView.class);
    tvReleasePromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    AdPositionMgtActivity target = this.target;
    // A second call throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivQrCode = null;
    target.tvEditQrCode = null;
    target.tvSaveQrCode = null;
    target.tvReleasePromotion = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    tvEditQrCodeView.setOnClickListener(null);
    tvEditQrCodeView = null;
    tvSaveQrCodeView.setOnClickListener(null);
    tvSaveQrCodeView = null;
    tvReleasePromotionView.setOnClickListener(null);
    tvReleasePromotionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
