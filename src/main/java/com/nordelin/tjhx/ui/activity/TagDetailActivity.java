/*
 * Shows listings for either a category (when the intent carries a "category" parcelable) or a
 * single tag, spread over three pager pages. The pages are driven by a sticky ProjectSearchEvent
 * posted on EventBus. Every filter change ends in doSearch, which replaces the sticky event with
 * one built from the fields mSearchKeyword, mCurrentTag, mCategoryId, mRemoteLngLat and mDistance.
 * Those changes are the first location fix, a keyword from the search screen, a place from the
 * place chooser, a distance from the bottom-sheet picker and tags from the filter popup. Because
 * the other filters live in fields, each search repeats them. The TagDetail presenter feeds the ad
 * banner through setAds, and the ProjectEditTags presenter feeds the tag names shown in the filter
 * popup.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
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
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.AdsBean;
import com.nordelin.tjhx.bean.callback.GetAdsBean;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.ProjectEditTagsContract;
import com.nordelin.tjhx.mvp.contract.TagDetailContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.ProjectEditTagsPresenter;
import com.nordelin.tjhx.mvp.presenter.TagDetailPresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.adapter.PopupTagsSelectorAdapter;
import com.nordelin.tjhx.ui.fragment.TagDetailCompFragment;
import com.nordelin.tjhx.ui.fragment.TagDetailNearbyFragment;
import com.nordelin.tjhx.utils.GlideUtils;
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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签/分类详情
 */
