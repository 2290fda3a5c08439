/*
 * Shows three project lists for either a category passed in the intent or a tag string, and lets
 * the user narrow them by keyword, place, distance and extra tags. The current filters live in
 * fields: keyword, current tag, category id, a "lng,lat" string and a distance. Each change goes
 * through doSearch, which replaces the sticky ProjectSearchEvent on the default EventBus.
 * initFragment reads the intent, asks the two presenters for ads and tag names, and starts the
 * location lookup. It then builds the pager fragments and the distance dialog. The
 * search-suggestion and place-choosing screens report back through onActivityResult, and onDestroy
 * drops the sticky event and closes any open popup.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.nordelin.tjhx.bean.callback.GetAdsBean;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.ProjectEditTagsContract;
import com.nordelin.tjhx.mvp.contract.TagDetailContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.presenter.ProjectEditTagsPresenter;
import com.nordelin.tjhx.mvp.presenter.TagDetailPresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.adapter.PopupTagsSelectorAdapter;
import com.nordelin.tjhx.ui.fragment.LookAroundFragment;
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
 * 项目：TJHX 功能：标签详情，可以进行项目筛选
 */
public class LookAround2Activity extends BaseActivity<TagDetailContract.Presenter>
    implements TagDetailContract.View, ProjectEditTagsContract.View {

  /**
   * The suggestion screen and the place chooser both launch with this one request code, so
   * onActivityResult tells them apart by the result code alone.
   */
  private static final int TAG_DETAIL_REQUEST_CODE = 298;
  /**
   * Parallel to DISTANCE_VALUE_ARRAY: the label at index i goes with the metre value at index i,
   * so "3km" at index 3 pairs with 3000.
   */
  private static final String[] DISTANCE_ARRAY = new String[]{"不限", "1km", "2km", "3km", "5km",
      "10km"};
  /**
   * Index 0 holds null to match the "不限" label, so choosing it leaves mDistance null in the search
   * event.
   */
  private static final Double[] DISTANCE_VALUE_ARRAY = new Double[]{null, 1000d, 2000d, 3000d, 5000d,
      10000d};
  @BindView(R.id.btn_back)
  ImageButton btnBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.slider_tab_top)
  PagerSlidingTabStrip sliderTabTop;
  @BindView(R.id.vp_projects_fragment)
  ViewPager viewPager;
  @BindView(R.id.iv_ads)
  ImageView ivAds;
  @BindView(R.id.tv_search)
  TextView tvSearch;

  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_distance)
  TextView tvDistance;
  @BindView(R.id.tv_filter)
  TextView tvFilter;
  @BindView(R.id.iv_search_delete)
  ImageView btnSearchDelete;
  @BindView(R.id.boundary_filter)
  View boundaryFilter;
  @BindView(R.id.boundary_filter2)
  View boundaryFilter2;

  /**
   * Tab order matches mTitles; the third fragment, sorted "normal", sits under the "附近" title.
   */
  private ArrayList<Fragment> fragmentList = new ArrayList<>();
  private HomeVpAdapter mHomeVpAdapter;
  /**
   * Comes from the "tag" extra, and is set to null when a category was passed instead.
   */
  private String mOriginTag;
  /**
   * The tag value sent with every search: mOriginTag, or the comma-joined names of the confirmed
   * filter tags.
   */
  private String mCurrentTag;
  /**
   * Stays null when the screen opened with a tag, which makes the title show mCurrentTag instead
   * of the category name.
   */
  private Integer mCategoryId;
  private String mCategoryName;
  private String[] mTitles = {"最热", "最新", "附近"};
  private GetAdsBean mGetAdsBean;
  /**
   * Set while a share is in progress so that onResume can close a loading dialog that no share
   * callback closed.
   */
  private boolean mSharing;
  private boolean mDaihuo;
  private long mSubordinateUid;
  private CategoryEntity mCategoryEntity;
  private ProjectEditTagsPresenter mProjectEditTagsPresenter;
  /**
   * Starts empty, so the first search, fired from the location callback, carries an empty keyword.
   */
  private String mSearchKeyword = "";
  /**
   * Longitude first, then latitude, joined by a comma.
   */
  private String mRemoteLngLat;
  private AMapLocation mLocation;
  /**
   * Filled by getTagsByCategoryRet and handed as-is to the popup adapter; each entry's isChecked
   * flag holds the user's unconfirmed picks.
   */
  private List<TagEntity> mTagList = new ArrayList<>();
  /**
   * Holds only tags the user has confirmed, in the order they were first confirmed; duplicates are
   * kept out by a contains check.
   */
  private List<TagEntity> mSelectedTagList = new ArrayList<>();
  /**
   * Built on the first filter click and reused afterwards; onDestroy dismisses it and clears the
   * field.
   */
  private PopupWindow mTagsSelector;
  private BottomSheetDialog mDistanceSelectDialog;
  /**
   * Follows the picker while the user scrolls; mDistance takes this index only when the user
   * confirms.
   */
  private int mTempDistancePosition = 0;
  private Double mDistance;

  @Override
  public void setAds(GetAdsBean getAdsBean) {
    // The bean is kept for the share icon and the ad click; only the first ad's picture is loaded,
    // and an empty ad list leaves the image untouched.
    mGetAdsBean = getAdsBean;
    if (getAdsBean.getAds() != null && getAdsBean.getAds().size() > 0) {
      GlideUtils.loadImageViewNoCache(getApplicationContext(), getAdsBean.getAds().get(0).getAdPicUrl(), ivAds);
    }
  }

  @Override
  public void initFragment() {
    // A second presenter that fetches tag names, which arrive in getTagsByCategoryRet.
    mProjectEditTagsPresenter = new ProjectEditTagsPresenter(this);
    mProjectEditTagsPresenter.getContext(this);
    Intent intent = getIntent();
    mDaihuo = intent.getBooleanExtra("daihuo", false);
    mSubordinateUid = intent.getLongExtra("subordinateUid", -1);
    mCategoryEntity = intent.getParcelableExtra("category");
    // In category mode, both ads and tag names are fetched by category id; in tag mode only ads
    // are fetched, by the tag string.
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
    mCurrentTag = mOriginTag;
    tvTitle.setText(mCategoryId != null ? mCategoryName : mCurrentTag);

    // The location callback runs the first doSearch, so the lists get filters once a position is
    // known.
    getLocation();

    // Cleared so that a repeated call does not add a second set of three fragments.
    fragmentList.clear();
    fragmentList.add(newLookAroundFragment("hottest"));
    fragmentList.add(newLookAroundFragment("newest"));
    fragmentList.add(newLookAroundFragment("normal"));
    mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
    viewPager.setAdapter(mHomeVpAdapter);
    initPagerSlidingTab();
    sliderTabTop.setViewPager(viewPager);
    // Opens on the "最新" tab rather than the first one.
    viewPager.setCurrentItem(1);

    // The dialog must exist before the first tv_distance click, since that click calls show on it
    // directly.
    initDistanceSelector();
    initSearch();
  }

  @Override
  public TagDetailContract.Presenter setPresenter() {
    return new TagDetailPresenter(this);
  }

  @Override
  public int gerResId() {
    return R.layout.activity_tagdetail;
  }

  /**
   * Every fragment gets the same pageType and subordinateUid; pageType is 1 when the "daihuo"
   * extra is true and 0 otherwise, and subordinateUid defaults to -1.
   */
  private LookAroundFragment newLookAroundFragment(String sortType) {
    LookAroundFragment newFragment = new LookAroundFragment();
    Bundle bd = new Bundle();
    bd.putString("sortType", sortType);
    bd.putInt("pageType", mDaihuo ? 1 : 0);
    bd.putLong("subordinateUid", mSubordinateUid);
    newFragment.setArguments(bd);
    return newFragment;
  }

  private void getLocation() {
    // On each fix, the location is stored and turned into "lng,lat" (longitude 121.5, latitude
    // 31.2 gives "121.5,31.2"). Its POI name is shown, and the search reruns with the current
    // keyword.
    LocationHelperV2.getInstance().getLocation(true, true, true, aMapLocation -> {
      mLocation = aMapLocation;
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

  @OnClick({R.id.btn_back, R.id.btn_share, R.id.iv_ads, R.id.iv_map_search, R.id.ll_location_switch
      , R.id.tv_title, R.id.tv_distance, R.id.tv_filter, R.id.tv_filter2
  })
  public void onClick(View view) {
    // A click that ToolUtils reports as invalid is dropped before any branch runs.
    if (ToolUtils.isInvalidClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.btn_back:
        onBackPressed();
        break;
      case R.id.btn_share:
        // Sharing works only in category mode; in tag mode the button does nothing.
        if (mCategoryEntity == null) {
          return;
        }

        // The share icon is the first ad's picture when ads are loaded, and null otherwise.
        String icon = null;
        if (mGetAdsBean != null && mGetAdsBean.getAds() != null && mGetAdsBean.getAds().size() > 0) {
          icon = mGetAdsBean.getAds().get(0).getAdPicUrl();
        }
        // The link carries the category id and the signed-in user's invite code; the fixed locale
        // keeps %d formatting stable.
        String url = String.format(Locale.CHINA, "https://www.shop.example/mobile/category/%d?code=%s", mCategoryEntity.getId(),
            NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
        ShareDialog.of(this)
            .shareInfo(url, icon, mCategoryEntity.getName(), "")
            .qrCodeInfo(icon, "", mCategoryEntity.getName())
            .showRecordButton(false)
            .sharelistener(new UMShareListener() {
              // Each share callback pairs with this one: onStart shows a cancelable loading dialog
              // and sets mSharing, and onResult, onError and onCancel close it and clear the flag.
              @Override
              public void onStart(SHARE_MEDIA share_media) {
                ToolUtils.showLoadingCanCancel(LookAround2Activity.this);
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
      case R.id.iv_ads:
        // The link opens only when the first ad has a non-empty link URL.
        if (mGetAdsBean != null && mGetAdsBean.getAds() != null && mGetAdsBean.getAds().size() > 0 && !TextUtils.isEmpty(mGetAdsBean.getAds().get(0).getAdLinkUrl())) {
          startActivity(new Intent(LookAround2Activity.this, PingduoduoH5Activity.class)
              .putExtra("url", mGetAdsBean.getAds().get(0).getAdLinkUrl())
              .putExtra("title", "")
          );
        }
        break;
      case R.id.iv_map_search:
        // The map screen needs a position, so it stays closed until a location fix or a chosen
        // place has set mLocation.
        if (mLocation == null) {
          showMsg("请先获取定位");
          return;
        }
        startActivity(new Intent(LookAround2Activity.this, MapSearchActivity.class)
            .putExtra("location", mLocation)
            .putExtra("category", mCategoryEntity)
            .putExtra("tag", mOriginTag)
        );
        break;
      case R.id.ll_location_switch:
        startActivityForResult(new Intent(LookAround2Activity.this, PlaceChooseActivity.class)
            .putExtra("title", "想逛哪"),TAG_DETAIL_REQUEST_CODE);
        break;
      case R.id.tv_distance:
        // Marks the distance label as active while the sheet is open; the dismiss listener set in
        // initDistanceSelector unmarks it.
        tvDistance.setSelected(true);
        mDistanceSelectDialog.show();
        break;
      case R.id.tv_filter:
        // Both filter buttons share one popup and differ only in the view it drops below; either
        // one marks tvFilter as selected.
        if (mTagsSelector == null) {
          mTagsSelector = newTagsSelector(mTagList);
        }
        tvFilter.setSelected(true);
        ToolUtils.showAsDropDown(mTagsSelector, boundaryFilter, 0, 0);
        break;
      case R.id.tv_filter2:
        if (mTagsSelector == null) {
          mTagsSelector = newTagsSelector(mTagList);
        }
        tvFilter.setSelected(true);
        ToolUtils.showAsDropDown(mTagsSelector, boundaryFilter2, 0, 0);
        break;

      case R.id.tv_title:
        // Opens the other detail screen with the same category or tag and flags, then finishes
        // this one so it leaves the back stack.
        Intent intent = new Intent(this, TagDetailActivity.class);
        if (mCategoryEntity != null) {
          intent.putExtra("category", mCategoryEntity);
        } else {
          intent.putExtra("tag", mOriginTag);
        }
        intent.putExtra("daihuo", mDaihuo);
        intent.putExtra("subordinateUid", mSubordinateUid);
        startActivity(intent);
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * Stores and shows the keyword even when offline; the filter event is only replaced when the
   * network check passes, and otherwise a toast is shown.
   */
  private void doSearch(String keyword) {
    mSearchKeyword = keyword;
    tvSearch.setText(mSearchKeyword);
    if (ToolUtils.isOpenNetwork(this)) {
      // Drops the previous sticky search event before posting one that carries every current
      // filter field.
      EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
      EventBus.getDefault().postSticky(new ProjectSearchEvent(mSearchKeyword, mCurrentTag, mCategoryId, mRemoteLngLat, mDistance));
    } else {
      ToastUtils.showShort("网络连接超时");
    }
  }

  private void initPagerSlidingTab() {
    // Selected and unselected tabs use the same 16sp size, converted to pixels, and differ only in
    // color.
    sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
    sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, 1);
    sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
    sliderTabTop.setTextSize(ConvertUtils.sp2px(16));
    sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16));
    sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17));
    sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
  }

  private void initSearch() {

    // Clearing the keyword also reruns the search, so the lists stop filtering by it at once.
    btnSearchDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        tvSearch.setText("");
        btnSearchDelete.setVisibility(View.GONE);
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
      public void afterTextChanged(Editable editable) {
        // Visibility follows the trimmed text, so a keyword made only of spaces keeps the delete
        // button hidden.
        if (tvSearch.getText().toString().trim().length() > 0) {
          btnSearchDelete.setVisibility(View.VISIBLE);
        } else {
          btnSearchDelete.setVisibility(View.GONE);
        }
      }
    });

    // The field is not edited in place: a click opens the suggestion screen, and the chosen
    // keyword comes back through onActivityResult.
    tvSearch.setOnClickListener(v -> {

      startActivityForResult(new Intent(LookAround2Activity.this, SearchSuggestActivity.class), TAG_DETAIL_REQUEST_CODE);
    });
  }

  private void initDistanceSelector() {
    mDistanceSelectDialog = new BottomSheetDialog(this);
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
    TextView tvCancel = view.findViewById(R.id.tv_cancel);
    TextView tvConfirm = view.findViewById(R.id.tv_confirm);
    NordelinNumberPicker npDistance = view.findViewById(R.id.np_distance);
    initNumberPicker(npDistance);
    mDistanceSelectDialog.setContentView(view);
    // Cancel only dismisses, so mDistance keeps its last confirmed value while the temporary index
    // keeps the scrolled one.
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mDistanceSelectDialog.dismiss();
      }
    });
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // For example, if the user scrolled to index 4, mDistance becomes 5000.0, the label reads
        // "附近5km" and the search reruns.
        mDistanceSelectDialog.dismiss();
        mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
        tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
        doSearch(mSearchKeyword);
      }
    });

    // Runs for both cancel and confirm, since each of them dismisses the sheet.
    mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        tvDistance.setSelected(false);
      }
    });
  }

  private void initNumberPicker(NordelinNumberPicker picker) {
    picker.setWrapSelectorWheel(false);
    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    // Values run from 0 to the last label index, and each value is shown as its label; wrapping is
    // off, so the wheel stops at "不限" and "10km".
    picker.setDisplayedValues(DISTANCE_ARRAY);
    picker.setMinValue(0);
    picker.setMaxValue(DISTANCE_ARRAY.length - 1);
    // Preselects the index whose metre value equals mDistance. When initFragment calls this,
    // mDistance is still null because only the confirm button sets it, so the picker starts at 0.
    int pos = 0;
    if (mDistance != null) {
      for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
        if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
          tvDistance.setText(DISTANCE_ARRAY[i]);
          pos = i;
          break;
        }
      }
    }
    picker.setValue(pos);
    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        mTempDistancePosition = newVal;
      }
    });
    picker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
    picker.setDividerWidth(ToolUtils.dp2px(this, 1));
  }

  private PopupWindow newTagsSelector(List<TagEntity> tagsList) {
    View layout = LayoutInflater.from(this).inflate(R.layout.popup_tags_selector, null);
    // Fills the screen, takes no focus, and closes on outside touch; the view_mark area closes it
    // on tap as well.
    PopupWindow popupWindow = new PopupWindow(layout);
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setFocusable(false);
    popupWindow.setOutsideTouchable(true);

    RecyclerView rvTagsSelector = layout.findViewById(R.id.recyclerview);
    TextView tvReset = layout.findViewById(R.id.tv_reset);
    TextView tvConfirm = layout.findViewById(R.id.tv_confirm);
    View viewMark = layout.findViewById(R.id.view_mark);
    viewMark.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        popupWindow.dismiss();
      }
    });
    // Every way of closing, confirm included, clears the filter button's selected state.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        tvFilter.setSelected(false);
      }
    });
    PopupTagsSelectorAdapter tagsAdapter = new PopupTagsSelectorAdapter(tagsList);
    FlowLayoutManager layoutManager = new FlowLayoutManager();
    rvTagsSelector.setLayoutManager(layoutManager);
    rvTagsSelector.setAdapter(tagsAdapter);

    // Reset only unchecks entries and redraws them; nothing reaches the search until confirm.
    tvReset.setOnClickListener(v -> {
      for (TagEntity tagEntity : tagsList) {
        if (tagEntity.isChecked) {
          tagEntity.isChecked = false;
        }
      }
      tagsAdapter.notifyDataSetChanged();
    });

    // Brings mSelectedTagList in line with the checked flags: checked tags not yet present are
    // appended and unchecked ones are removed. The tag parameter is then rebuilt and the search
    // rerun.
    tvConfirm.setOnClickListener(v -> {
      popupWindow.dismiss();
      for (TagEntity tagEntity : tagsList) {
        if (tagEntity.isChecked) {
          if (!mSelectedTagList.contains(tagEntity)) {
            mSelectedTagList.add(tagEntity);
          }
        } else {
          mSelectedTagList.remove(tagEntity);
        }
      }

      updateTagsParam();
      doSearch(mSearchKeyword);
    });

    return popupWindow;
  }

  private void updateTagsParam() {
    // Joins names in list order and adds a comma unless i is the last index, so ["a","b","c"]
    // gives "a,b,c". An empty list restores mOriginTag, which is null in category mode.
    if (mSelectedTagList.size() > 0) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < mSelectedTagList.size(); i++) {
        sb.append(mSelectedTagList.get(i).name);
        if (mSelectedTagList.size() - i > 1) {
          sb.append(",");
        }
      }
      mCurrentTag = sb.toString();
    } else {
      mCurrentTag = mOriginTag;
    }
  }

  @Override
  public void getCategoriesRet(List<CategoryEntity> categories) {
    // Asks for the tags of the first category whose name equals mOriginTag, then stops; no match
    // requests nothing.
    for (CategoryEntity categoryEntity : categories) {
      if (mOriginTag.equals(categoryEntity.getName())) {
        mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(categoryEntity.getId()));
        return;
      }
    }
  }

  @Override
  public void getTagsByCategoryRet(String category, List<String> tagsList) {
    // Adds one unchecked entry per name, and none for a null list; the filter button becomes
    // visible either way.
    if (tagsList != null) {
      for (String name : tagsList) {
        mTagList.add(new TagEntity(name, false));
      }
    }
    tvFilter.setVisibility(View.VISIBLE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == TAG_DETAIL_REQUEST_CODE) {
      // The suggestion screen returns a keyword. The place chooser, under either of two result
      // codes, returns a POI that replaces the search position.
      if (SearchSuggestActivity.SEARCH_RESULT_CODE == resultCode) { // 搜索
        doSearch(data.getStringExtra("keyword"));
      } else if (106 == resultCode || PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE == resultCode) { // 切换位置
        PoiItem poiItem = data.getParcelableExtra("poiItem");
        if (poiItem != null) {
          // Moving mLocation to the chosen place makes the map search start there too; with no fix
          // yet, only the "lng,lat" string changes.
          if (mLocation != null) {
            mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
            mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
            mLocation.setPoiName(poiItem.getTitle());
          }
          mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
          setLocationDisp(poiItem.getTitle());
          doSearch(mSearchKeyword);
          // Switches to the third tab, the one titled "附近".
          viewPager.setCurrentItem(2);
        }
      }
    }
  }

  private void setLocationDisp(String poiTitle) {
    tvAddress.setText(poiTitle);
  }

  @Override
  public void onResume() {
    // Closes a loading dialog left over from a share that returned without a callback that cleared
    // mSharing.
    if (mSharing) {
      ToolUtils.cancelDialog2();
      mSharing = false;
    }
    super.onResume();
  }

  @Override
  public void onDestroy() {
    // Removing the sticky event stops these filters from being handed to subscribers that register
    // later.
    EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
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
