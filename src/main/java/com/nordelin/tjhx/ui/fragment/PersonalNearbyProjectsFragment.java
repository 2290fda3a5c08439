/*
 * Shows a paged list of nearby projects for one user's homepage, loaded through the presenter once
 * a location is known. The location callback and the address picker both set the
 * "longitude,latitude" string and call refreshData, which requests page 1; the presenter answers
 * through setProjects, which replaces the list on page 1 and appends on later pages. Load-more
 * raises currPage before the request and getError lowers it again on failure. Item clicks open
 * detail screens, mini programs or navigation, and the detail screen can hand extra items and a
 * page number back to onActivityResult. setMine and setUserUid must be called before initDate
 * runs.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.event.MineRefreshEvent;
import com.nordelin.tjhx.mvp.contract.PersonalHomepageContract;
import com.nordelin.tjhx.mvp.presenter.PersonalHomepagePresenter;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjhx.ui.adapter.HomeNearbyProjectListV2Adapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人首页附近展厅
 */
public class PersonalNearbyProjectsFragment extends BaseFragment<PersonalHomepageContract.Presenter> implements
        PersonalHomepageContract.View, HomeNearbyProjectListV2Adapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * Built over mList once; every change this class makes to mList is followed by a notify call
     * on it.
     */
    private HomeNearbyProjectListV2Adapter mAdapter;
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();
    public static final int PAGE_SIZE = 16;
    /**
     * One-based number of the last page requested; it is also restored from the detail screen's
     * result.
     */
    private int currPage = 1;
    private long mUserUid;
    /**
     * Longitude first, then latitude, joined by a comma; null until the first fix or address pick.
     */
    private String mRemoteLngLat;
    private AMapLocation mLocation;
    /**
     * Last flag reported by the presenter; while true, getParams returns null.
     */
    private boolean noMoreData;
    /**
     * When true, the uid comes from the login manager in initDate and on MineRefreshEvent,
     * replacing any value from setUserUid.
     */
    private boolean mMine;
    private final String mMiniProgramId = "YOUR_MINI_PROGRAM_ORIGIN_ID";
    public static final int PERSONAL_NEARBY_PROJECTS_REQUEST_CODE = 2323;

    /**
     * Returns this so the setters can be chained on a new instance.
     */
    public PersonalNearbyProjectsFragment setUserUid(long userUid) {
        this.mUserUid = userUid;
        return this;
    }

    public PersonalNearbyProjectsFragment setMine(boolean mine) {
        this.mMine = mine;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby_simple_projects_v2;
    }

    @Override
    public void initDate() {
        // For the user's own homepage the stored uid is ignored and read from the current login.
        if (mMine) {
            mUserUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
        }
        initRefreshLayout();
        initProjectsRecyclerview();
        initLocation();
        // No list request is sent here; the first one comes from the location callback.
        getLocation();
        // Unregistered in onDestroy; registering twice would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public PersonalHomepageContract.Presenter setPresenter() {
        return new PersonalHomepagePresenter(this);
    }

    @Override
    public void setProjects(List<ProjectShowBean> projectShowBeans, boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // Only pages above 1 come from the load-more gesture, so only they close its footer.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (projectShowBeans == null || projectShowBeans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int startInsertedIndex = mList.size();
                mList.addAll(projectShowBeans);
                mAdapter.notifyItemRangeInsertedCus(startInsertedIndex, projectShowBeans.size());
            }
        } else {
            mList.clear();
            if (null != projectShowBeans && projectShowBeans.size() > 0) {
                mList.addAll(projectShowBeans);
            }
            mAdapter.resetTimerData();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void getUserMainWorkRet(ProjectShowBean projectShowBean) {

    }

    @Override
    public void getUserPromotionChannelsRet(List<PromotionChannelBean> promotionChannelBeans) {

    }

    @Override
    public void followToRet() {

    }

    @Override
    public void unFollowToRet() {

    }

    @Override
    public void setPersonalOverview(PersonalOverviewBean overviewBean) {

    }

    /**
     * 刷新控件相关设置
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is off; reloads come from a location change, MineRefreshEvent or the
        // retry text.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Pre-increment, so currPage already names the page being fetched; getError
                    // undoes it if the request fails.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retries the current page without changing currPage.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void refreshData() {
        // Clears the no-more state so load-more works again after restarting at page 1.
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        if (ToolUtils.isOpenNetwork(getActivity())) {
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            // Offline on page 1 shows the retry panel instead of sending a request.
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getProjectsByPage(int pageNum) {
        // Same values that getParams hands to the detail screen.
        presenter.getNearbyProjects(mUserUid, pageNum, PAGE_SIZE, 50000d, mRemoteLngLat);
    }

    private void initProjectsRecyclerview() {
        // The adapter is created once and kept, while the layout manager is recreated on each
        // call.
        if (mAdapter == null) {
            mAdapter = new HomeNearbyProjectListV2Adapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initLocation() {
        // The chosen address comes back in onActivityResult under
        // PERSONAL_NEARBY_PROJECTS_REQUEST_CODE.
        tvSwitch.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ProjectEditAddressActivity.class);
            intent.putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS);
            startActivityForResult(intent, PERSONAL_NEARBY_PROJECTS_REQUEST_CODE);
        });
    }

    private void getLocation() {
        // Every fix replaces mLocation and reloads page 1. Example: longitude 120.1 and latitude
        // 30.2 give "120.1,30.2".
        LocationHelperV2.getInstance().getLocation(true, true, true, location -> {
            mLocation = location;
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            setLocationDisp(mLocation.getPoiName());
            refreshData();
        });
    }

    private void setLocationDisp(String disp) {
        tvCurrentLocation.setText(String.format(Locale.CHINA, "当前定位：%s", disp));
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void getError(Throwable e) {
        // Only load-more failures roll back the page; a page 1 failure leaves currPage at 1.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(false);
            currPage--;
        }
    }

    /**
     * Paging parameters for the detail screen, matching the query sent by getProjectsByPage;
     * returns null once the presenter has reported no more data.
     */
    HashMap<String, String> getParams() {
        if (noMoreData) {
            return null;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", String.valueOf(currPage));
        paramsMap.put("pageSize", String.valueOf(PAGE_SIZE));
        if (mRemoteLngLat != null) {
            paramsMap.put("remoteLngLat", mRemoteLngLat);
        }
        paramsMap.put("ownerUid", String.valueOf(mUserUid));
        // String.valueOf(50000d) yields "50000.0".
        paramsMap.put("radius", String.valueOf(50000d));
        return paramsMap;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Drops repeated fast clicks, then negative positions, before indexing mList.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (position < 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.item:
                ImageView iv = view.findViewById(R.id.iv_cover);
                // The click is ignored when checkLoop returns true for ProjectDetailActivity and
                // this item's uid.
                if (getActivity() != null && ((BaseActivity) getActivity()).checkLoop(ProjectDetailActivity.class.getName(), String.valueOf(mList.get(position).getUid()))) {
                    return;
                }
                // Passes a copy of the list and the paging parameters; the result returns under
                // REQUEST_CODE_MODEL_DETAIL.
                ModelDetailActivity.requestForFullscreen(this, iv,
                        iv.getDrawable(), new ArrayList<>(mList), position, "personal_nearby",
                        getParams(), null);
                break;
            case R.id.iv_mini_store:
                if (mList.get(position).getWxStore() == null) {
                    return;
                }
                ToolUtils.gotoMiniprogram(getContext(), mList.get(position).getWxStore().getOriginId()
                        , mList.get(position).getWxStore().getPath());
                break;
            case R.id.ll_price:
            case R.id.tv_profile:
                // Opens the first bound product's path in the mini program named by
                // mMiniProgramId.
                if (mList.get(position).getBindingProducts() == null
                        || mList.get(position).getBindingProducts().size() == 0) {
                    return;
                }
                ToolUtils.gotoMiniprogram(getContext(), mMiniProgramId,
                        mList.get(position).getBindingProducts().get(0).getPath());
                break;
            case R.id.tv_more:
                gotoMoreGoods(mList.get(position).getProductsPath(), mList.get(position).getOwnerUid());
                break;
            case R.id.ll_bottom_bar:
                // Navigation opens with the same arguments whether permission is granted or
                // refused.
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean maybeUnOpened) {
                        NavigationActivity.gotoActivity(requireContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
                    }

                    @Override
                    public void onRefused() {
                        NavigationActivity.gotoActivity(requireContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
                    }
                });
                break;
            default:
        }
    }

    //跳转到更多商品
    private void gotoMoreGoods(String moreGoodsPath, long ownerUid) {
        if (TextUtils.isEmpty(moreGoodsPath)) {
            showMsg("没有更多商品了");
            return;
        }
        // Keeps the query string from the last '?' onward and appends the owner. Example:
        // "pages/x?id=5" with ownerUid 7 gives "/pagesA/commodity/userList?id=5&ownerUid=7"; a
        // path without '?' does nothing.
        int index = moreGoodsPath.lastIndexOf('?');
        if (index < 0) {
            return;
        }
        String moreGoodsPathParam = moreGoodsPath.substring(index);
        if (TextUtils.isEmpty(moreGoodsPathParam)) {
            return;
        }
        String path = String.format(Locale.CHINA, "/pagesA/commodity/userList%s&ownerUid=%d", moreGoodsPathParam, ownerUid);
        ToolUtils.gotoMiniprogram(getContext(), mMiniProgramId, path);
    }

    @Override
    public void onDestroy() {
        // Stops the adapter's timers before the fragment goes away.
        mAdapter.cancleTimer();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to LocationHelperV2 before handling this fragment's own codes.
        LocationHelperV2.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERSONAL_NEARBY_PROJECTS_REQUEST_CODE && resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE) {
            // data is read without a null check for this result code.
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem != null) {
                // mLocation is updated only if a fix already arrived; mRemoteLngLat is always
                // replaced, longitude first.
                if (mLocation != null) {
                    mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    mLocation.setPoiName(poiItem.getTitle());
                }
                mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                setLocationDisp(poiItem.getTitle());
                refreshData();
            }
        } else if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // Row to scroll to on return; the default -1 skips all handling.
            final int index = data.getIntExtra("index", -1);
            if (index < 0) {
                return;
            }
            // Items from the "data" extra go after the current list, and currPage takes "page",
            // keeping its value when that extra is absent.
            ArrayList<ProjectShowBean> tAdapterList = data.getParcelableArrayListExtra("data");
            int startInsertedIndex = mList.size();
            if (tAdapterList != null) {
                mList.addAll(tAdapterList);
                currPage = data.getIntExtra("page", currPage);
                // One-shot observer: it scrolls only after the insert is announced, so the target
                // row exists, then unregisters itself.
                mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        super.onItemRangeInserted(positionStart, itemCount);
                        mAdapter.unregisterAdapterDataObserver(this);
                        mRecyclerView.scrollToPositionWithOffset(index, 0);
                    }
                });
                mAdapter.notifyItemRangeInsertedCus(startInsertedIndex, tAdapterList.size());
            } else {
                // Nothing appended, so the row at index is reached directly.
                mRecyclerView.scrollToPositionWithOffset(index, 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MineRefreshEvent event) {
        // Reloads only on the own homepage and only once a location fix exists, re-reading the uid
        // first.
        if (mMine) {
            if (mLocation != null) {
                mUserUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
                refreshData();
            }
        }
    }
}
