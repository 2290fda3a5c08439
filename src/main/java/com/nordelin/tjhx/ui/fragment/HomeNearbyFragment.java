/*
 * Shows a two-column staggered list of projects near the user's position. A horizontal strip of
 * hot tags and categories is the list header, above a search entry, pull-to-refresh and paged
 * load-more. initDate wires the views, asks the presenter for tags and then requests a location.
 * The location callback stores the ad code and a "longitude,latitude" string, then loads the first
 * page. The presenter answers through setProjects, setHotTopTags or getError, and the shared
 * currPage decides whether a response replaces the list or is appended to it. A point picked in
 * ProjectEditAddressActivity can replace the position, and EventBus events trigger a reload or a
 * new location request.
 */
package com.nordelin.tjhx.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseNordelinUrl;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.event.LocationOpenEvent;
import com.nordelin.tjhx.mvp.contract.HomeProjectsContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.HomeProjectsPresenter;
import com.nordelin.tjhx.ui.activity.LookAround2Activity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjhx.ui.activity.ProjectSearchActivity;
import com.nordelin.tjhx.ui.adapter.HomeNearbyProjectListAdapter;
import com.nordelin.tjhx.ui.adapter.HomeTagListAdapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view callback target and as the click listener for both the tag adapter
 * and the project adapter.
 */
