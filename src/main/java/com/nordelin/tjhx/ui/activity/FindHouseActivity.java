/*
 * A nearby house-finding screen with three paged listing tabs, a current-location label, a search
 * box and entries to the renting, second-hand and landlord listings. The position comes from
 * LocationHelperV2, or from a place the user picks in ProjectEditAddressActivity. That position
 * fills mLocation and the "lng,lat" string mRemoteLngLat. Once a place has been picked, it takes
 * priority over later location fixes. Each search goes through doSearch, which posts a sticky
 * ProjectSearchEvent with the keyword, tag, category id and coordinates for subscribers to pick
 * up.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.TagDetailCompFragment;
import com.nordelin.tjhx.ui.fragment.TagDetailNearbyFragment;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 周边找房
 * FindHouseActivity
 **/
public class FindHouseActivity extends BaseActivity {

    /**
     * Request code for the address picker. onActivityResult handles only this code.
     */
    public static final int FIND_HOUSE_REQUEST_CODE = 9031;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;

    /**
     * The order must match mTitles: index 0 is the first sort fragment, index 1 the second, and
     * index 2 the nearby fragment. setCurrentItem(2) in onActivityResult depends on this order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    private String[] mTitles = {"最热", "最新", "附近"};

    /**
     * Stays null until the first location callback arrives. Until then, the three listing entries
     * refuse to open and show a "locating, please wait" message.
     */
    private AMapLocation mLocation;
    /**
     * Longitude comes first. For example, longitude 121.47 and latitude 31.23 give "121.47,31.23".
     * It is null until a location fix or a picked place sets it, and it is posted as-is in every
     * search event.
     */
    private String mRemoteLngLat;
    /**
     * Starts empty, so a search fired by the first location fix, before anything is typed, posts
     * an empty keyword.
     */
    private String mSearchKeyword = "";
    private String mCurrentTag;
    /**
     * Once set, location callbacks stop replacing the coordinates and the label.
     */
    private PoiItem mPickedPoi;
    /**
     * Stays -1 when the Intent carries no "category" extra.
     */
    private int mCategoryId = -1;

    @Override
    public int gerResId() {
        return R.layout.activity_findhouse;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // The category extra is optional. Without it, mCategoryId keeps -1.
        CategoryEntity entity = getIntent().getParcelableExtra("category");
        if (entity != null) {
            mCategoryId = entity.getId();
        }

        // The location request starts before the fragments exist, and its callback may arrive at
        // any later time.
        getLocation();

        //fragment添加
        fragmentList.clear();
        // The first two tabs use the same fragment class. They differ only by the setSortord flag:
        // true for the first tab and false for the second.
        TagDetailCompFragment tagDetailHotFragment = new TagDetailCompFragment();
        tagDetailHotFragment.setSortord(true);
        fragmentList.add(tagDetailHotFragment);
        TagDetailCompFragment tagDetailLatestFragment = new TagDetailCompFragment();
        tagDetailLatestFragment.setSortord(false);
        fragmentList.add(tagDetailLatestFragment);
        TagDetailNearbyFragment tagDetailNearbyFragment = new TagDetailNearbyFragment();
        fragmentList.add(tagDetailNearbyFragment);

        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);

        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // The screen opens on index 1, the second tab.
        viewPager.setCurrentItem(1);

