/*
 * Lets the user search a paged list of background music, preview tracks, and pick one to return to
 * the caller. initFragment wires the cancel button, the load-more layout, the list and the search
 * box, then loads page 1 with an empty keyword. doSearch and load-more both send requests through
 * getBgmsByPage to the presenter, which calls back setBgms or getError. setBgms replaces the list
 * when currPage is 1 and appends otherwise, so currPage must be set before each request. Preview
 * goes through the AudioPlayer singleton: mNowPlayingPos tracks which row's play state to update,
 * and onDestroy releases the player.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.ProjectEditMusicContract;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjhx.mvp.presenter.ProjectEditMusicPresenter;
import com.nordelin.tjhx.ui.adapter.BackgroundMusicListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.utils.mediaplay.ManagedMediaPlayer;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des|项目编辑背景音乐
 */
public class ProjectEditMusicActivity extends BaseActivity<ProjectEditMusicContract.Presenter> implements
        BackgroundMusicListAdapter.OnItemClickListener,ProjectEditMusicContract.View{
    /**
     * Result code passed to setResult when a track is chosen; the caller compares resultCode
     * against it and reads the "musicUid" and "musicName" extras.
     */
    public static final int MUSIC_EDIT_RESULT_CODE = 103;

    /**
     * Rows asked for per request; page 1 covers rows 0 to 15, page 2 rows 16 to 31, and so on.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * Page of the most recent request. doSearch resets it to 1 and load-more raises it, and
     * setBgms reads it to choose between replacing and appending.
     */
    private int currPage = 1;
    /**
     * Backing list handed to the adapter's constructor; it is changed in place and the adapter is
     * then notified.
     */
    private List<BackgroundMusicEntity> mList = new ArrayList<>();
    private BackgroundMusicListAdapter mAdapter;
    /**
     * Adapter position of the row last passed to play(). -1 means no row of the current list has
     * played yet, so there is no old row to send "stop" to.
     */
    private int mNowPlayingPos = -1;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    /**
     * Keyword of the last search sent while online. Load-more reuses it, so later pages match the
     * first one.
     */
    private String mSearchKeyword;

    @Override
    public void initFragment() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        doSearch("");
    }

    @Override
    public ProjectEditMusicContract.Presenter setPresenter() {
        return new ProjectEditMusicPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditmusic;
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(false);//是否开启下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Load-more only triggers once the list overflows the screen, so a short first page does
        // not fire a second request by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When offline, currPage is left unchanged and finishLoadMore(false) ends the
                // footer's loading state, so the next pull asks for the same page again.
                if (ToolUtils.isOpenNetwork(ProjectEditMusicActivity.this)) {
                    // The page is raised before the request. If the request fails, getError
                    // replaces currPage with the value returned by ToolUtils.pageAfterFailedLoad.
                    currPage = currPage + 1;
                    getBgmsByPage(currPage);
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
                // Retries the search with the current text in the box, starting from page 1.
                if (ToolUtils.isOpenNetwork(ProjectEditMusicActivity.this)) {
                    doSearch(etSearch.getText().toString().trim());
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    //根据页数获取背景音乐
    private void getBgmsByPage(int currpage) {
        // Uses the stored mSearchKeyword rather than the text box, so typing without submitting
        // does not change what load-more fetches.
        presenter.getBgms(mSearchKeyword,currpage,PAGE_SIZE);
    }

private void initRecyclerview() {
        // The null check keeps one adapter and one listener even if this method runs again.
        if (mAdapter == null) {
            mAdapter = new BackgroundMusicListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProjectEditMusicActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text only resets the box; the list keeps the last results until a
                // new search is made.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (true). Other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    // An empty keyword is refused here, although initFragment and the retry button
                    // can still search with "".
                    if (search.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                    } else {
                        KeyboardUtils.hideSoftInput(ProjectEditMusicActivity.this);
                        doSearch(search);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so whitespace-only input hides the delete button.
                if (etSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * When online, stores the keyword, restarts from page 1 and hides the offline panel. When
     * offline, it only shows the panel, leaving mSearchKeyword and the list as they were; for
     * example, searching "rain" offline keeps the previous keyword for load-more.
     */
    private void doSearch(String search) {
        if (ToolUtils.isOpenNetwork(ProjectEditMusicActivity.this)) {
            mSearchKeyword = search;
            // The previous search's last page may have set no-more-data; clearing it lets
            // load-more work again for the new keyword.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getBgmsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tap on a row's body toggles preview playback, and a tap on its use button returns that
     * track to the caller.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rl_body:
                if (position == mNowPlayingPos) {  //如果当前点击的播放Item是正在播放
                    //播放或暂停
                    ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
                    if (status == ManagedMediaPlayer.Status.STARTED) {
                        AudioPlayer.getInstance().pause();
                        mAdapter.notifyItemChanged(mNowPlayingPos, "pause");
                        break;
                    } else if (status == ManagedMediaPlayer.Status.PAUSED) {
                        AudioPlayer.getInstance().resume();
                        mAdapter.notifyItemChanged(mNowPlayingPos, "play");
                        break;
                    } else if (status == ManagedMediaPlayer.Status.INITIALIZED) {
                        showMsg("正在准备上一个资源，请稍候");
                        break;
                    }
                }
                // 其他状态下重新播放点击的条目
                if (mNowPlayingPos >= 0) {
                    mAdapter.notifyItemChanged(mNowPlayingPos, "stop");
                }
                // Playback starts before mNowPlayingPos moves, so the "stop" above always targets
                // the previously playing row.
                AudioPlayer.getInstance().play(mList.get(position).bgmResourceUrl);
                mNowPlayingPos = position;
                mAdapter.notifyItemChanged(mNowPlayingPos, "play");
                break;
            case R.id.tv_use:
                // The extra keys "musicUid" and "musicName" are what the caller reads after the
                // result code.
                Intent i = new Intent();
                i.putExtra("musicUid",mList.get(position).uid);
                i.putExtra("musicName",mList.get(position).bgmSongName);
                setResult(MUSIC_EDIT_RESULT_CODE,i);
                finish();
                break;
        }
    }

    //ui view
    @Override
    public void setBgms(List<BackgroundMusicEntity> bgmList, boolean isLastPage) {
        // Checked before the branch so the no-more-data flag is set for a first page as well as
        // for later ones.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        // currPage above 1 means this response is a load-more, so it is appended; an empty page
        // just shows a toast and leaves the list unchanged.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (bgmList == null || bgmList.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int oldSize = mList.size();
                mList.addAll(bgmList);
                mAdapter.notifyItemRangeInserted(oldSize, bgmList.size());
            }
        } else {
            // On page 1 the list is replaced. mNowPlayingPos is reset because old positions no
            // longer match rows, but the player itself is not stopped here.
            mList.clear();
            mNowPlayingPos = -1;
            if (bgmList != null) {
                mList.addAll(bgmList);
            }
            mRecyclerView.scrollToPosition(0);
            // An empty or null first page shows the empty notice; a non-empty one hides it and
            // shows the list.
            if (bgmList != null && bgmList.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                tvEmptynotice.setText("尚未有任何内容");
                rlEmpty.setVisibility(View.VISIBLE);
            }

        }
        // Runs on every path, including after the range insert above, so the whole list is rebound
        // each time.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        //页面销毁停止播放
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void getError(Throwable throwable) {
        // The page number kept after a failed request comes from ToolUtils.pageAfterFailedLoad,
        // which also gets the refresh layout.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
