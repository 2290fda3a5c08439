/*
 * Lets the user search background music by keyword, page through the results, preview a track and
 * return the chosen one to the caller. initFragment sets up the refresh layout, the list and the
 * search box, then runs a first search. doSearch, the load-more listener and the retry button all
 * go through getBgmsByPage, and the presenter's answer comes back in setBgms or getError. currPage
 * is shared state: it is set before each request, and setBgms reads it to decide whether to
 * replace mList or append to it. mNowPlayingPos ties one row of mList to the single AudioPlayer
 * instance, and onItemClick keeps the two in step.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.ProjectEditMusicContract;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjhx.mvp.presenter.ProjectEditMusicPresenter;
import com.nordelin.tjhx.ui.adapter.BgmListAdapter;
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

public class MusicSearchActivity extends BaseActivity<ProjectEditMusicContract.Presenter> implements ProjectEditMusicContract.View, BgmListAdapter.OnItemClickListener {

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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private BgmListAdapter mAdapter;
    /**
     * Page of the latest request, starting at 1. setBgms treats 1 as a fresh result set and any
     * higher value as a page to append.
     */
    private int currPage = 1;
    private static final int PAGE_SIZE = 16;
    private List<BackgroundMusicEntity> mList = new ArrayList<>();
    /**
     * Keyword sent with every page request, so load-more pages stay on the same query as the first
     * page.
     */
    private String mSearchKeyword;
    /**
     * Index in mList of the row bound to the player, or -1 when no row is bound. It must be reset
     * whenever mList is rebuilt.
     */
    private int mNowPlayingPos = -1;

    @Override
    public int gerResId() {
        return R.layout.activity_musicsearch;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        tvCancel.setOnClickListener(v -> onBackPressed());
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        // This runs only after the refresh layout and adapter exist, because doSearch and the
        // later setBgms call use both. The empty keyword fills the list before anything is typed.
        doSearch("");
    }

    @Override
    public ProjectEditMusicContract.Presenter setPresenter() {
        return new ProjectEditMusicPresenter(this);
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
                if (ToolUtils.isOpenNetwork(MusicSearchActivity.this)) {
                    // currPage is advanced before the request so that setBgms sees a value above 1
                    // and appends. On failure, getError recomputes it.
                    getBgmsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the loading footer as failed without touching currPage, so the next
                    // pull asks for the same page again.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(MusicSearchActivity.this)) {
                    // Reloads the current query from its first page, so the list is replaced
                    // rather than appended to.
                    mSearchKeyword = etSearch.getText().toString().trim();
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getBgmsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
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
        // Only the page number varies between calls. The keyword and the PAGE_SIZE of 16 come from
        // fields.
        presenter.getBgms(mSearchKeyword, pageNum, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // Creates the adapter only once. Every later list change edits mList and then calls a
        // notify method on this adapter.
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

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which also hides this button and runs
                // doSearch with an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed. Returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(MusicSearchActivity.this);
                    doSearch(keyWord);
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
                String keyWord = etSearch.getText().toString().trim();
                // The text is trimmed, so text made only of spaces counts as empty and hides the
                // delete button.
                if (keyWord.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // Every edit starts a new first-page search. For example, typing a and then b
                // sends a request for a and then one for ab.
                doSearch(keyWord);
            }
        });
    }

    /**
     * 执行搜索
     *
     * @param keyWord
     */
    private void doSearch(String keyWord) {
        // Without network the keyword and page stay as they were. The retry button then searches
        // the typed text.
        if (ToolUtils.isOpenNetwork(this)) {
            mSearchKeyword = keyWord;
            // Reopens load-more, which a previous query may have closed by reaching its last page.
            refreshLayout.setNoMoreData(false);
            // Page 1 makes setBgms replace the list rather than append to it.
            currPage = 1;
            getBgmsByPage(currPage);
            llWifi.setVisibility(View.GONE);

        } else {
            llWifi.setVisibility(View.VISIBLE);
        }

    }

     @Override
     public void onItemClick(View view, int pos) {
        int idRes = view.getId();
        switch (idRes) {
            case R.id.rl_body:
                // A tap on the row already bound to the player toggles it according to the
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
                    // The previous row, if any, is moved to state 3 and redrawn before the new
                    // track starts.
                    if (mNowPlayingPos >= 0) {
                        mList.get(mNowPlayingPos).setPlayState(3);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    }
                    // play receives the row's resource URL, and mNowPlayingPos is updated only
                    // after the call.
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
                MusicSearchActivity.this.finish();
                break;
        }
     }

    @Override
    public void setBgms(List<BackgroundMusicEntity> bgms, boolean noMoreData) {
        // This only ever sets the no-more-data flag. doSearch and the retry button are what clear
        // it.
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        // The choice depends on currPage, not on the result. For example, after one load-more
        // currPage is 2, so 16 new items go after the existing 16 through
        // notifyItemRangeInserted(16, 16).
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            // An empty later page leaves the list as it is and only shows a toast.
            if (bgms == null || bgms.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int oldLength = mList.size();
                mList.addAll(bgms);
                mAdapter.notifyItemRangeInserted(oldLength, bgms.size());
            }
        } else {
            mList.clear();
            // Positions in the old list no longer match any row, so the link to the player is
            // dropped.
            mNowPlayingPos = -1;
            if (bgms != null && bgms.size() > 0) {
                mList.addAll(bgms);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }

            mAdapter.notifyDataSetChanged();
            // Scrolls back to the top only when there is something to show.
            if (mList.size() > 0){
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
            // Running playback belongs to a row that is gone, so it is paused. With mNowPlayingPos
            // at -1, the next row tap starts a new track instead of resuming.
            if (AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED) {
                //播放逻辑为暂停
                AudioPlayer.getInstance().pause();
            }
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
        // After a failure, the page number becomes whatever ToolUtils.pageAfterFailedLoad returns
        // for the refresh layout and the requested page.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