        initSearch();
    }

    private void getLocation() {
        LocationHelperV2.getInstance().getLocation(true, true, true,
                (location) -> {
                    // After a place has been picked, a callback only supplies a location object if
                    // none exists yet. That object is then overwritten with the picked place's
                    // coordinates and name. The early return skips the label, mRemoteLngLat and
                    // the search, which onActivityResult already handled.
                    if (mPickedPoi != null) {
                        if (mLocation == null) {
                            mLocation = location;
                            mLocation.setLatitude(mPickedPoi.getLatLonPoint().getLatitude());
                            mLocation.setLongitude(mPickedPoi.getLatLonPoint().getLongitude());
                            mLocation.setPoiName(mPickedPoi.getTitle());
                        }
                        return;
                    }
                    mLocation = location;
                    // Rebuilt from each new fix while no place is picked. For example, longitude
                    // 121.47 and latitude 31.23 give "121.47,31.23".
                    mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
                    setLocationDisp(mLocation.getPoiName());
                    // Reruns the last keyword, so a search typed before the first fix is applied
                    // once a location exists. Until a place is picked, every callback overwrites
                    // mLocation and mRemoteLngLat.
                    doSearch(mSearchKeyword);
                }
        );
    }

    @OnClick({R.id.btn_back, R.id.ll_house_renting, R.id.ll_house_second_hand, R.id.ll_landlords_renting, R.id.tv_switch})
    public void onClick(View view) {
        // The whole handler does nothing when ToolUtils.isInvalidClick returns true.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_house_renting:
                if (mLocation != null)
                    startActivity(new Intent(this, HSRentingActivity.class).putExtra("location", mLocation).putExtra("categoryId", mCategoryId));
                else
                    showMsg("定位中，请等待定位完成");
                break;
            case R.id.ll_house_second_hand:
                if (mLocation != null)
                    startActivity(new Intent(this, HSSecondHandActivity.class).putExtra("location", mLocation).putExtra("categoryId", mCategoryId));
                else
                    showMsg("定位中，请等待定位完成");
                break;
            case R.id.ll_landlords_renting:
                // Opens the same renting screen as the first entry. The extra "landloards" = true
                // is what tells the two entries apart.
                if (mLocation != null)
                    startActivity(new Intent(this, HSRentingActivity.class).putExtra("location", mLocation).putExtra("landloards", true).putExtra("categoryId", mCategoryId));
                else
                    showMsg("定位中，请等待定位完成");
                break;
            case R.id.tv_switch:
                Intent intent = new Intent(this, ProjectEditAddressActivity.class);
                // Opens the picker in MODE_CHANGE_POS. The chosen place comes back through
                // onActivityResult.
                intent.putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS);
                startActivityForResult(intent, FIND_HOUSE_REQUEST_CODE);
                break;
        }
    }

    private void doSearch(String keyword) {
        // The keyword is stored even when offline, so a later location fix or picked place reruns
        // it.
        mSearchKeyword = keyword;
        if (ToolUtils.isOpenNetwork(this)) {
            // Removing the previous sticky event before posting leaves only the latest search as
            // the sticky ProjectSearchEvent.
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
            EventBus.getDefault().postSticky(new ProjectSearchEvent(mSearchKeyword, mCurrentTag, mCategoryId, mRemoteLngLat));
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        // The same size is used for selected and unselected tabs, so only the colour marks the
        // selection. Sizes are converted from sp and dp to pixels.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also triggers afterTextChanged, which hides the delete button.
                // The explicit GONE here hides it straight away as well.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(FindHouseActivity.this);
                    doSearch(keyword);
                    etSearch.clearFocus();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = etSearch.getText().toString().trim();
                // Checks the trimmed text, so text made only of spaces keeps the delete button
                // hidden.
                if (keyword.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setLocationDisp(String addr) {
        // Prefixes the place name with a Chinese "current location:" label. A null name would show
        // as "null".
        tvCurrentLocation.setText(String.format(Locale.CHINA, "当前定位：%s", addr));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker result that carries ADDRESS_EDIT_RESULT_CODE is applied. A cancelled pick
        // leaves everything unchanged.
        if (requestCode == FIND_HOUSE_REQUEST_CODE) {
            if (resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE) {

                PoiItem poiItem = data.getParcelableExtra("poiItem");
                // A missing poiItem changes nothing, and no search is run.
                if (poiItem != null) {
                    mPickedPoi = poiItem;
                    // If no location fix has arrived yet, mLocation stays null here. The next
                    // location callback then adopts the picked place instead.
                    if (mLocation != null) {
                        mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        mLocation.setPoiName(poiItem.getTitle());
                    }
                    // Coordinates come from the picked place, longitude first, the same format the
                    // location callback uses.
                    mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                    setLocationDisp(poiItem.getTitle());
                    // Reruns the last keyword with the new coordinates, then switches to the
                    // nearby tab at index 2.
                    doSearch(mSearchKeyword);

                    // 定位到“附近”
                    viewPager.setCurrentItem(2);
                }
            }
        }
    }
}
