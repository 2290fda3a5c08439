/*
 * Lets the user build an ad placement order for one work: choose tags, choose positions from an ad
 * category, pick a start date and type a period. The two intent extras fill the tag and position
 * lists. Adapter click callbacks keep the selected-tag and selected-position lists in sync with
 * what is shown, and updateTips reprices the order from the selected positions' charges times the
 * period. commitOrder validates the form, then sends the order request and, only when the tag list
 * differs from the original, a tag-save request. Each presenter callback clears its own pending
 * flag, and done() leaves for the success screen once neither request is pending.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;
import com.nordelin.tjhx.mvp.contract.AdOrderPlaceMarketDetailContract;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.AdOrderPlaceMarketDetailPresenter;
import com.nordelin.tjhx.ui.adapter.AdPositionsAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectEditTagsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdOrderPlaceMarketDetailActivity extends BaseActivity<AdOrderPlaceMarketDetailContract.Presenter> implements AdOrderPlaceMarketDetailContract.View {
    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday); slot 0
     * is a placeholder so no offset is needed.
     */
    private static final String[] DAYS_OF_WEEK = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tags_recyclerview)
    RecyclerView mTagsRecyclerView;
    @BindView(R.id.locations_recyclerview)
    RecyclerView mLocationsRecyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.et_period)
    EditText etPeriod;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;

    /**
     * The extra keys "workBean" and "category" must match the ones initFragment reads back.
     */
    public static void startActivity(Activity activity, PromotionWorkBean promotionWorkBean, AdCategoryBean categoryBean) {
        activity.startActivity(new Intent(activity, AdOrderPlaceMarketDetailActivity.class)
                .putExtra("workBean", promotionWorkBean)
                .putExtra("category", categoryBean));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adorderplacemarketdetail;
    }

    /**
     * Tag choices shown in the flow list; each entry carries a name and a checked flag that
     * commitOrder inspects.
     */
    private List<TagEntity> mTagList = new ArrayList<>();
    private ProjectEditTagsAdapter mTagsAdapter;
    /**
     * Selected tag names in click order, seeded from the work's existing tags; this is what
     * getTagsString sends.
     */
    private List<String> mSelectedTagList = new ArrayList<>();

    private List<AdPositionBean> mLocationList = new ArrayList<>();
    private AdPositionsAdapter mLocationsAdapter;
    /**
     * Subset of mLocationList in the order the user picked them; that order becomes the order of
     * the id string sent with the order.
     */
    private List<AdPositionBean> mSelectedLocationList = new ArrayList<>();

    private AdCategoryBean mAdCategoryBean;
    private PromotionWorkBean mPromotionWorkBean;

    /**
     * Set by any tag click, even one that is later undone, so commitOrder still compares the lists
     * before deciding to save.
     */
    private boolean mIsChanged;
    /**
     * Stays null when the work carries no tags, which commitOrder treats as a change.
     */
    private List<String> mOriginalTagList;

    /**
     * The start date is sent as yyyy-MM-dd text, so the time of day picked up from the Calendar is
     * dropped.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Null until a date is picked in the dialog; commitOrder refuses to submit while it is null.
     */
    private Date mStartDate;

    @Override
    public void initFragment() {
        mAdCategoryBean = getIntent().getParcelableExtra("category");
        mPromotionWorkBean = getIntent().getParcelableExtra("workBean");
        if (mAdCategoryBean != null) {
            tvTitle.setText(mAdCategoryBean.getName());
        }
        // Order matters: initTagsRecyclerview creates mTagsAdapter, which initModelTags notifies
        // afterwards. initAdPositions reads mAdCategoryBean directly, so the category extra is
        // required.
        initAdPositions();
        initTagsRecyclerview();
        initLocationsRecyclerview();
        initModelTags();
    }

    @Override
    public AdOrderPlaceMarketDetailContract.Presenter setPresenter() {
        return new AdOrderPlaceMarketDetailPresenter(this);
    }

    /**
     * Every position starts unchecked, whatever flag arrived in the parcel, so the screen and
     * mSelectedLocationList both start empty.
     */
    private void initAdPositions() {
        if (mAdCategoryBean.getPositions() != null) {
            for (AdPositionBean positionBean : mAdCategoryBean.getPositions()) {
                positionBean.setChecked(false);
                mLocationList.add(positionBean);
            }
        }
        // Any edit to the period field reprices the preview straight away.
        etPeriod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateTips();
            }
        });
    }

    private void initTagsRecyclerview() {
        if (mTagsAdapter == null) {
            mTagsAdapter = new ProjectEditTagsAdapter(mTagList);
            // The callback's id is an index into mTagList. Names are added and removed by value,
            // and remove drops only the first matching name.
            mTagsAdapter.setOnItemClickListener((id, isSelected) -> {
                mIsChanged = true;
                if (isSelected) {
                    mSelectedTagList.add(mTagList.get(id).name);
                } else {
                    mSelectedTagList.remove(mTagList.get(id).name);
                }
            });
        }
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mTagsRecyclerView.setLayoutManager(flowLayoutManager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);
    }

    private void initLocationsRecyclerview() {
        if (mLocationsAdapter == null) {
            mLocationsAdapter = new AdPositionsAdapter(mLocationList);
            // Deselection looks up the selected entry by getId() rather than by object, then
            // reprices either way.
            mLocationsAdapter.setOnItemClickListener((id, isSelected) -> {
                if (!isSelected) {
                    AdPositionBean bean = null;
                    for (AdPositionBean p : mSelectedLocationList) {
                        if (p.getId() == mLocationList.get(id).getId()) {
                            bean = p;
                            break;
                        }
                    }
                    if (bean != null) {
                        mSelectedLocationList.remove(bean);
                    }
                } else {
                    mSelectedLocationList.add(mLocationList.get(id));
                }
                updateTips();
            });
        }
        // Positions are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mLocationsRecyclerView.setLayoutManager(gridLayoutManager);
        mLocationsRecyclerView.setAdapter(mLocationsAdapter);
    }

    /**
     * Works only when the work has tags: the selection is seeded from them and the category's tags
     * are rebuilt with those already chosen marked. A work tag that the category lacks stays in
     * mSelectedTagList but is not shown.
     */
    private void initModelTags() {
        if (mPromotionWorkBean != null && mPromotionWorkBean.getTags() != null) {
            mOriginalTagList = mPromotionWorkBean.getTags();
            mSelectedTagList.addAll(mOriginalTagList);
            mTagList.clear();
            if (mAdCategoryBean.getTags() != null) {
                for (String t : mAdCategoryBean.getTags()) {
                    mTagList.add(new TagEntity(t, mSelectedTagList.contains(t)));
                }
                mTagsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Example: selected charges 12.5 and 7.5 with period text "4" give sum 20.00, period 4 and
     * total 80.00. With no position or an empty period, the tip is hidden and the total cleared.
     */
    private void updateTips() {
        String t = etPeriod.getText().toString().trim();
        if (mSelectedLocationList.size() > 0 && !TextUtils.isEmpty(t)) {
            tvTips.setVisibility(View.VISIBLE);
            double pr = 0;
            for (AdPositionBean bean : mSelectedLocationList) {
                pr += bean.getCharge();
            }
            int d;
            // Text that is not an int, such as "3.5" or a number too large, hides the preview
            // instead of crashing. Zero and negatives are not rejected here; commitOrder does
            // that.
            try {
                d = Integer.valueOf(t);
            } catch (NumberFormatException e) {
                tvTips.setVisibility(View.GONE);
                tvTotalCost.setText("");
                return;
            }
            tvTips.setText(String.format(Locale.CHINA, "总价=位置价格之和%.2f*周期%d", pr, d));
            tvTotalCost.setText(String.format(Locale.CHINA, "%.2f", pr * d));
        } else {
            tvTips.setVisibility(View.GONE);
            tvTotalCost.setText("");
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_time, R.id.tv_pay})
    public void onClick(View view) {
        // Shared guard against repeated taps, on top of the binder's own debouncing.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_time:
                // The picker opens on the previously chosen date, or on today when none is set
                // yet.
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                if (mStartDate != null) {
                    calendar.setTime(mStartDate);
                }
                DatePickerDialog dialog = new DatePickerDialog(this, (view1, year, month, dayOfMonth) -> {
                    calendar.set(year, month, dayOfMonth);
                    mStartDate = calendar.getTime();
                    // The picker's month is 0-based, so index 0 is shown as 1.
                    tvDate.setText(String.format(Locale.CHINA, "%d月%d日", month + 1, dayOfMonth));
                    int day = calendar.get(Calendar.DAY_OF_WEEK);
                    tvWeek.setText(DAYS_OF_WEEK[day]);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.tv_pay:
                commitOrder();
                break;
        }
    }

    /**
     * mPaying is true while the order request is pending and mTagsNeedSave while a tag save is
     * pending; done() waits for both to be false.
     */
    private boolean mPaying, mTagsNeedSave;

    private void commitOrder() {
        boolean b = true;
        // Reads the checked flags on mTagList, not mSelectedTagList, so a tag that is not shown
        // cannot satisfy this check.
        for (TagEntity e : mTagList) {
            if (e.isChecked) {
                b = false;
                break;
            }
        }
        if (b) {
            showMsg("标签不能为空，请选中一个标签");
            return;
        }
        if (mSelectedLocationList.size() <= 0) {
            showMsg("请选择投放位置");
            return;
        }
        if (mStartDate == null) {
            showMsg("请选择投放起始时间");
            return;
        }
        String t = etPeriod.getText().toString().trim();
        if (TextUtils.isEmpty(t)) {
            showMsg("投放周期不能为空");
            return;
        }
        int dTime;
        try {
            dTime = Integer.valueOf(t);
            if (dTime <= 0) {
                showMsg("投放周期不能小于1");
                return;
            }
        } catch (Exception e) {
            Log.e("AdMarketDetail", e.getMessage());
            showMsg("无效的周期");
            return;
        }
        mTagsNeedSave = false;
        // Comparison is position by position, so the same tags in a new order count as a change.
        // Example: original [a,b], with a toggled off and on, becomes [b,a] and is saved; toggling
        // b instead gives [a,b] again, and nothing is saved.
        if (mIsChanged) {
            if (mOriginalTagList == null || mOriginalTagList.size() != mSelectedTagList.size()) {
                mTagsNeedSave = true;
            } else {
                for (int i = 0; i < mOriginalTagList.size(); i++) {
                    if (!mOriginalTagList.get(i).equals(mSelectedTagList.get(i))) {
                        mTagsNeedSave = true;
                        break;
                    }
                }
            }
        }

        // mTagsNeedSave is already settled before either request goes out, so an early order
        // callback still waits for a pending tag save.
        ToolUtils.showLoadingNotAutoCancel(this);
        mPaying = true;
        String startTime = mFormatter.format(mStartDate);
        presenter.createAdOrder(mPromotionWorkBean.getWorksUid(), getPositionIdsString(), startTime, dTime);
        if (mTagsNeedSave) {
            presenter.saveTags(mPromotionWorkBean.getWorksUid(), getTagsString());
        }
    }

    /**
     * Comma-joined with no leading separator; an empty selection yields an empty string.
     */
    private String getTagsString() {
        StringBuilder sb = new StringBuilder();
        for (String t : mSelectedTagList) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(t);
        }
        return sb.toString();
    }

    /**
     * Same joining as getTagsString, applied to position ids in selection order.
     */
    private String getPositionIdsString() {
        StringBuilder sb = new StringBuilder();
        for (AdPositionBean positionBean : mSelectedLocationList) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(positionBean.getId());
        }
        return sb.toString();
    }

    @Override
    public void saveTagsRet() {
        mTagsNeedSave = false;
        done();
    }

    @Override
    public void createAdOrderRet() {
        mPaying = false;
        done();
    }

    /**
     * Called by both callbacks; only the second one to arrive sees both flags cleared, closes the
     * loading dialog and replaces this screen with the success screen.
     */
    private void done() {
        if (!mTagsNeedSave && !mPaying) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg("下单成功");
            startActivity(new Intent(this, AdOrderPlaceSuccessActivity.class));
            finish();
        }
    }
}
