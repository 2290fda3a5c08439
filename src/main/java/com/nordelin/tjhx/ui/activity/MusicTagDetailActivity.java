/*
 * Lists the background music for one tag page by page, lets the user preview a track and returns
 * the chosen one to the caller. The tag comes from the launching intent and is shown as the title.
 * The initial load, load-more and the retry button all go through getBgmsByPage, whose answer
 * arrives in setBgms or getError. currPage is shared state: it is set before a request, and
 * setBgms reads it to decide whether to replace mList or append to it. mNowPlayingPos links one
 * row to the single AudioPlayer instance, and onItemClick keeps the two in step.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.MusicTagDetailContract;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjhx.mvp.presenter.MusicTagDetailPresenter;
import com.nordelin.tjhx.ui.adapter.BgmListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.utils.mediaplay.ManagedMediaPlayer;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MusicTagDetailActivity extends BaseActivity<MusicTagDetailContract.Presenter> implements MusicTagDetailContract.View, BgmListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private BgmListAdapter mAdapter;
    /**
     * Rows shown by the adapter. Each change here is followed by a notify call on mAdapter.
     */
    private ArrayList<BackgroundMusicEntity> mList = new ArrayList<>();
    private int currPage = 1;
    public static final int PAGE_SIZE = 16;
    /**
     * Index in mList of the row bound to the player, or -1 before any row has been played.
     */
    private int mNowPlayingPos = -1;
    private String mTag;

    @Override
    public int gerResId() {
        return R.layout.activity_musictagdetail;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        btnBack.setOnClickListener(v -> onBackPressed());
        // getStringExtra gives null when the extra is absent, and that null is then used for the
        // title and for every request.
        mTag = getIntent().getStringExtra("tag");
        tvTitle.setText(mTag);
        initRefreshLayout();
        initRecyclerview();
        // Without network, no request is made and the retry banner shows. Tapping the banner loads
        // currPage, which is still 1 at this point.
        if (ToolUtils.isOpenNetwork(this)) {
            getBgmsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public MusicTagDetailContract.Presenter setPresenter() {
        return new MusicTagDetailPresenter(this);
    }

    private void initRefreshLayout() {
        //禁用掉下拉刷新，保留上拉加载
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        //有时候内容不足一屏幕，这个时候需要把这个设置为false
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(MusicTagDetailActivity.this)) {
                    // currPage is advanced before the request so that setBgms appends. getError
                    // recomputes it on failure.
                    getBgmsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the footer as failed with currPage unchanged, so the next pull repeats
                    // the same page.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(MusicTagDetailActivity.this)) {
                    // Requests currPage as it stands, without resetting it or the no-more-data
                    // flag.
                    getBgmsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    /**
     * 根据页码获取背景音乐
     *
     * @param pageNum
     */
    private void getBgmsByPage(int pageNum) {
        // The tag and the PAGE_SIZE of 16 are fixed for the screen, so only the page number
        // varies.
        presenter.getBgmsByTag(mTag, pageNum, PAGE_SIZE);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new BgmListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setBgms(List<BackgroundMusicEntity> bgms, boolean noMoreData) {
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // currPage decides between append and replace. For example, on page 3 with 32 rows shown,
        // the 16 new items are inserted at position 32.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // An empty later page leaves the list unchanged and shows a toast.
            if (bgms == null || bgms.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int oldLength = mList.size();
                mList.addAll(bgms);
                mAdapter.notifyItemRangeInserted(oldLength, bgms.size());
            }
        } else {
            // A first page replaces all rows, and the empty view shows when the page brings none.
            mList.clear();

            if (bgms != null && bgms.size() > 0) {
                mList.addAll(bgms);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }

            mAdapter.notifyDataSetChanged();
            // Scrolls to the top only when rows exist.
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        int idRes = view.getId();
        switch (idRes) {
            case R.id.rl_body:
                // Tapping the row bound to the player toggles pause and resume according to the
                // player's status. Any status other than the three checked does nothing.
                if (pos == mNowPlayingPos) {
                    ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
                    if (status == ManagedMediaPlayer.Status.STARTED) {
                        //播放逻辑为暂停
                        AudioPlayer.getInstance().pause();
                        mList.get(mNowPlayingPos).setPlayState(2);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    } else if (status == ManagedMediaPlayer.Status.PAUSED) {
                        //暂停逻辑为播放
                        AudioPlayer.getInstance().resume();
                        mList.get(mNowPlayingPos).setPlayState(1);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    } else if (status == ManagedMediaPlayer.Status.INITIALIZED) {
                        showMsg("正在准备上一个资源，请稍候");
                    }
                } else {
                    // The previous row, if any, gets state 3 and is redrawn before the new track
                    // starts.
                    if (mNowPlayingPos >= 0) {
                        mList.get(mNowPlayingPos).setPlayState(3);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    }
                    AudioPlayer.getInstance().play(mList.get(pos).bgmResourceUrl);
                    mNowPlayingPos = pos;
                    mList.get(pos).setPlayState(1);
                    mAdapter.notifyItemChanged(pos);

                }
                break;
            case R.id.tv_use:
                Intent intent = new Intent();
                // The caller reads the choice from the extras musicUid, musicName and url.
                intent.putExtra("musicUid", mList.get(pos).uid);
                intent.putExtra("musicName", mList.get(pos).bgmSongName);
                intent.putExtra("url", mList.get(pos).bgmResourceUrl);
                // result code for a chosen background music
                setResult(MusicLibraryActivity.MUSIC_EDIT_RESULT_CODE, intent);
                MusicTagDetailActivity.this.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player obtained from getInstance before the base class is destroyed.
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void getError(Throwable throwable) {
        // currPage becomes whatever ToolUtils.pageAfterFailedLoad returns for the layout and the
        // failed page.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
