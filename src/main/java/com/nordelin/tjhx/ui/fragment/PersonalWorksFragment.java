/*
 * Shows one user's works in a paged vertical list, with the user's main work handed to the adapter
 * separately. Loading happens in two stages: initDate asks the presenter for the main work, and
 * only getUserMainWorkRet starts the page requests, so setUserUid has to be called before the
 * fragment initializes. currPage is shared by load-more, the retry button, error rollback and the
 * detail screen's returned result. Page 1 replaces the list and later pages append to it. Item
 * clicks open the detail screen, map navigation, mini programs or another user's homepage, passing
 * the current paging parameters to the detail screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.mvp.contract.PersonalHomepageContract;
import com.nordelin.tjhx.mvp.presenter.PersonalHomepagePresenter;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.adapter.HomeProjectListV2Adapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 个人主页 作品列表 页面
 */
public class PersonalWorksFragment extends BaseFragment<PersonalHomepageContract.Presenter> implements PersonalHomepageContract.View, HomeProjectListV2Adapter.OnItemClickListener {

    /**
     * Items requested per page, also sent to the detail screen as pageSize by getParams.
     */
    public static final int PAGE_SIZE = 16;

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_statement)
    TextView tvStatement;

    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * The list given to the adapter at construction; every change made to it below is followed by
     * an adapter notify call.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();

    private HomeProjectListV2Adapter mAdapter;
    /**
     * Null until getUserMainWorkRet runs; the retry button uses null to tell that the first stage
     * never finished.
     */
    private ProjectShowBean mMainProject;
    /**
     * Stays 0 unless setUserUid is called before initDate.
     */
    private long mUserUid;
    /**
     * Last flag reported by the presenter; while true, getParams and getExtras return null.
     */
    private boolean noMoreData;
    /**
     * 1-based number of the most recently requested page; load-more raises it before requesting
     * and getError lowers it again.
     */
    private int currPage = 1;

    /**
     * Returns this so the uid can be set in the same expression that creates the fragment.
     */
    public PersonalWorksFragment setUserUid(long uid){
        this.mUserUid = uid;
        return this;
    }

    @Override
    public void initDate() {
        tvStatement.setVisibility(View.VISIBLE);

        // Both setups must run before the presenter call, because its callbacks use refreshLayout
        // and mAdapter.
        initRefreshLayout();

        initProjectsRecyclerview();

        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getUserMainWork(mUserUid);
        } else {
            // Without a network only the offline panel is shown; its retry button in
            // initRefreshLayout resumes loading.
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojectsv2;
    }

    @Override
    public PersonalHomepageContract.Presenter setPresenter() {
        return new PersonalHomepagePresenter(this);
    }

    @Override
    public void setProjects(List<ProjectShowBean> projects, boolean noMoreData) {
        // The statement footer and the no-more-data footer are turned on only by a true flag; a
        // false flag does not clear the footer here.
        this.noMoreData = noMoreData;
        mAdapter.setIsShowStatement(noMoreData);

        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }

        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (projects.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Appends after the existing rows, e.g. 16 rows loaded and 16 new ones give start
                // 16 and rows 16 to 31 inserted.
                int start = mList.size();
                mList.addAll(projects);
                mAdapter.notifyItemRangeInsertedCus(start, projects.size());
            }
        } else {
            // The first page replaces everything, resets the adapter's timer data and scrolls back
            // to the top; an empty result leaves mList empty.
            mList.clear();
            if (projects.size() > 0) {
                mList.addAll(projects);
            }
            mAdapter.resetTimerData();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void followToRet() {

    }

    @Override
    public void unFollowToRet() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable Throwable) {
        // Only load-more failures roll back, e.g. page 3 fails, currPage returns to 2 and the next
        // pull asks for page 3 again; first-page failures change nothing.
        if (currPage > 1) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getUserMainWorkRet(ProjectShowBean mainWork) {
        this.mMainProject = mainWork;
        mAdapter.setMainProject(mMainProject);

        // Second stage: clears any earlier no-more-data state and then requests currPage, which is
        // 1 on the first load.
        refreshLayout.setNoMoreData(false);
        getProjectsByPage(currPage);
    }

    @Override
    public void getUserPromotionChannelsRet(List<PromotionChannelBean> channels) {

    }

    @Override
    public void setPersonalOverview(PersonalOverviewBean overview) {

    }

    /**
     * 初始化 RefreshLayout
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is off, so the list only grows through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Incremented before the request so that setProjects sees the new page;
                    // getError undoes this on failure.
                    currPage++;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // The offline case ends the load as failed without touching currPage.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Picks the stage to retry: with no main work yet the whole load restarts,
                    // otherwise the current page is requested again.
                    if (mMainProject == null) {
                        presenter.getUserMainWork(mUserUid);
                    } else {
                        getProjectsByPage(currPage);
                    }
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getProjectsByPage(int page) {
        presenter.getPersonalProjects(mUserUid, page, PAGE_SIZE);
    }

    /**
     * 初始化项目列表对应的adapter
     */
    private void initProjectsRecyclerview() {
        // The adapter is built once and reused; the layout manager and the adapter are attached
        // again on every call.
        if (mAdapter == null) {
            mAdapter = new HomeProjectListV2Adapter(mList);
            mAdapter.setOnItemClickListener(this);//点击事件注册
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    HashMap<String, String> getParams() {
        // Returns null once the last page is reached; otherwise, for example, currPage 2 gives
        // pageNum "2" and pageSize "16".
        if (noMoreData) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        return map;
    }

    HashMap<String, String> getExtras() {
        // Gives the detail screen the owner uid, under the same null rule as getParams.
        if (noMoreData) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ownerOrRefererUid", String.valueOf(mUserUid));
        return map;
    }

    /*点击事件监听*/
    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;

        switch (view.getId()) {
            case R.id.item:
                ImageView iv = view.findViewById(R.id.iv_cover);
                if (position >= 0) {
                    // Does not open the detail screen when the base activity's checkLoop reports
                    // this detail screen with this item's uid.
                    if (getActivity() != null && ((BaseActivity) requireActivity()).checkLoop(ModelDetailActivity.class.getName(), String.valueOf(mList.get(position).getUid()))) {
                        return;
                    }
                    // Hands the detail screen a new list with the current items, the position and
                    // the paging data; its result comes back in onActivityResult.
                    ModelDetailActivity.requestForFullscreen(this, iv, iv.getDrawable(), new ArrayList<>(mList), position, "personal_works", getParams(), getExtras());
                }
                break; //去项目详情页
            case R.id.main_item:
                ImageView iv2 = view.findViewById(R.id.iv_cover);
                ArrayList<ProjectShowBean> projectShowBeans = new ArrayList<>();
                // The main work opens alone as a one-item list at index 0 with no paging data.
                projectShowBeans.add(mMainProject);
                ModelDetailActivity.requestForFullscreen(this, iv2, iv2.getDrawable(), projectShowBeans, 0, null, null, null);
                break;
            case R.id.ll_bottom_bar:
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean initSuccessful) {
                        // Navigation opens the same way whether location permission is granted or
                        // refused.
                        NavigationActivity.gotoActivity(requireContext(),
                                mList.get(position).getLongitude(),
                                mList.get(position).getLatitude(),
                                mList.get(position).getPoiName(),
                                mList.get(position).getAddress());
                    }

                    @Override
                    public void onRefused() {
                        NavigationActivity.gotoActivity(requireContext(),
                                mList.get(position).getLongitude(),
                                mList.get(position).getLatitude(),
                                mList.get(position).getPoiName(),
                                mList.get(position).getAddress());
                    }
                });
                break;
            case R.id.ll_price:
            case R.id.tv_profile:
                // Does nothing when the item has no bound products; otherwise opens the first
                // product's path.
                if (mList.get(position).getBindingProducts() == null || mList.get(position).getBindingProducts().size() == 0) {
                    return;
                }
                ToolUtils.gotoMiniprogram(requireContext(), "YOUR_MINI_PROGRAM_ORIGIN_ID", mList.get(position).getBindingProducts().get(0).getPath());
                break;
            case R.id.tv_more:
                gotoMoreGoods(mList.get(position).getProductsPath(), mList.get(position).getOwnerUid());
                break;
            case R.id.iv_mini_store:
                if (mList.get(position).getWxStore() == null) return;
                ToolUtils.gotoMiniprogram(requireContext(),
                        mList.get(position).getWxStore().getOriginId(),
                        mList.get(position).getWxStore().getPath());
                break;
            case R.id.iv_avatar:
            case R.id.tv_username:
                // A tap on the avatar of the user whose homepage this is does nothing.
                if (mList.get(position).getOwnerUid() == mUserUid) return;
                PersonalHomepageActivity.gotoHomepage(requireContext(), mList.get(position).getOwnerUid());
                break;
            default:
                break;
        }
    }

    private void gotoMoreGoods(String productsPath, long ownerUid) {
        // Takes the query part from the last '?' and adds the owner uid; a path without '?' does
        // nothing.
        if (TextUtils.isEmpty(productsPath)) {
            showMsg("没有更多商品了");
            return;
        }

        int index = productsPath.lastIndexOf('?');
        if (index >= 0) {
            String options = productsPath.substring(index);
            if (!TextUtils.isEmpty(options)) {
                // E.g. "/a?id=5" with owner 42 gives
                // "/pagesA/commodity/userList?id=5&ownerUid=42"; the substring keeps the '?', so
                // options is never empty here.
                ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINI_PROGRAM_ORIGIN_ID", String.format(Locale.CHINA, "/pagesA/commodity/userList%s&ownerUid=%d", options, ownerUid));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the location permission flow started from a navigation click can
        // finish.
        LocationHelperV2.getInstance().onActivityResult(requestCode, resultCode, data);

        if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL && resultCode == Activity.RESULT_OK
                && data != null) {
            int index = data.getIntExtra("index", -1);
            if (index >= 0) {
                // Items under "data" are appended and currPage is taken from "page", so later
                // load-more continues from the detail screen's page.
                ArrayList<ProjectShowBean> orgList = data.getParcelableArrayListExtra("data");
                int start = mList.size();

                if (orgList != null) {
                    mList.addAll(orgList);
                    currPage = data.getIntExtra("page", currPage);

                    // A one-shot observer removes itself and scrolls only after the insert is
                    // notified, e.g. 32 rows plus 16 returned, then scroll to index 40.
                    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            super.onItemRangeInserted(positionStart, itemCount);
                            mAdapter.unregisterAdapterDataObserver(this);
                            mRecyclerView.scrollToPositionWithOffset(index, 0);
                        }
                    });
                    mAdapter.notifyItemRangeInsertedCus(start, orgList.size());
                } else {
                    // With no returned list the scroll happens at once.
                    mRecyclerView.scrollToPositionWithOffset(index, 0);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the adapter's timer before the fragment is torn down.
        mAdapter.cancleTimer();
        super.onDestroy();
    }
}
