/*
 * Shows the user's uploaded music as a paged, searchable list and lets them rename, delete and add
 * tracks. Lists, renames, deletes and uploads go through the presenter, which reports back through
 * the ...Ret callbacks and getError. New tracks come either from a local music picker or from a
 * video whose audio FFmpeg extracts to an mp3 before upload. currPage, mSearchKeyword and the
 * refresh layout's no-more-data flag decide whether a result replaces the list or is appended to
 * it. The item captured when an edit or delete is sent guards against applying a result to a list
 * that has been reloaded meanwhile.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.MyMusicMgtContract;
import com.nordelin.tjhx.mvp.presenter.MyMusicMgtPresenter;
import com.nordelin.tjhx.ui.adapter.MyMusicMgtAdapter;
import com.nordelin.tjhx.utils.CacheUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.ffmpeg.FFmpegUtil;
import com.nordelin.tjhx.utils.ffmpeg.OnFFmpegHandleListener;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zachary.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyMusicMgtActivity extends BaseActivity<MyMusicMgtContract.Presenter> implements MyMusicMgtContract.View, BaseAdapter.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    private MyMusicMgtAdapter mAdapter;
    /**
     * 1-based page index. Load-more raises it before requesting; refresh and search reset it to 1;
     * getError may roll it back. getMyMusicsRet reads it to choose between append and replace.
     */
    private int currPage = 1;
    /**
     * Null until the first search. Refresh and load-more also send it, so later pages stay
     * filtered by the last keyword.
     */
    private String mSearchKeyword;
    /**
     * The item a rename was sent for. updateMusicInfoRet applies the new name only if the same
     * object is still at the reported position.
     */
    private MusicBean mEditingMusic;
    /**
     * The item a delete was sent for, compared by identity in deleteMyMusicRet before removing
     * anything.
     */
    private MusicBean mDeletingMusic;

    private static final int PAGE_SIZE = 16;
    /**
     * Tells the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_MUSIC = 1;
    private static final int REQUEST_CODE_PICK_VIDEO = 2;

    @Override
    public int gerResId() {
        return R.layout.activity_mymusicmgt;
    }

    @Override
    public void initFragment() {
        // The views are set up before the first request so the result callback finds the adapter
        // ready. Without network, no first load is made and no message is shown here.
        initRefreshLayout();
        initRecyclerview();
        initSearch();

        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            getProjectsByPage(currPage);
        }
    }

    @Override
    public MyMusicMgtContract.Presenter setPresenter() {
        return new MyMusicMgtPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false); //内容不满一页时不能上拉加载

        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(MyMusicMgtActivity.this))  {
                    // Pre-increment: with page 1 shown, this requests page 2 and currPage is
                    // already 2 when the result arrives, so the result is appended.
                    getProjectsByPage(++currPage);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });

        //  下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.checkNetwork(MyMusicMgtActivity.this))  {
                    // Clears the no-more-data flag so load-more works again after an earlier last
                    // page.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                } else {
                    refreshLayout.finishRefresh(false);
                }
            }
        });
    }

    private void getProjectsByPage(int page) {
        presenter.getMyMusics(mSearchKeyword, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // The adapter is created only once, so running this again would reuse the same items and
        // listener.
        if (mAdapter == null) {
            mAdapter = new MyMusicMgtAdapter();
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false); // 解决RecyclerView刷新时的闪烁问题（item刷新默认是删除旧视图重新显示新视图，对于带有动画的刷新显示有影响）
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(llEmpty);
    }

    private void initSearch() {
        // 删除搜索文字
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires afterTextChanged, which runs doSearch(""), so
                // clearing the box reloads the unfiltered list.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        // 回车进行搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text watcher has already searched for the current text, so pressing
                    // search sends the same query again and hides the keyboard.
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(MyMusicMgtActivity.this);
                    doSearch(keyword);
                    return true;
                }
                return false;
            }
        });
        // 监听searchView输入字符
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
                if (keyword.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // Every edit sends a page-1 request right away, one per typed character.
                doSearch(keyword);
            }
        });
    }

    private void doSearch(String keyword) {
        // The keyword is stored even when offline, so the next refresh or load-more uses it.
        mSearchKeyword = keyword;
        if (ToolUtils.checkNetwork(this))  {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_add_music_form_local, R.id.tv_add_music_from_video})
    public void onClick(View view) {
        // Rejected rapid repeat clicks return before any navigation.
        if (ToolUtils.isInvalidClick()) return;
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_add_music_form_local) {
            startActivityForResult(new Intent(this, LocalMusicPickerActivity.class), REQUEST_CODE_PICK_MUSIC);
        } else if (view.getId() == R.id.tv_add_music_from_video){
            // Single-choice video picker with preview. Its result comes back under
            // REQUEST_CODE_PICK_VIDEO with paths in "select_result".
            ImageSelector.videoBuilder()
                    .setSingle(true)
                    .canPreview(true)
                    .start(this, REQUEST_CODE_PICK_VIDEO);
        }
    }

    @Override
    public void getMyMusicsRet(List<MusicBean> list, boolean isLastPage) {
        // Flags the last page before finishing, so load-more stops offering more data.
        if (isLastPage) refreshLayout.setNoMoreData(true);
        // currPage above 1 means a load-more result: it is appended. Page 1 comes from start,
        // refresh or search: it replaces the list and scrolls to the top.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            mAdapter.append(list);
        } else {
            refreshLayout.finishRefresh();
            mAdapter.setItems(list);
            mAdapter.notifyDataSetChanged();
            mAdapter.scrollToTop();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        if (view.getId() == R.id.ll_edit) {
            // The position is captured when the edit button is clicked and read again when the
            // dialog is confirmed. The item at that moment is stored in mEditingMusic for the
            // result check.
            NordelinDialogs.showTextInputV2Dialog(this, mAdapter.getItem(position).getBgmSongName(), "请输入新的音乐名", newName -> {
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    mEditingMusic = mAdapter.getItem(position);
                    presenter.updateMusicInfo(position, mAdapter.getItem(position).getUid(), newName, null);
                }
            });
        } else if (view.getId() == R.id.ll_delete) {
            NordelinDialogs.showConfirmDialog5(this, "是否确认删除", null,null, () -> {
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    // Playback is cleared before the delete request, so the removed row is not
                    // left playing.
                    mAdapter.clearPlay();
                    mDeletingMusic = mAdapter.getItem(position);
                    presenter.deleteMyMusic(position, mAdapter.getItem(position).getUid());
                }
            });
        }
    }

    @Override
    public void uploadMyMusicRet() {
        showMsg("上传成功");
        // Reloads page 1 with the current keyword so the uploaded track shows up.
        doSearch(mSearchKeyword);
    }

    @Override
    public void updateMusicInfoRet(int position, String newName) {
        MusicBean musicBean = mAdapter.getItem(position);
        // The item may be gone or replaced if the list was reloaded while the request was
        // running. Then nothing is updated and no message is shown.
        if (musicBean != null && musicBean == mEditingMusic) {
            musicBean.setBgmSongName(newName);
            mAdapter.notifyItemChanged(position);
            showMsg("修改成功");
        }
    }

    @Override
    public void deleteMyMusicRet(int position) {
        // Removes the row only if the deleted item is still at that position. The success message
        // is shown either way.
        if (mAdapter.getItem(position) == mDeletingMusic) mAdapter.removeItem(position);
        showMsg("删除成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_MUSIC && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // The local picker returns one file path under "path". A null or empty path is ignored
            // without a message.
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.uploadMyMusic(file);
                } else {
                    showMsg("文件不存在");
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_VIDEO && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            ArrayList<String> searchImages = data.getStringArrayListExtra("select_result");
            if (searchImages != null && searchImages.size() > 0) {
                // The loading dialog opens before the file check. Each failure branch below closes
                // it with cancelDialog2.
                ToolUtils.showLoadingCanCancel(MyMusicMgtActivity.this);

                File videoFile = new File(searchImages.get(0));
                if (videoFile.exists() && videoFile.isFile()) {
                    // 去掉扩展名，文件名无扩展名时保留原名
                    int dotIndex = videoFile.getName().lastIndexOf(".");
                    String fileName = dotIndex >= 0 ? videoFile.getName().substring(0, dotIndex) : videoFile.getName();
                    // Truncation happens before spaces are removed, so the name can end up shorter
                    // than 30 characters. Example: "My Holiday Clip.mp4" becomes "My Holiday
                    // Clip", then "MyHolidayClip", giving <extract dir>/MyHolidayClip.mp3.
                    if (fileName.length() > 30) fileName = fileName.substring(0, 30);
                    fileName = fileName.replace(" ", "");
                    String destPath = CacheUtils.getMusicExtractDirPath() + File.separator + fileName + ".mp3";
                    FFmpegUtil.extractAudio(searchImages.get(0), destPath, new OnFFmpegHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, String msg) {
                            // Result 0 counts as success, but the output file must also exist
                            // before it is uploaded.
                            if (result == 0) {
                                File distFile = new File(destPath);
                                if (distFile.exists()) {
                                    presenter.uploadMyMusic(distFile);
                                } else {
                                    ToolUtils.cancelDialog2();
                                    showMsg("文件不存在");
                                }
                            } else {
                                ToolUtils.cancelDialog2();
                                showMsg("提取失败");
                            }
                        }
                    });
                } else {
                    ToolUtils.cancelDialog2();
                    showMsg("文件不存在");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the adapter. The null check covers a pause before the adapter exists.
        if (mAdapter != null) mAdapter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared AudioPlayer instance when this screen is destroyed.
        AudioPlayer.getInstance().release();
    }

    @Override
    public void getError(Throwable throwable) {
        // The helper decides which page to keep after a failed load, using the refresh layout and
        // the page that was just requested.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
