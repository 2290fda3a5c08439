/*
 * Shows three sorted project lists in a tabbed pager. The user can narrow them by keyword, tags,
 * distance and place. Every filter change goes through doSearch. It replaces a sticky
 * ProjectSearchEvent on EventBus that carries the keyword, the joined tags, a "longitude,latitude"
 * string and the distance. At start the presenter is asked for a category; until that reply sets
 * mCategoryEntity, doSearch posts nothing. The reply then triggers a tag request, and those tags
 * fill the filter popup. The location comes from LocationHelperV2 or from a place picked in
 * another screen and returned through onActivityResult.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.DecorationMgtContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.DecorationMgtPresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.adapter.PopupTagsSelectorAdapter;
import com.nordelin.tjhx.ui.fragment.LookAroundFragment;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.NordelinNumberPicker;
import com.nordelin.tjhx.view.FlowLayoutManager;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DecorationMgtActivity extends BaseActivity<DecorationMgtContract.Presenter> implements DecorationMgtContract.View {
    /**
     * Shared by the place chooser and the search suggestion screen; onActivityResult tells the two
     * apart by result code.
     */
    private static final int REQUEST_CODE_DECORATION_MGT = 0x54;
    /**
     * Labels for the distance wheel; index i here pairs with index i in DISTANCE_VALUE_ARRAY, so
     * both arrays must keep the same length and order.
     */
    private static final String[] DISTANCE_ARRAY = new String[]{"不限", "1km", "2km", "3km", "5km", "10km"};
    /**
     * Distances in meters; the null at index 0 is passed on as the search distance when the first
     * label is confirmed.
     */
    private static final Double[] DISTANCE_VALUE_ARRAY = new Double[]{null, 1000.0, 2000.0, 3000.0, 5000.0, 10000.0};
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.boundary_filter2)
    View boundaryFilter2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;


    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    /**
     * Tab titles, in the same order as the fragments added in initFragment (sort types hottest,
     * newest, normal).
     */
    private String[] mTitles = new String[]{"最热", "最新", "附近"};
    private AMapLocation mLocation;
    /**
     * Longitude then latitude joined by a comma, e.g. "116.4,39.9"; set from the device fix or a
     * picked place and sent with each search.
     */
    private String mRemoteLngLat;
    private String mSearchKeyword = "";
    /**
     * Comma-joined names of confirmed tags sent with searches; falls back to mOriginTag when none
     * are selected.
     */
    private String mCurrentTag;
    /**
     * Reset to null when a category arrives; used as the tag fallback and passed to the map search
     * screen.
     */
    private String mOriginTag;
    private Double mDistance;//当前所选距离
    private PopupWindow mTagsSelector;
    private List<TagEntity> mTagList = new ArrayList<>();
    private List<TagEntity> mSelectedTagList = new ArrayList<>();
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Wheel position last scrolled to; copied into mDistance only when the dialog is confirmed, so
     * cancelling keeps the active distance.
     */
    private int mTempDistancePosition = 0;
    /**
     * Set from the presenter reply; while null, doSearch returns before posting anything.
     */
    private CategoryEntity mCategoryEntity;

    @Override
    public int gerResId() {
        return R.layout.activity_decorationmgt;
    }

    @Override
    public void initFragment() {
        getLocation();
        // Clearing first keeps the pager at exactly three fragments if this runs again.
        fragmentList.clear();
        fragmentList.add(newLookAroundFragment("hottest"));
        fragmentList.add(newLookAroundFragment("newest"));
        fragmentList.add(newLookAroundFragment("normal"));
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        // The pager must have its adapter before the tab strip is bound to it.
        sliderTabTop.setViewPager(viewPager);
        // Opens on the second tab, the "newest" sort.
        viewPager.setCurrentItem(1);
        // The dialog must exist before tv_distance is tapped, because onClick shows it without a
        // null check.
        initDistanceSelector();
        initSearch();
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            // The reply arrives in getDecorationCategoryRet.
            presenter.getDecorationCategory();
        }
    }

    @Override
    public DecorationMgtContract.Presenter setPresenter() {
        return new DecorationMgtPresenter(this);
    }

    /**
     * Each list fragment receives its sort type and pageType 0 through its arguments bundle.
     */
    private LookAroundFragment newLookAroundFragment(String sortType) {
        LookAroundFragment fragment = new LookAroundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sortType", sortType);
        bundle.putInt("pageType", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getLocation() {
        // The lambda parameter shadows the mLocation field, so the field is reached through
        // DecorationMgtActivity.this; the callback stores the fix, builds mRemoteLngLat and shows
        // the POI name.
        LocationHelperV2.getInstance().getLocation(true, true, true, mLocation -> {
            DecorationMgtActivity.this.mLocation = mLocation;
            mRemoteLngLat = DecorationMgtActivity.this.mLocation.getLongitude() + "," + DecorationMgtActivity.this.mLocation.getLatitude();
            setLocationDisp(DecorationMgtActivity.this.mLocation.getPoiName());
        });
    }

    @OnClick({R.id.tv_filter,R.id.tv_filter2, R.id.ll_location_switch, R.id.btn_back,R.id.tv_distance,R.id.iv_map_search})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here before any branch runs.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_location_switch:
                Intent intent = new Intent(this, PlaceChooseActivity.class);
                // The picked place comes back to onActivityResult under
                // REQUEST_CODE_DECORATION_MGT.
                startActivityForResult(intent.putExtra("title", "想逛哪"), REQUEST_CODE_DECORATION_MGT);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_filter:
            case R.id.tv_filter2:
                // The popup is built on first open and reused afterwards, keeping its check states
                // between openings.
                if (mTagsSelector == null) {
                    mTagsSelector = newTagsSelector(mTagList);
                }
                tvFilter.setSelected(true);
                // Anchors the popup below the boundary view that matches whichever filter label
                // was tapped.
                ToolUtils.showAsDropDown(mTagsSelector, view.getId() == R.id.tv_filter ? boundaryFilter : boundaryFilter2, 0, 0);
                break;
            case R.id.tv_distance://选择距离
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
                case R.id.iv_map_search:
                // Map search needs a starting location, so it is blocked until a fix or a picked
                // place exists.
                if (mLocation == null) {
                    showMsg("请先获取定位");
                    return;
                }
                startActivity(new Intent(DecorationMgtActivity.this, MapSearchActivity.class).putExtra("location", mLocation).putExtra("category", mCategoryEntity).putExtra("tag",mOriginTag));
                break;
        }
    }

    /**
     * Stores and shows the keyword, then replaces the sticky search event; removing before posting
     * leaves only the newest criteria sticky. The 20 is the initial item count, per the inline
     * note.
     */
    private void doSearch(String keyword) {
        if(mCategoryEntity ==null){
            return;
        }

        this.mSearchKeyword = keyword;
        tvSearch.setText(this.mSearchKeyword);
        // Offline, only a toast is shown, but the keyword stays stored and shown for the next
        // search.
        if (ToolUtils.isOpenNetwork(this)) {
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
            EventBus.getDefault().postSticky(new ProjectSearchEvent(this.mSearchKeyword, mCurrentTag, 20, mRemoteLngLat, mDistance));//初始加载几条数据
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16f));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16f));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17f));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    /**
     * 初始化搜索栏
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                // Searching with an empty keyword drops the keyword filter while keeping tags,
                // place and distance.
                doSearch("");
            }
        });
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only when the text contains non-space characters.
                if (tvSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
        // The search text is not typed here; tapping opens the suggestion screen, and the chosen
        // keyword returns through onActivityResult.
        tvSearch.setOnClickListener(view -> {
            Intent intent = new Intent(DecorationMgtActivity.this, SearchSuggestActivity.class);
            startActivityForResult(intent, REQUEST_CODE_DECORATION_MGT);
        });
    }

    /**
     * 选择距离弹窗
     */
    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NordelinNumberPicker numberPicker = view.findViewById(R.id.np_distance);
        initNumberPicker(numberPicker);
        mDistanceSelectDialog.setContentView(view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
                // Example: the wheel at position 2 gives mDistance 2000.0 and the label "附近2km",
                // then the current keyword is searched again.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA,"附近%s",DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch(mSearchKeyword);
            }
        });
        // Whichever way the dialog closes, the distance label loses its selected highlight.
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });
    }

    /**
     * 初始化滚轮
     *
     * @param numberPicker 滚轮
     */
    private void initNumberPicker(NordelinNumberPicker numberPicker) {
        // 禁止循环
        numberPicker.setWrapSelectorWheel(false);
        // 禁止编辑输入
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Labels are set before the range; with six labels the range is 0 to 5.
        numberPicker.setDisplayedValues(DISTANCE_ARRAY);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(DISTANCE_ARRAY.length - 1);
        // 设定默认值
        int defaultValue = 0;
        // Preselects the wheel entry equal to mDistance, e.g. 5000.0 matches index 4; a null or
        // unmatched value leaves position 0.
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    defaultValue = i;
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    break;
                }
            }
        }
        numberPicker.setValue(defaultValue);
        // 回调监听获取选中item
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only records the position; nothing is applied until the confirm button is
                // tapped.
                mTempDistancePosition = newVal;
            }
        });

        // 设置分割线颜色和宽度
        numberPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        numberPicker.setDividerWidth(ToolUtils.dp2px(this, 1f));
    }

    /**
     * Builds a full-screen, non-focusable popup listing tagList with check states. Tapping
     * view_mark closes it. Reset only clears the checks shown, while confirm applies them and
     * searches.
     */
    private PopupWindow newTagsSelector(List<TagEntity> tagList) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_tags_selector, null);
        final PopupWindow popup = new PopupWindow(view);
        popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        TextView btnReset = view.findViewById(R.id.tv_reset);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        view.findViewById(R.id.view_mark).setOnClickListener(v -> popup.dismiss());
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
            }
        });
        PopupTagsSelectorAdapter adapter = new PopupTagsSelectorAdapter(tagList);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(adapter);
        // Reset does not touch mSelectedTagList or search; the cleared checks apply only after
        // confirm.
        btnReset.setOnClickListener(view1 -> {
            for (TagEntity tag : tagList) {
                if (tag.isChecked) {
                    tag.isChecked = false;
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Syncs mSelectedTagList with the check flags: newly checked tags are appended once,
        // unchecked ones removed, so the list keeps the order in which tags were first confirmed.
        btnConfirm.setOnClickListener(view12 -> {
            popup.dismiss();
            for (TagEntity entity : tagList) {
                if (entity.isChecked) {
                    if (!mSelectedTagList.contains(entity)) {
                        mSelectedTagList.add(entity);
                    }
                } else {
                    mSelectedTagList.remove(entity);
                }
            }
            updateTagsParam();
            doSearch(mSearchKeyword);
        });
        return popup;
    }

    /**
     * 刷新服务端要拉取的标签参数
     */
    private void updateTagsParam() {
        // Example: selected [A, B, C] gives "A,B,C"; a comma is added only while size - i > 1, so
        // none trails the last name.
        if (mSelectedTagList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectedTagList.size(); i++) {
                TagEntity entity = mSelectedTagList.get(i);
                builder.append(entity.name);
                if (mSelectedTagList.size() - i > 1) {
                    builder.append(",");
                }
            }
            mCurrentTag = builder.toString();
        } else {
            mCurrentTag = mOriginTag;
        }
    }

    @Override
    public void getDecorationCategoryRet(CategoryEntity categoryEntity) {
        mCategoryEntity = categoryEntity;
        if (categoryEntity!=null) {
            mOriginTag = null;
            mCurrentTag = null;
            presenter.getTagsByCategory(String.valueOf(categoryEntity.getId()));
        }
    }

    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> tags) {
        // Tags are appended as unchecked entries; the filter label is shown even when the list is
        // null.
        if (tags != null) {
            for (String tag : tags) {
                mTagList.add(new TagEntity(tag, false));
            }
        }
        tvFilter.setVisibility(View.VISIBLE);
    }

    private void setLocationDisp(String location) {
        tvAddress.setText(location);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DECORATION_MGT) {
            // Returned from the suggestion screen; the keyword is searched with the current tags,
            // place and distance.
            if (resultCode == SearchSuggestActivity.SEARCH_RESULT_CODE) {//搜索关键词返回
                String keyword = data.getStringExtra("keyword");
                doSearch(keyword);
            } else if (resultCode == 106 || resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {//选择地址后返回
                PoiItem poiItem = data.getParcelableExtra("poiItem");
                if (poiItem != null) {
                    // Updating the existing fix in place makes map search start from the picked
                    // point; mRemoteLngLat is updated even without a fix.
                    if (mLocation != null) {
                        mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        mLocation.setPoiName(poiItem.getTitle());
                    }
                    DecorationMgtActivity.this.mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                    setLocationDisp(poiItem.getTitle());
                    doSearch(mSearchKeyword);
                    // Switches to the third tab, the "normal" sort titled for nearby results.
                    viewPager.setCurrentItem(2);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing the sticky event stops these criteria from being delivered to subscribers that
        // register later.
        EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
        // The popup and dialog are closed if showing before their references are dropped.
        if (mTagsSelector != null && mTagsSelector.isShowing()) {
            mTagsSelector.dismiss();
        }
        mTagsSelector = null;

        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }
}