public class TagDetailActivity extends BaseActivity<TagDetailContract.Presenter> implements TagDetailContract.View, ProjectEditTagsContract.View {
    @BindView(R.id.iv_ads)
    ImageView ivAds;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;
    /**
     * Pages in pager order: two TagDetailCompFragment pages, then the nearby page at index 2,
     * which is selected after a place is chosen.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * One tab title per fragment in fragmentList, in the same order.
     */
    private String[] mTitles = new String[]{"最热", "最新", "附近"};
    private HomeVpAdapter mHomeVpAdapter;
    private BottomSheetDialog mDistanceSelectDialog;
    private AMapLocation mLocation;
    private ProjectEditTagsPresenter mProjectEditTagsPresenter;
    /**
     * Keyword of the last search; an empty string means no keyword. It is resent by every doSearch
     * triggered by another filter.
     */
    private String mSearchKeyword = "";
    /**
     * Last loaded ads. The first ad supplies the banner image, the share image and the banner
     * link.
     */
    private GetAdsBean mGetAdsBean;
    /**
     * Tag value sent with each search: either mOriginTag or the comma-joined names of the
     * confirmed tags from updateTagsParam.
     */
    private String mCurrentTag;
    /**
     * Set only in category mode; it picks the title and is sent in every ProjectSearchEvent.
     */
    private Integer mCategoryId;
    private String mCategoryName;
    /**
     * Tag names of the category, filled by getTagsByCategoryRet. This same list is handed to the
     * popup adapter, so the checked flags live on these objects.
     */
    private List<TagEntity> mTagList = new ArrayList<>();
    /**
     * Tags confirmed in the filter popup, kept in the order they were first confirmed, with
     * duplicates skipped by a contains check.
     */
    private List<TagEntity> mSelectedTagList = new ArrayList<>();
    private PopupWindow mFilterSelector;
    /**
     * Stays null until a location fix or a chosen place arrives.
     */
    private String mRemoteLngLat;// 经度,纬度
    /**
     * Null means no distance limit; otherwise it holds one of the metre values in
     * DISTANCE_VALUE_ARRAY.
     */
    private Double mDistance = null;
    /**
     * Labels and values are parallel by index. For example, index 3 gives "3km" and 3000.0, and
     * index 0 gives the unlimited label and null.
     */
    private static final String[] DISTANCE_ARRAY = {"不限", "1km", "2km", "3km", "5km", "10km"};
    private static final Double[] DISTANCE_VALUE_ARRAY = {null, 1000., 2000., 3000., 5000., 10000.};
    /**
     * Last position scrolled to in the picker; it is copied into mDistance only when confirm is
     * pressed.
     */
    private int mTempDistancePosition = 0;
    /**
     * True from a share's onStart until its result, error or cancel; onResume uses it to drop a
     * leftover loading dialog.
     */
    private boolean mSharing;
    /**
     * Shared by the search-suggestion and place-chooser launches; onActivityResult tells them
     * apart by result code.
     */
    private static final int TAG_DETAIL_REQUEST_CODE = 298;
    /**
     * Non-null switches the screen to category mode. Sharing works only in this mode, and
     * look-around receives it instead of the tag.
     */
    private CategoryEntity mCategoryEntity;
    /**
     * Tag from the intent in tag mode, null in category mode; mCurrentTag falls back to it when no
     * tags are selected.
     */
    private String mOriginTag;
    /**
     * Anchors for the filter popup, one per filter button.
     */
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.boundary_filter2)
    View boundaryFilter2;

    /**
     * Intent extras that are only forwarded to the look-around screen; the defaults are false and
     * -1.
     */
    private boolean mDaihuo;
    private long mSubordinateUid;// 下级uid

    @Override
    public int gerResId() {
        return R.layout.activity_tagdetail;
    }

    @Override
    public TagDetailContract.Presenter setPresenter() {
        return new TagDetailPresenter(this);
    }

    /**
     * Reads the mode from the intent before setting mCurrentTag and the title, since the title
     * shows the category name whenever mCategoryId is set. No search is posted here; the first one
     * waits for the location callback.
     */
    @Override
    public void initFragment() {
        // Second presenter, whose results return through the ProjectEditTagsContract.View
        // callbacks below.
        mProjectEditTagsPresenter = new ProjectEditTagsPresenter(this);
        mProjectEditTagsPresenter.getContext(this);
        Intent intent = getIntent();
        mDaihuo = intent.getBooleanExtra("daihuo", false);
        mSubordinateUid = intent.getLongExtra("subordinateUid", -1);
        mCategoryEntity = intent.getParcelableExtra("category");
        // Category mode loads ads by category id and requests the category's tags. Tag mode loads
        // ads by tag and requests no tag list, so tvFilter is never made visible by
        // getTagsByCategoryRet.
        if (mCategoryEntity != null) {
            mOriginTag = null;
            mCategoryId = mCategoryEntity.getId();
            mCategoryName = mCategoryEntity.getName();
            presenter.getCategoryAds(mCategoryId);
            mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(mCategoryEntity.getId()));
        } else {
            mOriginTag = getIntent().getStringExtra("tag");
            presenter.getTagAds(mOriginTag);
        }
        // In category mode this is null, so the search is narrowed by mCategoryId alone until tags
        // are confirmed.
        mCurrentTag = mOriginTag;
        tvTitle.setText(mCategoryId != null ? mCategoryName : mCurrentTag);
        getLocation();
        fragmentList.clear();
        // The two comp pages differ only by the flag passed to setSortord.
        TagDetailCompFragment fragmentROne = new TagDetailCompFragment();
        fragmentROne.setSortord(true);
        fragmentList.add(fragmentROne);
        TagDetailCompFragment fragmentRTwo = new TagDetailCompFragment();
        fragmentRTwo.setSortord(false);
        fragmentList.add(fragmentRTwo);
        TagDetailNearbyFragment fragmentRThree = new TagDetailNearbyFragment();
        fragmentList.add(fragmentRThree);
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // Opens on the second page.
        viewPager.setCurrentItem(1);
        initDistanceSelector();
        initSearch();
    }

    /**
     * On each fix, the callback stores the location, builds the "longitude,latitude" string, shows
     * the POI name and reruns the search with the current keyword.
     */
    private void getLocation() {
        LocationHelperV2.getInstance().getLocation(true, true, true, location -> {
            mLocation = location;
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            setLocationDisp(mLocation.getPoiName());
            doSearch(mSearchKeyword);
        });
    }

    @Override
    public void getError(Throwable throwable) {
        throwable.printStackTrace();
        ToastUtils.showShort(throwable.getMessage());
    }

    /**
     * Ignores the tap when ToolUtils.isInvalidClick() returns true, before any branch runs.
     */
    @OnClick({R.id.btn_back, R.id.ll_location_switch, R.id.tv_distance, R.id.tv_look_around, R.id.tv_filter, R.id.tv_filter2, R.id.btn_share, R.id.iv_ads})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_location_switch:
                // The chosen place returns through onActivityResult under TAG_DETAIL_REQUEST_CODE.
                startActivityForResult(new Intent(TagDetailActivity.this, PlaceChooseActivity.class).putExtra("title", "想逛哪"), TAG_DETAIL_REQUEST_CODE);
                break;
            case R.id.tv_distance:
                // The dialog's dismiss listener clears this selected state again.
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
            case R.id.tv_filter2:
            case R.id.tv_filter:
                // Built on the first tap and reused afterwards, so checked tags persist between
                // openings.
                if (mFilterSelector == null) {
                    mFilterSelector = newTagsSelector(mTagList);
                }
                tvFilter.setSelected(true);
                // Drops down under the boundary view that belongs to the tapped button.
                ToolUtils.showAsDropDown(mFilterSelector, view.getId() == R.id.tv_filter ? boundaryFilter : boundaryFilter2, 0, 0);
                break;
            case R.id.tv_look_around:
                // Opens look-around in the same mode, forwarding category or tag plus the two
                // pass-through extras, then closes this screen.
                Intent intent = new Intent(TagDetailActivity.this, LookAround2Activity.class);
                if (mCategoryEntity != null) {
                    intent.putExtra("category", mCategoryEntity);
                } else {
                    intent.putExtra("tag", mOriginTag);
                }
                intent.putExtra("daihuo", mDaihuo);
                intent.putExtra("subordinateUid", mSubordinateUid);
                startActivity(intent);
                TagDetailActivity.this.finish();
                break;
            case R.id.btn_share:
                // In tag mode the share button does nothing.
                if (mCategoryEntity == null) {
                    break;
                }
                // Share image comes from the first ad and stays null when there are no ads.
                String adPicUrl = null;
                if (mGetAdsBean != null && mGetAdsBean.getAds() != null && mGetAdsBean.getAds().size() > 0) {
                    adPicUrl = mGetAdsBean.getAds().get(0).getAdPicUrl();
                }
                String categoryUrl = String.format(Locale.CHINA, "https://www.tagshop.example/mobile/category/%d", mCategoryEntity.getId());
                // When the user's menus include the invite-share permission, the invite code is
                // appended as a code query parameter.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_TAG_DETAIL)) {// 邀请码
                    categoryUrl += String.format(Locale.CHINA, "?code=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
                }
                // The listener shows a cancelable loading dialog on start and clears it and
                // mSharing on result, error or cancel.
                ShareDialog.of(this).shareInfo(categoryUrl, adPicUrl, mCategoryEntity.getName(), "").qrCodeInfo(adPicUrl, "", mCategoryEntity.getName())
                        .showRecordButton(false)// 不显示录屏按钮
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                ToolUtils.showLoadingCanCancel(TagDetailActivity.this);
                                mSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                                if (throwable != null) {
                                    ToastUtils.showShort(throwable.getMessage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }
                        }).show();
                break;
            // Opens a web page only when the first ad has a non-empty link.
            case R.id.iv_ads:
                if (mGetAdsBean != null && mGetAdsBean.getAds() != null && mGetAdsBean.getAds().size() > 0 && !TextUtils.isEmpty(mGetAdsBean.getAds().get(0).getAdLinkUrl())) {
                    startActivity(new Intent(TagDetailActivity.this, PingduoduoH5Activity.class).putExtra("url", mGetAdsBean.getAds().get(0).getAdLinkUrl()).putExtra("title", ""));
                }
                break;
        }
    }

    /**
     * Stores and shows the keyword even when offline, so a later search sends it. Online, it
     * removes any earlier sticky ProjectSearchEvent before posting a new one. For example, after
     * confirming 2km with tags A and B, the event carries the keyword, "A,B", mCategoryId, the
     * lng,lat string and 2000.0.
     */
    private void doSearch(String keyword) {
        mSearchKeyword = keyword;
        tvSearch.setText(mSearchKeyword);
        if (ToolUtils.isOpenNetwork(this)) {
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
            EventBus.getDefault().postSticky(new ProjectSearchEvent(mSearchKeyword, mCurrentTag, mCategoryId, mRemoteLngLat, mDistance));
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * Text sizes and padding are converted from sp and dp to pixels before being passed to the tab
     * strip.
     */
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
     * tvSearch is not typed into here: tapping it opens the suggestion screen, and the keyword
     * comes back through onActivityResult.
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                // Reruns the search with an empty keyword while keeping the other filters.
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
                // Trimming means a whitespace-only keyword hides the delete button.
                if (tvSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
        tvSearch.setOnClickListener(v -> startActivityForResult(new Intent(TagDetailActivity.this, SearchSuggestActivity.class), TAG_DETAIL_REQUEST_CODE));
    }

    /**
     * Cancel only dismisses, leaving mDistance unchanged. Both cancel and confirm clear
     * tvDistance's selected state through the dismiss listener.
     */
    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        NordelinNumberPicker numberPicker = contentView.findViewById(R.id.np_distance);
        initNumberPicker(numberPicker);
        mDistanceSelectDialog.setContentView(contentView);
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
                // For example, position 4 sets mDistance to 5000.0 and the label to the prefix
                // plus "5km", then reruns the search.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch(mSearchKeyword);
            }
        });
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });
    }

    /**
     * Maps picker values 0 to 5 onto DISTANCE_ARRAY without wrapping. FOCUS_BLOCK_DESCENDANTS
     * keeps the picker's inner text field from taking focus.
     */
    private void initNumberPicker(NordelinNumberPicker picker) {
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setDisplayedValues(DISTANCE_ARRAY);
        picker.setMinValue(0);
        picker.setMaxValue(DISTANCE_ARRAY.length - 1);
        int initPosition = 0;
        // Starts at the index whose value equals mDistance, or at 0 (no limit) when mDistance is
        // null or matches nothing.
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    initPosition = i;
                    break;
                }
            }
        }
        picker.setValue(initPosition);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTempDistancePosition = newVal;
            }
        });
        picker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        picker.setDividerWidth(ToolUtils.dp2px(this, 1));
    }

    /**
     * Full-screen, non-focusable popup that dismisses on an outside touch or a tap on view_mark;
     * any dismissal clears tvFilter's selected state. Tags are laid out by FlowLayoutManager over
     * the given list.
     */
    private PopupWindow newTagsSelector(List<TagEntity> data) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_tags_selector, null);
        final PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        contentView.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
            }
        });
        PopupTagsSelectorAdapter tagsSelectorAdapter = new PopupTagsSelectorAdapter(data);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(tagsSelectorAdapter);

        // Reset only unchecks tags in the popup; mSelectedTagList and the search stay unchanged
        // until confirm.
        tvReset.setOnClickListener(view -> {
            for (TagEntity tag : data) {
                if (tag.isChecked) {
                    tag.isChecked = false;
                }
            }
            tagsSelectorAdapter.notifyDataSetChanged();
        });
        // Syncs mSelectedTagList with the checked flags: newly checked tags are appended and
        // unchecked ones removed. It then rebuilds mCurrentTag and searches.
        tvConfirm.setOnClickListener(view -> {
            popupWindow.dismiss();
            for (TagEntity tag : data) {
                if (tag.isChecked) {
                    if (!mSelectedTagList.contains(tag)) {
                        mSelectedTagList.add(tag);
                    }
                } else {
                    mSelectedTagList.remove(tag);
                }
            }
            updateTagsParam();
            doSearch(mSearchKeyword);
        });
        return popupWindow;
    }

    /**
     * Joins names with commas and no trailing comma. For ["A","B","C"], i=0 and i=1 append a comma
     * because size-i is above 1, and i=2 does not, giving "A,B,C". An empty selection restores
     * mOriginTag, which is null in category mode.
     */
    private void updateTagsParam() {
        if (mSelectedTagList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mSelectedTagList.size(); i++) {
                stringBuilder.append(mSelectedTagList.get(i).name);
                if (mSelectedTagList.size() - i > 1) {
                    stringBuilder.append(",");
                }
            }
            mCurrentTag = stringBuilder.toString();
        } else {
            mCurrentTag = mOriginTag;
        }
    }

    /**
     * Requests tags for the first category whose name equals mOriginTag and stops there; with no
     * match nothing is requested.
     */
    @Override
    public void getCategoriesRet(List<CategoryEntity> ret) {
        for (CategoryEntity entity : ret) {
            if (mOriginTag.equals(entity.getName())) {
                mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(entity.getId()));
                return;
            }
        }
    }

    /**
     * Appends each name as an unchecked TagEntity to the list the popup adapter shares. A null
     * list adds nothing but still shows the filter button.
     */
    @Override
    public void getTagsByCategoryRet(String category, List<String> tags) {
        if (tags != null) {
            for (String s : tags) {
                mTagList.add(new TagEntity(s, false));
            }
        }
        tvFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the bean even when it has no ads, so the share and banner branches can check it. The
     * first ad's image is loaded without cache.
     */
    @Override
    public void setAds(GetAdsBean getAdsBean) {
        mGetAdsBean = getAdsBean;
        if (getAdsBean.getAds() != null && getAdsBean.getAds().size() > 0) {
            GlideUtils.loadImageViewNoCache(getApplicationContext(), getAdsBean.getAds().get(0).getAdPicUrl(), ivAds);
        }
    }

    private void setLocationDisp(String dispName) {
        tvAddress.setText(dispName);
    }

    /**
     * A search-suggestion result sets the keyword. Either place result code moves the search point
     * to the chosen POI, reruns the search and switches to the nearby page; a missing poiItem is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAG_DETAIL_REQUEST_CODE) {
            if (resultCode == SearchSuggestActivity.SEARCH_RESULT_CODE) {
                String keyword = data.getStringExtra("keyword");
                doSearch(keyword);
            } else if (resultCode == 106 || resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {
                PoiItem poiItem = data.getParcelableExtra("poiItem");
                if (poiItem != null) {
                    // mLocation is null if no fix has arrived yet; the lng,lat string and the
                    // label are updated regardless.
                    if (mLocation != null) {
                        mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        mLocation.setPoiName(poiItem.getTitle());
                    }
                    mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                    setLocationDisp(poiItem.getTitle());
                    doSearch(mSearchKeyword);
                    viewPager.setCurrentItem(2);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // If a share was still marked in progress when the screen returns to the front, its
        // loading dialog is dismissed and the flag cleared.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes this screen's sticky search event and dismisses any showing popup or dialog
        // before dropping the references.
        EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
        if (mFilterSelector != null && mFilterSelector.isShowing()) {
            mFilterSelector.dismiss();
        }
        mFilterSelector = null;
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }
}