public class HomeNearbyFragment extends BaseFragment<HomeProjectsContract.Presenter> implements HomeProjectsContract.View,
        HomeTagListAdapter.OnItemClickListener, HomeNearbyProjectListAdapter.OnItemClickListener {
    public static final String TAG = "HomeNearbyFragment";
    /**
     * Number of projects asked for in every page request sent through getProjectsByPage.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Request code for the system app-details screen; on return, onActivityResult rechecks the
     * coarse location permission.
     */
    public static final int APP_SETTING_REQUEST_CODE = 909;

    /**
     * Request code for the address picker; its result is used only when the picker returns
     * ADDRESS_EDIT_RESULT_CODE.
     */
    public static final int HOME_NEARBY_REQUEST_CODE = 0x1E4;

    /**
     * Inflated in initTagsRecyclerview and handed to the project adapter as its header, so the tag
     * strip scrolls with the project grid.
     */
    View mHeaderView;

    /**
     * Not annotated, so it is not bound from the layout; it is looked up inside mHeaderView
     * instead.
     */
    RecyclerView mTagsRecyclerview;
    @BindView(R.id.ll_search_keyword)
    RelativeLayout rlSearch;
    @BindView(R.id.projects_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;

    @BindView(R.id.rl_location_is_disable)
    RelativeLayout rlLocationIsDisabel;
    @BindView(R.id.tv_open)
    TextView tvOpenLocation;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;


    private HomeTagListAdapter mHomeTagListAdapter;

    private HomeNearbyProjectListAdapter mAdapter;

    /**
     * Stays null until the first location callback or address pick, and is passed unchanged to the
     * search screen.
     */
    private String mAdCode;//当前定位code

    /**
     * Sent with every project query; it starts at the default location, so requests made before a
     * fix use that point.
     */
    private String mRemoteLngLat = BaseNordelinUrl.DEFAULT_LOCATION.getLongitude() + "," + BaseNordelinUrl.DEFAULT_LOCATION.getLatitude();

    /**
     * Last location fix; while it is null, pull-to-refresh is refused. A picked address overwrites
     * its coordinates in place.
     */
    private AMapLocation mLocation;

    /**
     * Same list instance the tag adapter reads, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<CategoryEntity> mCompTagList = new ArrayList<>();

    /**
     * Same list instance the project adapter reads; positions from item clicks index directly into
     * it.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();

    /**
     * Page of the most recent request; 1 means the next response replaces the list, and anything
     * higher means it is appended.
     */
    private int currPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_nearby_projects;
    }

    @Override
    public void initDate() {
        initTagsRecyclerview();
        initSearch();
        presenter.getHotTopTags();
        initRefreshLayout();
        // Must run after initTagsRecyclerview, because the adapter takes mHeaderView as its header
        // and would otherwise get it unset.
        initProjectsRecyclerview();

        initLocation();
        // Requested after the list is set up, because the callback calls refreshData, which uses
        // refreshLayout and the adapter.
        getLocation();

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public HomeProjectsContract.Presenter setPresenter() {
        return new HomeProjectsPresenter(this);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable error) {
        error.printStackTrace();
        ToastUtils.showShort(error.getMessage());
        // Undoes the increment made in onLoadMore so the same page is asked for again. For
        // example, if loading page 3 fails, currPage drops back to 2 and the next load-more
        // requests page 3 once more.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onTagsItemClick(int position) {
        if (ToolUtils.isInvalidClick()) return;
        Intent intent = new Intent(getContext(), LookAround2Activity.class);
        // A category passes the whole entity as the "category" extra; a plain tag passes only its
        // name as "tag".
        if (mCompTagList.get(position).isCategory()) {//是否分类
            intent.putExtra("category", mCompTagList.get(position));
        } else {
            intent.putExtra("tag", mCompTagList.get(position).getName());
        }
        startActivity(intent);
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> tags) {
        // Refilling the shared list keeps the adapter pointing at the same object.
        mCompTagList.clear();
        mCompTagList.addAll(tags);
        mHomeTagListAdapter.notifyDataSetChanged();
    }

    /**
     * 热门标签,分类
     */
    private void initTagsRecyclerview() {
        // Inflated with no parent, since the project adapter places it. The adapter itself is
        // created only once, so repeated calls keep the same adapter and list.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_home_projects_tags, null);
        mTagsRecyclerview = mHeaderView.findViewById(R.id.tags_recyclerview);
        if(mHomeTagListAdapter == null){
            mHomeTagListAdapter = new HomeTagListAdapter(mCompTagList);
            mHomeTagListAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mTagsRecyclerview.setLayoutManager(manager);
        mTagsRecyclerview.setAdapter(mHomeTagListAdapter);
    }

    /**
     * 搜索入口
     */
    private void initSearch() {
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isInvalidClick()) return;
                Intent intent = new Intent(getContext(), ProjectSearchActivity.class);
                // mAdCode may still be null here if no location or picked address has arrived yet.
                intent.putExtra("adCode", mAdCode);
                intent.putExtra("remoteLngLat", mRemoteLngLat);
                startActivity(intent);
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        classicheader.setAccentColor(ToolUtils.convertColor("000000"));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the items do not fill the screen, so a short first page never
        // triggers a page-2 request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Network is checked before currPage is incremented, so an attempt without network
                // does not advance the page.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage++;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    //判断是否定位 未定位无法请求
                    if(mLocation == null){
                        refreshLayout.finishRefresh(false);
                        return;
                    }

                    // Clears the no-more-data flag set by setProjects on the last page, so
                    // load-more works again after a reload.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    // Tags are reloaded alongside the first page.
                    presenter.getHotTopTags();
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retries the current currPage rather than resetting it, and shows
                    // refreshLayout again.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 根据页码获取项目
     */
    private void getProjectsByPage(int page) {
        // Filters passed as null are left unset; the query always uses the fixed 50000.0 argument
        // and the current "longitude,latitude" string.
        presenter.getNearProjects(null, null, page, PAGE_SIZE, 50000.0, mRemoteLngLat, null);
    }

    /**
     * 刷新数据
     */
    private void refreshData(){
        // Used by the location callback, an address pick and HomeProjectRefreshEvent. currPage is
        // reset even when there is no network, so the retry button then loads page 1.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        if (ToolUtils.isOpenNetwork(getActivity())) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else{
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化项目列表
     */
    private void initProjectsRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new HomeNearbyProjectListAdapter(getActivity(), mList);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setHeaderView(mHeaderView);
            mAdapter.setShowMiniStore(true);
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止上下来回滑动导致的间隙位置分布不均
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;  //防止快速重复点击
        // Negative positions are ignored before any mList access; the clicked view's id picks the
        // action.
        if (position < 0) return;
        switch (view.getId()) {
            case R.id.item:
                Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
                intent.putExtra("modelUid", mList.get(position).getUid());
                // Copies the clicked project and every project after it into a new list. For
                // example, clicking position 3 of 10 items sends items 3 to 9, which is 7 entries.
                intent.putParcelableArrayListExtra("projectList",new ArrayList<>(mList.subList(position,mList.size())));
                startActivity(intent);
                break;
            case R.id.iv_mini_store:
                ToolUtils.gotoMiniprogram(getContext(),mList.get(position).getWxStore().getOriginId(), mList.get(position).getWxStore().getPath());
                break;
            case R.id.iv_user_icon:
                PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(position).getOwnerUid());
                break;
            case R.id.ll_location:
                NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(),mList.get(position).getLatitude()
                        , mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
        }
    }

    @Override
    public void setProjects(List<ProjectShowBean> mProjects,boolean isLastPage) {
        // Set before the load finishes, so the footer stops offering more once the last page has
        // arrived.
        if (isLastPage){
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (mProjects == null || mProjects.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Appends the new page after the existing items. With 10 items and 10 new ones,
                // the insert starts at 10 with a count of 10.
                int prev = mList.size();
                mList.addAll(mProjects);
                mAdapter.notifyItemRangeInsertedCus(prev, mProjects.size());

            }
        } else {
            // A first-page response replaces the whole list; an empty or null page shows rlEmpty.
            refreshLayout.finishRefresh();
            mList.clear();
            if (mProjects != null && mProjects.size() > 0) {
                mList.addAll(mProjects);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if(mList.size() > 0){
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
                if(layoutManager != null){
                    // Jumps back to the top after a fresh first page.
                    layoutManager.scrollToPositionWithOffset(0,0);
                }
            }

        }
    }


    private void getLocation() {
        // The callback stores the fix and builds mRemoteLngLat as longitude, comma, latitude;
        // longitude 116.4 and latitude 39.9 give "116.4,39.9". It then updates the label and
        // reloads page 1.
        LocationHelperV2.getInstance().getLocation(true, true,
                true, (aMapLocation) -> {
                    mLocation = aMapLocation;
                    mAdCode = mLocation.getAdCode();
                    mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
                    setLocationDisp(mLocation.getPoiName());
                    refreshData();
        });

    }

    private void initLocation() {
        tvOpenLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAppSettings();
            }
        });

        // Opens the address picker in MODE_CHANGE_POS; the chosen point comes back through
        // onActivityResult.
        tvSwitch.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ProjectEditAddressActivity.class);
            intent.putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS);
            startActivityForResult(intent, HOME_NEARBY_REQUEST_CODE);
        });
    }

    private void setLocationDisp(String location) {
        // Formatting uses the fixed Locale.CHINA, not the device locale.
        tvCurrentLocation.setText(String.format(Locale.CHINA, "当前定位：%s", location));
    }

    /**
     * 开启应用权限
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivityForResult(intent, APP_SETTING_REQUEST_CODE);
    }

    private void updateLocation() {
        // Hides the location-disabled banner before asking for a new fix; reached after permission
        // is granted or on LocationOpenEvent.
        rlLocationIsDisabel.setVisibility(View.GONE);
        getLocation();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_SETTING_REQUEST_CODE) {
            // resultCode is not checked here; only the coarse location permission decides whether
            // a new fix is requested.
            int checkResult = ContextCompat.checkSelfPermission(SealsApplication.application, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkResult == PackageManager.PERMISSION_GRANTED) {
                updateLocation();
            }
        } else if (requestCode == HOME_NEARBY_REQUEST_CODE && resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE) {
            //附近地图查看修改后的定位信息
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem != null) {
                // If no fix exists yet, mLocation stays null, so pull-to-refresh remains refused,
                // while search and refreshData still use the picked point.
                if (mLocation != null) {
                    mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    mLocation.setPoiName(poiItem.getTitle());
                }
                mAdCode = poiItem.getAdCode();
                mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();

                setLocationDisp(poiItem.getTitle());

                ToolUtils.showLoadingCanCancel(getContext());
                refreshData();
            }

        }
    }

    /**
     * Delivered on the main thread, so refreshData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(HomeProjectRefreshEvent event){
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(LocationOpenEvent event) {
        updateLocation();
    }
}
