/*
 * Collects the fields of an ad promotion task for one ad position and submits them through the
 * presenter. Four text watchers copy each edit into a trimmed string field. Price and count edits
 * recompute the shown budget. Name, price and count edits, the date dialog and the place result
 * each re-check whether the release button may be enabled. The region arrives from
 * PlaceChooseActivity as a PoiItem, which also reveals the optional range row; on release the
 * strings are parsed, an address is built from the PoiItem, and a successful commit ends in
 * commitAdPositionPromotionTaskRet, which opens the task list and closes this screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.AdReleaseTaskContract;
import com.nordelin.tjhx.mvp.presenter.AdReleaseTaskPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.picker.DatePickerView;
import com.amap.api.services.core.PoiItem;

import java.util.Calendar;
import java.util.Locale;

/**
 * 广告商发布广告推广任务页面
 */
public class AdReleaseTaskActivity extends BaseActivity<AdReleaseTaskContract.Presenter> implements AdReleaseTaskContract.View {

    /**
     * Request code for the place chooser launch; onActivityResult ignores any result that does not
     * carry it.
     */
    private static final int AD_RELEASE_TASK_REQUEST_CODE = 3224;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_click_price)
    EditText etClickPrice;
    @BindView(R.id.et_click_num)
    EditText etClickNum;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_range)
    EditText etRange;
    @BindView(R.id.boundary_range)
    View bRange;
    @BindView(R.id.ll_range)
    LinearLayout llRange;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.tv_release)
    TextView tvRelease;

    /**
     * Cached input values, null until the first edit or selection; updateConfirmState,
     * updateTotalBudget and the release branch read these instead of the views.
     */
    private String name;
    private String clickPrice;
    private String clickNum;
    private String range;  //可空
    private String endTime;
    private String region;
    /**
     * Value of the "positionId" extra, -1 when absent, passed unchanged to the presenter on
     * release.
     */
    private long mPositionId;

    /**
     * Assigned only in onActivityResult; release reads its city, district, snippet, title and
     * coordinates.
     */
    private PoiItem mPoiItem; //选择的区域

    @Override
    public int gerResId() {
        return R.layout.activity_adreleasetask;
    }

    @Override
    public void initFragment() {
        mPositionId = getIntent().getLongExtra("positionId", -1);
        initEditText();
    }

    @Override
    public AdReleaseTaskContract.Presenter setPresenter() {
        return new AdReleaseTaskPresenter(this);
    }

    private void initEditText() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name affects only the button state, not the budget.
                name = s.toString().trim();
                updateConfirmState();
            }
        });
        etClickPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is stored before both updates because each of them reads the cached
                // string, not the view.
                clickPrice = s.toString().trim();
                updateTotalBudget();
                updateConfirmState();
            }
        });

        etClickNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clickNum = s.toString().trim();
                updateTotalBudget();
                updateConfirmState();
            }
        });

        etRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Range is only cached: updateConfirmState never checks it, and its row stays
                // hidden until a region is chosen.
                range = s.toString().trim();
            }
        });
    }


    @OnClick({R.id.btn_back, R.id.ll_end_time, R.id.ll_region, R.id.tv_release})
    public void onClick(View view) {
        // Every branch is skipped when ToolUtils.isInvalidClick returns true.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_end_time:
                showEndDatePicker();
                break;
            case R.id.ll_region:
                // The chosen place comes back through onActivityResult, matched by this request
                // code and the chooser's result code.
                startActivityForResult(new Intent(this, PlaceChooseActivity.class)
                        .putExtra("title", "请选择推广区域"), AD_RELEASE_TASK_REQUEST_CODE);
                break;
            case R.id.tv_release:
                double dClickPrice;//单次点击价格
                int iClickNum; //用户点击次数
                Double dRange = null; //活动范围圆半径，输入值乘以1000
                try {
                    dClickPrice = Double.valueOf(clickPrice);
                    iClickNum = Integer.valueOf(clickNum);
                    // Example: a range of "2.5" becomes 2500.0; an empty range leaves dRange null,
                    // so the presenter gets null rather than 0.
                    if (!TextUtils.isEmpty(range))
                        dRange = Double.valueOf(range) * 1000;

                } catch (Exception e) {
                    // Any parse failure shows the exception message and stops before loading
                    // starts. This includes a null string from a field never edited, or a count
                    // like "1.2" that Integer.valueOf rejects.
                    showMsg(e.getMessage());
                    e.printStackTrace();
                    return; //non-format
                }
                // The loading indicator appears only after parsing succeeds, so a rejected input
                // never leaves it showing.
                ToolUtils.showLoadingCanCancel(this);
                // City, district and snippet are joined with no separator, each null part counting
                // as empty; e.g. city "A", null district and snippet "B" give "AB".
                String address = (mPoiItem.getCityName() == null ? "" : mPoiItem.getCityName())
                        + (mPoiItem.getAdName() == null ? "" : mPoiItem.getAdName())
                        + (mPoiItem.getSnippet() == null ? "" : mPoiItem.getSnippet());
                // Longitude is passed before latitude; endTime is the formatted string confirmed
                // in the date dialog.
                presenter.commitAdPositionPromotionTask(mPositionId, name, dClickPrice, iClickNum,
                        address, mPoiItem.getTitle(),
                        mPoiItem.getLatLonPoint().getLongitude(), mPoiItem.getLatLonPoint().getLatitude(),
                        dRange, endTime);

                break;
        }
    }


    /**
     * 显示结束时间选择Dialog
     */
    private void showEndDatePicker() {
        // A new dialog is built on each tap, so the picker always opens at the current time rather
        // than the last confirmed value.
        final Dialog dialog = new Dialog(this, R.style.DateTimePickerDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ad_task_end_date_picker);
        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        DatePickerView datePickerView = dialog.findViewById(R.id.date_picker_view);
        datePickerView.setSelectedTime(Calendar.getInstance().getTime());

        View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_close:
                    dialog.dismiss();
                    break;
                case R.id.tv_confirm:
                    // An empty formatted time keeps the dialog open with a prompt. Otherwise the
                    // value is stored and shown, the dialog closes, and the button state is
                    // refreshed.
                    String selectedTime = datePickerView.getSelectedFormatTime();
                    if (TextUtils.isEmpty(selectedTime)) {
                        showMsg("请选择截止时间");
                        return;
                    }
                    endTime = selectedTime;
                    tvEndTime.setText(endTime);
                    dialog.dismiss();
                    updateConfirmState();
                    break;
            }
        };

        btnClose.setOnClickListener(clickListener);
        tvConfirm.setOnClickListener(clickListener);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //底部显示
        //设置弹窗的宽度
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Uses the full display width in pixels, so the bottom-aligned dialog spans the screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * 更新总预算
     */
    private void updateTotalBudget() {
        // If either field is empty, 0.00 is shown without parsing. Example: price "0.5" and count
        // "30" give 15.00. An unparsable entry such as "." falls to the catch and also shows 0.00.
        if (TextUtils.isEmpty(clickPrice) || TextUtils.isEmpty(clickNum)) {
            tvBudget.setText("0.00");
            return;
        }
        try {
            double dBudget = Double.valueOf(clickPrice) * Double.valueOf(clickNum);
            // Locale.CHINA keeps '.' as the decimal separator whatever the device locale.
            tvBudget.setText(String.format(Locale.CHINA, "%.2f", dBudget));
        } catch (Exception e) {
            tvBudget.setText("0.00");
        }
    }

    /**
     * 更新确定按钮状态，所有字段均不能为空
     */
    private void updateConfirmState() {
        // Range is not among the required fields; llBudget's selected state flips together with
        // the button's enabled state.
        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(clickPrice) || TextUtils.isEmpty(clickNum)
                || TextUtils.isEmpty(region) || TextUtils.isEmpty(endTime))) {
            llBudget.setSelected(true);
            tvRelease.setEnabled(true);
        } else {
            llBudget.setSelected(false);
            tvRelease.setEnabled(false);
        }
    }

    @Override
    public void commitAdPositionPromotionTaskRet() {
        // The task list is opened and this screen finished, so going back does not return to the
        // filled form.
        showMsg("发布成功");
        startActivity(new Intent(this, AdPromotionTasksActivity.class));
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves the previous region selection as it was.
        if (requestCode == AD_RELEASE_TASK_REQUEST_CODE
                && resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {//推广区域选择页面返回
            mPoiItem = data.getParcelableExtra("poiItem");
            // A null PoiItem changes nothing; otherwise the title becomes the region and the range
            // row is shown.
            if (mPoiItem != null) {
                region = mPoiItem.getTitle();
                tvRegion.setText(region);
                updateConfirmState();
                bRange.setVisibility(View.VISIBLE);
                llRange.setVisibility(View.VISIBLE);
            }
        }
    }
}
