/*
 * Shows a paged list of recommended background music and lets each row be previewed or picked for
 * use. Pages are requested through the presenter together with a rand seed, and the presenter
 * answers with getRecommendedBgmsRet or getError. The seed is reset only on first load and on
 * pull-to-refresh, so every load-more request for one list carries the same value. Page 1 replaces
 * the list and later pages append to it. Tapping a row plays or pauses a preview through the
 * shared AudioPlayer, and mNowPlayingPos tracks the active row. Playback pauses on refresh, on
 * onPause and when the fragment is hidden.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.mvp.contract.MusicLibraryTopContract;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjhx.mvp.presenter.MusicLibraryTopPresenter;
import com.nordelin.tjhx.ui.activity.MusicLibraryActivity;
import com.nordelin.tjhx.ui.adapter.BgmListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.utils.mediaplay.ManagedMediaPlayer;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MusicLibraryTopFragment extends BaseFragment<MusicLibraryTopContract.Presenter>
        implements MusicLibraryTopContract.View, BgmListAdapter.OnItemClickListener {

    /**
     * Sent with every page request; page numbers start at 1.
     */
    public static final int PAGE_SIZE = 16;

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

    private BgmListAdapter mAdapter;
    private final ArrayList<BackgroundMusicEntity> mList = new ArrayList<>();
    /**
     * Raised before each load-more, lowered again by getError on failure, and reset to 1 on
     * refresh. getRecommendedBgmsRet checks whether it is 1 or above 1 to decide between replacing
     * and appending.
     */
    private int currPage = 1;//当前加载页码
    /**
     * Set at startup and on each refresh, and left unchanged while further pages load.
     */
    private long rand;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_musiclibrarytop;
    }

    @Override
    public void initDate() {
        initAdapter();
    }

    /**
     * The refresh layout and adapter are set up before any fetch, because the response callbacks
     * use both. With no network, only the wifi panel is shown and nothing loads; currPage stays 1
     * so the retry button asks for page 1.
     */
    private void initAdapter() {
        initRefreshLayout();
        initRecyclerview();
        rand = System.currentTimeMillis();
        boolean netWork = ToolUtils.isOpenNetwork(requireContext());
        if (netWork) {
            getBgmsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MusicLibraryTopContract.Presenter setPresenter() {
        return new MusicLibraryTopPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            boolean netWork = ToolUtils.checkNetwork(requireContext());
            if (netWork) {
                // Clears the no-more-data flag that an earlier last page may have set, so
                // load-more works again on the new list.
                this.refreshLayout.setNoMoreData(false);
                //刷新清除current数据并重新加载
                currPage = 1;
                rand = System.currentTimeMillis();//刷新随机数
                getBgmsByPage(currPage);
            } else {
                // Ends the refresh spinner as failed and keeps the current list.
                this.refreshLayout.finishRefresh(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                boolean netWork = ToolUtils.isOpenNetwork(requireContext());
                if (netWork){
                    // The page is raised before the request: from 3 it asks for 4, and if that
                    // fails getError drops it back to 3.
                    currPage = currPage+1;
                    getBgmsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean netWork = ToolUtils.isOpenNetwork(requireContext());
                if (netWork){
                    // Retries the current page without changing it, which is page 1 after a failed
                    // first load.
                    getBgmsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * The reply arrives asynchronously through getRecommendedBgmsRet or getError, not as a return
     * value.
     */
    private void getBgmsByPage(int page) {
        presenter.getRecommendedBgms(rand, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new BgmListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void getError(Throwable e) {
        // A page above 1 means a load-more failed. Stepping back makes the next load-more request
        // the same page again, for example 4 fails, back to 3, and the next request is 4.
        if (currPage > 1) {
            currPage = currPage - 1;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void startProgressDialog(String title) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getRecommendedBgmsRet(List<BackgroundMusicEntity> backgroundMusicEntities, boolean noMoreData) {
        // The flag is only set here; clearing it is left to the refresh listener.
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // Append case: positionStart is the old size. With 16 items and 16 new ones, this gives
        // notifyItemRangeInserted(16, 16).
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (backgroundMusicEntities != null && backgroundMusicEntities.size() > 0) {
                int positionStart = mList.size();
                mList.addAll(backgroundMusicEntities);
                mAdapter.notifyItemRangeInserted(positionStart, backgroundMusicEntities.size());
            }
        } else {
            refreshLayout.finishRefresh();
            // The preview is paused and mNowPlayingPos reset before the list is replaced, since
            // that index points into the old list. A null or empty result leaves mList empty.
            pausePlaying();
            mNowPlayingPos = -1;
            mList.clear();
            if (backgroundMusicEntities != null && backgroundMusicEntities.size() > 0) {
                mList.addAll(backgroundMusicEntities);
            }
            mAdapter.notifyDataSetChanged();
            // Returns to the top so the new first page is in view.
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }

    }

    /**
     * Index in mList of the row whose preview was last started, or -1 for none; it stays valid
     * because a page-1 reload resets it.
     */
    private int mNowPlayingPos = -1;

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rl_body:
                // Same row: toggle by player status. STARTED pauses and sets state 2, PAUSED
                // resumes and sets state 1, and INITIALIZED only shows a wait message.
                if (position == mNowPlayingPos) {
                    ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
                    if (status == ManagedMediaPlayer.Status.STARTED) {
                        AudioPlayer.getInstance().pause();
                        mList.get(mNowPlayingPos).setPlayState(2);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    } else if (status == ManagedMediaPlayer.Status.PAUSED) {
                        AudioPlayer.getInstance().resume();
                        mList.get(mNowPlayingPos).setPlayState(1);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    } else if (status == ManagedMediaPlayer.Status.INITIALIZED) {
                        showMsg("正在准备上一个资源，请稍候");
                    }
                } else {
                    // Different row: the old row gets state 3, the new URL starts playing, and the
                    // new row gets state 1. Both rows are redrawn.
                    if (mNowPlayingPos >= 0) {
                        mList.get(mNowPlayingPos).setPlayState(3);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    }
                    AudioPlayer.getInstance().play(mList.get(position).bgmResourceUrl);
                    mNowPlayingPos = position;
                    mList.get(position).setPlayState(1);
                    mAdapter.notifyItemChanged(position);
                }

                break;
            case R.id.tv_use:
                ((MusicLibraryActivity) getActivity()).useTopBgm(mList.get(position));
                break;
            default:
                break;
        }
    }

    public void pausePlaying() {
        // Acts only while the player is STARTED and a row is tracked. The mAdapter check covers
        // calls that arrive before initAdapter has run.
        if (mAdapter != null && AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED
                && mNowPlayingPos >= 0) {
            AudioPlayer.getInstance().pause();
            mList.get(mNowPlayingPos).setPlayState(2);
            mAdapter.notifyItemChanged(mNowPlayingPos);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlaying();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding pauses; becoming visible again does not resume.
        if (!isVisibleToUser) {
            pausePlaying();
        }
    }
}
