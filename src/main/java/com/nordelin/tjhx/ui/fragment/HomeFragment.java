/*
 * Runs the home screen: category tags fetched by the presenter fill a paged category strip with
 * dot indicators, and a tabbed ViewPager holds two sub-pages ("推荐" and "附近"). Every search posts a
 * sticky HomeSearchEvent with the "lng,lat" string, the distance filter and a random seed.
 * Location comes either from LocationHelperV2 or from a place picked in PlaceChooseActivity.
 * Either path sets mRemoteLngLat, updates the address label and calls doSearch. A bottom-sheet
 * picker chooses the distance, which takes effect only on confirm. initDate fixes the setup order:
 * the category adapter must exist before the navigator observer is registered on it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.event.HomeSearchEvent;
import com.nordelin.tjhx.mvp.contract.HomeContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.NordelinCategories;
import com.nordelin.tjhx.mvp.presenter.HomePresenter;
import com.nordelin.tjhx.ui.activity.FindHouseActivity;
import com.nordelin.tjhx.ui.activity.LoadingActivity;
import com.nordelin.tjhx.ui.activity.LookAround2Activity;
import com.nordelin.tjhx.ui.activity.PanoramaEarthActivity;
import com.nordelin.tjhx.ui.activity.PlaceChooseActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjhx.ui.activity.ProjectSearchActivity;
import com.nordelin.tjhx.ui.adapter.HomeCategoriesV2Adapter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.NordelinNumberPicker;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View, HomeCategoriesV2Adapter.OnItemClickListener {
    /**
     * Identifies the PlaceChooseActivity launch, so onActivityResult handles only that result.
     */
    private static final int HOME_REQUEST_CODE = 45;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ll_navigator)
    LinearLayout llNavigator;
    @BindView(R.id.vp_categories)
    ViewPager vpCategories;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    private HomeCategoriesV2Adapter mCategoriesAdapter;
    private AMapLocation mLocation;
    private String mRemoteLngLat;
    /**
     * Search radius in meters, or null for no limit. Null is what index 0 ("不限") maps to.
     */
    private Double mDistance;
    private final List<CategoryEntity> mCategoryList = new ArrayList<>();
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays null until the first newRandValue call, which uses that null to detect the first
     * search.
     */
    public Long mRandSeed;              // 随首页搜索事件下发的随机种子
    /**
     * Index-aligned with the pageType passed to newSubFragment. Page 1 is the tab shown after
     * distance or place searches.
     */
    private final String[] mTitles = new String[]{"推荐", "附近"};
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Picker index waiting for confirm. It stays 0 unless the user scrolls the picker.
     */
    private int mTempDistancePosition = 0;
    /**
     * Parallel to DISTANCE_VALUE_ARRAY by index, e.g. index 3 gives label "3km" and value 3000.0.
     */
    private static final String[] DISTANCE_ARRAY = new String[]{"不限", "1km", "2km", "3km", "5km", "10km"};
    private static final Double[] DISTANCE_VALUE_ARRAY = new Double[]{null, 1000D, 2000D, 3000D, 5000D, 10000D};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initDate() {
        // initCategoriesView creates mCategoriesAdapter, and initNavigator then registers an
        // observer on it. Swapping these two calls would dereference a null adapter.
        initCategoriesView();
        initNavigator();

        // Requested after the observer is in place, so setHotTopTags' notify rebuilds the dots.
        presenter.getHotTopTags();

        // 初始化 ViewPager 的适配器，传入 fragment 数组和标题数组
        fragmentList.clear();
        // The list position becomes the sub-fragment's "pageType" argument: 0 for the first tab, 1
        // for the second.
        fragmentList.add(newSubFragment(0));
        fragmentList.add(newSubFragment(1));
        HomeVpAdapter mAdapter = new HomeVpAdapter(getChildFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mAdapter);
        // 初始化 PagerSlidingTab
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);

        // Builds the dialog once here; the tv_distance click only shows it.
        initDistanceSelector();

        initRefreshLayout();

        // Runs last, so the first search fires only after all views and the dialog exist.
        getLocation();

    }

    private void initRefreshLayout() {
        classicheader.setAccentColor(ToolUtils.convertColor("000000"));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With network, the refresh ends at once and a new event with a fresh seed
                // replaces the previous sticky one. A null pageType marks a refresh that is not
                // aimed at one tab.
                if (ToolUtils.checkNetwork(getContext())) {
                    refreshLayout.finishRefresh(true);
                    newRandValue();
                    EventBus.getDefault().removeStickyEvent(HomeSearchEvent.class);
                    EventBus.getDefault().postSticky(new HomeSearchEvent(mRemoteLngLat, mDistance, mRandSeed, null));
                } else {
                    // Offline, the refresh is marked failed and no event is posted.
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    private HomeSubFragment newSubFragment(int position) {
        HomeSubFragment subFragment = new HomeSubFragment();
        Bundle data = new Bundle();
        data.putInt("pageType", position);
        subFragment.setArguments(data);
        return subFragment;
    }

    @Override
    public HomeContract.Presenter setPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void getError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    // 初始化 PagerSlidingTab
    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#000000"));
        sliderTabTop.setTextColor(Color.parseColor("#FF9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(15));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(15));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(14));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline2);
    }

    private void initCategoriesView() {
        // Creates the adapter only once, so a repeated call reuses it along with its click
        // listener.
        if (mCategoriesAdapter == null) {
            mCategoriesAdapter = new HomeCategoriesV2Adapter(mCategoryList);
            mCategoriesAdapter.setOnItemClickListener(this);
        }
        vpCategories.setAdapter(mCategoriesAdapter);

        // 当出现折叠二级分类时获取vp的高度，并固定到 LinearLayout.LayoutParams， 保证装修和功能的切换不会改变高度
        vpCategories.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private int height = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Pins the pager's measured height into its layout params whenever the height
                // changes. For example, a height change from 200 to 300 px sets lp.height to 300.
                // The cast needs the pager's parent to be a LinearLayout.
                if ((bottom - top) != (oldBottom - oldTop)) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vpCategories.getLayoutParams();
                    lp.height = bottom - top;
                    vpCategories.setLayoutParams(lp);
                }
            }
        });
    }

    private void initNavigator() {
        // 4dp dot. Half of it as margin on each side gives 4dp between neighbouring dots.
        int DOT_SIZE = ToolUtils.dp2px(getContext(), 4);

        mCategoriesAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // Rebuilds the dots from scratch on every data change: one per adapter page, with
                // the current page's dot selected.
                llNavigator.removeAllViews();
                int count = mCategoriesAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    ImageView dotView = new ImageView(llNavigator.getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DOT_SIZE, DOT_SIZE);

                    lp.setMarginStart(DOT_SIZE / 2);
                    lp.setMarginEnd(DOT_SIZE / 2);
                    dotView.setLayoutParams(lp);
                    dotView.setImageResource(R.drawable.selector_circle_red_grey);

                    llNavigator.addView(dotView);
                    dotView.setSelected(vpCategories.getCurrentItem() == i);
                }

            }
        });

        vpCategories.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Selects only the dot whose index matches the new page.
                for (int j = 0; j < llNavigator.getChildCount(); j++) {
                    llNavigator.getChildAt(j).setSelected(j == i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initDistanceSelector() {
        // requireContext throws if the fragment is not attached, so this must run after attach.
        mDistanceSelectDialog = new BottomSheetDialog(requireContext());
        View sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_distance_select, null);
        TextView cancelBtn = sheetView.findViewById(R.id.tv_cancel);
        TextView confirmBtn = sheetView.findViewById(R.id.tv_confirm);

        NordelinNumberPicker distanceNumPicker = sheetView.findViewById(R.id.np_distance);
        initNumberPicker(distanceNumPicker);

        mDistanceSelectDialog.setContentView(sheetView);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDistanceSelectDialog.dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDistanceSelectDialog.dismiss();
                // Turns the pending index into meters and a label. For example, position 4 gives
                // 5000.0 and "附近5km". It then searches with pageType 1 and switches to that tab.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch(1);
                viewPager.setCurrentItem(1);
            }
        });

        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clears the label highlight however the sheet closes; this pairs with
                // setSelected(true) in onClick.
                tvDistance.setSelected(false);
            }
        });
    }

    private void initNumberPicker(NordelinNumberPicker distanceNumPicker) {
        distanceNumPicker.setWrapSelectorWheel(false);
        distanceNumPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        distanceNumPicker.setDisplayedValues(DISTANCE_ARRAY);
        distanceNumPicker.setMinValue(0);
        distanceNumPicker.setMaxValue(DISTANCE_ARRAY.length - 1);
        // Preselects the picker entry whose value equals mDistance and updates the label. With a
        // null mDistance or no match, entry 0 is kept.
        int defaultValue = 0;
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[i]));
                    defaultValue = i;
                    break;
                }
            }
        }
        distanceNumPicker.setValue(defaultValue);
        distanceNumPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // Stores only the new index. mDistance changes only when the confirm button is
                // pressed.
                mTempDistancePosition = i1;
            }
        });
        distanceNumPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        distanceNumPicker.setDividerWidth(ToolUtils.dp2px(getContext(), 1));
    }

    @OnClick({R.id.ll_location_switch, R.id.iv_map_search, R.id.ll_search_keyword, R.id.tv_distance})
    public void onClick(View view) {
        // Drops clicks that ToolUtils treats as invalid, such as rapid repeats.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_location_switch:
                // Both outcomes open the place chooser. With permission granted and GPS on, the
                // current location is also refreshed.
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean isGpsOn) {
                        gotoChoosePlace();
                        if (isGpsOn) {
                            getLocation();
                        }
                    }

                    @Override
                    public void onRefused() {
                        gotoChoosePlace();
                    }
                });
                break;
            case R.id.ll_search_keyword:
                // 跳到搜索界面
                startActivity(new Intent(getContext(), ProjectSearchActivity.class).putExtra("remoteLngLat", mRemoteLngLat));
                break;
            case R.id.iv_map_search:
                startActivity(new Intent(requireContext(), PanoramaEarthActivity.class));
                break;
            case R.id.tv_distance:
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
        }
    }

    private void gotoChoosePlace() {
        startActivityForResult(new Intent(getContext(), PlaceChooseActivity.class).putExtra("title", "想逛哪"), HOME_REQUEST_CODE);
    }

    public void getLocation() {
        // Each fix rebuilds the coordinate string as "longitude,latitude", e.g. 121.47 and 31.23
        // give "121.47,31.23". It then searches with no page type.
        LocationHelperV2.getInstance().getLocation(true, true, true, location -> {
            mLocation = location;
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            tvAddress.setText(mLocation.getPoiName());
            doSearch(null);
        });
    }

    private void doSearch(Integer pageType) {
        // Offline, neither the seed nor the event changes.
        if (ToolUtils.checkNetwork(getContext())) {
            newRandValue();
            EventBus.getDefault().removeStickyEvent(HomeSearchEvent.class);
            EventBus.getDefault().postSticky(new HomeSearchEvent(mRemoteLngLat, mDistance, mRandSeed, pageType));
        }
    }

    private void newRandValue() {
        // On the first call, when preloaded first-page data exists, the seed preloading used is
        // reused. Every later call, or a first call without preloaded data, takes the current time
        // in milliseconds.
        if (mRandSeed != null || SealsApplication.preloadedFirstPageData == null) {
            mRandSeed = System.currentTimeMillis();
        } else {
            mRandSeed = LoadingActivity.gRandSeed;              // 首次使用预加载时获取的 randSeed
        }
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> categoryList) {
        // Refills the list in place and notifies the adapter. The notify fires the observer from
        // initNavigator, which rebuilds the dots.
        mCategoryList.clear();
        mCategoryList.addAll(categoryList);
        mCategoriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoriesItemClick(int position) {
        if (ToolUtils.isInvalidClick()) return;
        // Ignores negative positions before indexing the list.
        if (position < 0) return;
        Intent data = new Intent(getContext(), LookAround2Activity.class);
        // Categories open LookAround2Activity with the entity, except the house-rent tag, which
        // opens FindHouseActivity. Plain tags pass only their name as "tag".
        if (mCategoryList.get(position).isCategory()) {
            if (mCategoryList.get(position).getId() == NordelinCategories.HOUSE_RENT_TAG) {
                Intent goFindHouse = new Intent(getContext(), FindHouseActivity.class);
                goFindHouse.putExtra("category", mCategoryList.get(position));
                startActivity(goFindHouse);
                return;
            }
            data.putExtra("category", mCategoryList.get(position));
        } else {
            data.putExtra("tag", mCategoryList.get(position).getName());
        }
        startActivity(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocationHelperV2.getInstance().onActivityResult(requestCode, resultCode, data);
        // Accepts either the address-edit or the place-choose result code for this request. A
        // missing "poiItem" extra is ignored.
        if (requestCode == HOME_REQUEST_CODE && (resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE || resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE)) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem == null) return;
            // mLocation is null if no fix has arrived yet. The coordinate string is still set from
            // the chosen place.
            if (mLocation != null) {
                mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                mLocation.setPoiName(poiItem.getTitle());
            }
            mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
            tvAddress.setText(poiItem.getTitle());
            doSearch(null);
            // Shows the second tab after a place change, as the distance confirm does.
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a showing sheet before destruction and drops the reference.
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }
}
