/*
 * Connects ProjectEditActivity to its layout through ButterKnife. The constructor finds each
 * required view under the source view, assigns typed references into the activity's fields, and
 * routes fifteen clickable views to the activity's OnClick method through debouncing listeners.
 * The fifteen are also held in this object's fields, four of them with no activity field, because
 * unbind() needs every one of them to detach its listener. unbind() may be called only once after
 * binding; it nulls the activity's twenty-one view fields, then clears and drops each listener.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PictureOperationView;

public class ProjectEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value to reject being called
   * twice.
   */
  private ProjectEditActivity target;

  /**
   * Each of these fields remembers a view that received a click listener, solely so unbind() can
   * remove that listener; some views appear here but have no activity field.
   */
  private View view7f0a010c;

  private View view7f0a00f0;

  private View view7f0a0100;

  private View view7f0a0101;

  private View view7f0a00ff;

  private View view7f0a011c;

  private View view7f0a00ee;

  private View view7f0a011b;

  private View view7f0a0119;

  private View view7f0a09b9;

  private View view7f0a00ed;

  private View view7f0a0113;

  private View view7f0a00fd;

  private View view7f0a0ace;

  private View view7f0a00fe;

  @UiThread
  public ProjectEditActivity_ViewBinding(ProjectEditActivity target) {
    // Uses the decor view as the search root, so the ids may sit anywhere in the window, but the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditActivity_ViewBinding(final ProjectEditActivity target, View source) {
    // A missing id or a view of an unexpected class makes the Utils helpers throw
    // IllegalStateException with the quoted description. Binding is therefore all or nothing, and
    // a failure partway leaves earlier fields assigned.
    this.target = target;

    // Holds the looked-up view for each field that is also a click target, so each such view is
    // found once and shared by the field, the cast and the listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'OnClick'");
    // The class passed to castView must match the view the layout declares or a superclass of it.
    // Most button fields are ImageView here, while btnLinkMap and btnTakePhoto are Button, so
    // changing a widget type in the layout means changing the class here too.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    view7f0a010c = view;
    // Each debouncing listener swallows a click that arrives before its main-thread re-enable
    // runs, which keeps a double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler is OnClick with a capital O; every listener here calls it by that exact
        // name, and it receives the clicked view so it can branch on the id.
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'OnClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    view7f0a00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link_map, "field 'btnLinkMap' and method 'OnClick'");
    target.btnLinkMap = Utils.castView(view, R.id.btn_link_map, "field 'btnLinkMap'", Button.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link_mark, "field 'btnLinkMark' and method 'OnClick'");
    target.btnLinkMark = Utils.castView(view, R.id.btn_link_mark, "field 'btnLinkMark'", ImageView.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_label_select, "field 'btnLabelSelect' and method 'OnClick'");
    target.btnLabelSelect = Utils.castView(view, R.id.btn_label_select, "field 'btnLabelSelect'", ImageView.class);
    view7f0a00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Plain field bindings such as this one attach no listener and are not stored in this class,
    // so unbind() only has to null the activity field.
    target.llLabelAdd = Utils.findRequiredViewAsType(source, R.id.ll_label_add, "field 'llLabelAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'OnClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", ImageView.class);
    view7f0a011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", TextView.class);
    target.tvWorkingImg = Utils.findRequiredViewAsType(source, R.id.tv_working_img, "field 'tvWorkingImg'", TextView.class);
    target.tvThetaState = Utils.findRequiredViewAsType(source, R.id.tv_theta_state, "field 'tvThetaState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bluetooth, "field 'btnBluetooth' and method 'OnClick'");
    target.btnBluetooth = Utils.castView(view, R.id.btn_bluetooth, "field 'btnBluetooth'", ImageView.class);
    view7f0a00ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tvBluetoothState = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_state, "field 'tvBluetoothState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_theta, "field 'btnTheta' and method 'OnClick'");
    target.btnTheta = Utils.castView(view, R.id.btn_theta, "field 'btnTheta'", ImageView.class);
    view7f0a011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'OnClick'");
    target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", Button.class);
    view7f0a0119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Custom view classes are cast the same way as platform widgets; the layout must declare
    // exactly this class or a subclass of it.
    target.pictureOperationView = Utils.findRequiredViewAsType(source, R.id.picture_operation_view, "field 'pictureOperationView'", PictureOperationView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.llBluetoothState = Utils.findRequiredViewAsType(source, R.id.ll_bluetooth_state, "field 'llBluetoothState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photographic_device_setting, "field 'tvPDSetting' and method 'OnClick'");
    target.tvPDSetting = Utils.castView(view, R.id.tv_photographic_device_setting, "field 'tvPDSetting'", TextView.class);
    view7f0a09b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.llThetaState = Utils.findRequiredViewAsType(source, R.id.ll_theta_state, "field 'llThetaState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xiaohongwu, "field 'tvXiaoHongWu' and method 'OnClick'");
    target.tvXiaoHongWu = Utils.castView(view, R.id.tv_xiaohongwu, "field 'tvXiaoHongWu'", TextView.class);
    view7f0a0ace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The last four click targets have no activity field, so the activity never reaches them
    // directly and only the fields in this class keep them for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnClick'");
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_project_setting, "method 'OnClick'");
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_import_pictures, "method 'OnClick'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_label_add, "method 'OnClick'");
    view7f0a00fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectEditActivity target = this.target;
    // Throwing when target is already null turns an accidental second unbind() into an immediate
    // error rather than a null dereference on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's hold on its views; code in the activity that
    // runs after unbind() must tolerate the nulls.
    target.mRecyclerView = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.btnLinkMap = null;
    target.btnLinkMark = null;
    target.btnLabelSelect = null;
    target.llLabelAdd = null;
    target.btnUpload = null;
    target.tvHeadImg = null;
    target.tvWorkingImg = null;
    target.tvThetaState = null;
    target.btnBluetooth = null;
    target.tvBluetoothState = null;
    target.btnTheta = null;
    target.btnTakePhoto = null;
    target.pictureOperationView = null;
    target.tvProjectName = null;
    target.llBluetoothState = null;
    target.tvPDSetting = null;
    target.llThetaState = null;
    target.tvXiaoHongWu = null;

    // Listeners are cleared before the references are dropped because each anonymous listener
    // captures target; a view still holding one would keep the activity reachable.
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a00ff.setOnClickListener(null);
    view7f0a00ff = null;
    view7f0a011c.setOnClickListener(null);
    view7f0a011c = null;
    view7f0a00ee.setOnClickListener(null);
    view7f0a00ee = null;
    view7f0a011b.setOnClickListener(null);
    view7f0a011b = null;
    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
    view7f0a09b9.setOnClickListener(null);
    view7f0a09b9 = null;
    view7f0a0ace.setOnClickListener(null);
    view7f0a0ace = null;
    // Each clear-and-drop pair here is independent of the others, so the order differs from the
    // binding order without effect.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
  }
}
