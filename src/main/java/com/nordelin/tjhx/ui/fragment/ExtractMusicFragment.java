/*
 * Lists audio tracks already extracted from videos, lets the user preview them one at a time, and
 * hands a chosen track to the hosting MusicLibraryActivity as background music. It can also
 * extract a new track from a video the user picks. initDate builds the list and asks the presenter
 * for the stored tracks, which arrive in getExtractedMusicsRet. The extract button opens a
 * single-video picker; its result reaches onActivityResult, where FFmpegUtil writes an mp3 into
 * the extraction cache directory and a successful run triggers the same reload. Playback goes
 * through the shared AudioPlayer singleton, and mNowPlayingPos ties the player's state to one row
 * of mList, so every pause or resume also updates that row's play state and redraws it.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.mvp.contract.ExtractMusicContract;
import com.nordelin.tjhx.mvp.model.entity.LocalMusicEntity;
import com.nordelin.tjhx.mvp.presenter.ExtractMusicPresenter;
import com.nordelin.tjhx.ui.activity.MusicLibraryActivity;
import com.nordelin.tjhx.ui.adapter.LocalMusicListAdapter;
import com.nordelin.tjhx.utils.CacheUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.ffmpeg.FFmpegUtil;
import com.nordelin.tjhx.utils.ffmpeg.OnFFmpegHandleListener;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.utils.mediaplay.ManagedMediaPlayer;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.zachary.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExtractMusicFragment extends BaseFragment<ExtractMusicContract.Presenter> implements
        ExtractMusicContract.View, LocalMusicListAdapter.OnItemClickListener {

    /**
     * Request code for the video picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE_GET_VIDEO = 1;

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Backing list for the adapter; the positions the adapter reports in onItemClick index
     * straight into it.
     */
    private List<LocalMusicEntity> mList = new ArrayList<>();
    private LocalMusicListAdapter mAdapter;

    /**
     * Position of the row last started for preview, or -1 while nothing has been played since this
     * fragment was created.
     */
    private int mNowPlayingPos = -1;

    @Override
    public void initDate() {
        initRecyclerview();
        ToolUtils.showLoadingCanCancel(getContext());
        presenter.getExtractedMusics();
    }

    private void initRecyclerview() {
        // The adapter is created only once, so a repeated initDate reuses it and its click
        // listener while still rebinding the RecyclerView.
        if (mAdapter == null) {
            mAdapter = new LocalMusicListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        // With the empty view attached, tvEmpty is shown instead of the list while mList has no
        // rows.
        mRecyclerView.setEmptyView(tvEmpty);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_extract})
    public void onClick(View view) {
        switch (view.getId()) {
            // The picker's answer comes back through onActivityResult under
            // REQUEST_CODE_GET_VIDEO.
            case R.id.tv_extract:
                //  打开视频选择界面
                ImageSelector.videoBuilder()
                        .setSingle(true)   // 单选
                        .canPreview(true)
                        .start(this, REQUEST_CODE_GET_VIDEO);  // 打开选择器
                break;
        }
    }


    @Override
    public ExtractMusicContract.Presenter setPresenter() {
        return new ExtractMusicPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extractmusic;
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void getError(Throwable msg) {

    }

    @Override
    public void onItemClick(View v, int pos) {
        switch (v.getId()) {
            case R.id.rl_body:
//                播放/暂停
                if (pos == mNowPlayingPos) {  //  对正在播放的进行 暂停/播放 操作
                    // Tapping the current row acts on the player's status. STARTED pauses and
                    // marks the row 2, PAUSED resumes and marks it 1, and INITIALIZED only shows a
                    // message and changes nothing. Any other status falls through without action.
                    ManagedMediaPlayer.Status s = AudioPlayer.getInstance().getStatus();
                    if (s == ManagedMediaPlayer.Status.STARTED) {
                        AudioPlayer.getInstance().pause();
                        mList.get(mNowPlayingPos).setPlayState(2);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    } else if (s == ManagedMediaPlayer.Status.PAUSED) {
                        AudioPlayer.getInstance().resume();
                        mList.get(mNowPlayingPos).setPlayState(1);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    } else if (s == ManagedMediaPlayer.Status.INITIALIZED) {
                        showMsg("\u6b63\u5728\u51c6\u5907\u4e0a\u4e00\u4e2a\u8d44\u6e90\uff0c\u8bf7\u7a0d\u5019");
                        return;
                    }
                } else {
                    /**
                     * 原来有正在播放的条目，需要还原播放前的状态
                     */
                    if (mNowPlayingPos >= 0) {
                        // The previously playing row is reset to state 3 before the new one
                        // starts. For example, with row 0 playing and row 4 tapped, row 0 becomes
                        // 3 and row 4 becomes 1.
                        mList.get(mNowPlayingPos).setPlayState(3);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    }
                    /**
                     * 播放当前的预览音频
                     */
                    AudioPlayer.getInstance().play(mList.get(pos).getPath(), false);

                    // mNowPlayingPos moves only after the old row has been reset, so the reset
                    // above still addresses the old row.
                    mNowPlayingPos = pos;
                    mList.get(mNowPlayingPos).setPlayState(1);
                    mAdapter.notifyItemChanged(mNowPlayingPos);
                }

                break;
            case R.id.tv_use:
//                使用所选的本地音乐作为背景音乐
                ((MusicLibraryActivity) requireActivity()).useLocalBgm(mList.get(pos));
                break;
        }
    }

    /**
     * 暂停音乐播放
     */
    public void pausePlaying() {
        // mAdapter is only set in initRecyclerview, so this guard skips the work when
        // setUserVisibleHint arrives before initDate has run.
        if (mAdapter != null) {
            ManagedMediaPlayer.Status s = AudioPlayer.getInstance().getStatus();
            // Only a STARTED player with a known row is paused; a player that is still preparing
            // or already paused is left alone.
            if (s == ManagedMediaPlayer.Status.STARTED && mNowPlayingPos >= 0) {
                AudioPlayer.getInstance().pause();
                mList.get(mNowPlayingPos).setPlayState(2);
                mAdapter.notifyItemChanged(mNowPlayingPos);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes hidden, for example in a pager that moves to another page,
        // preview is paused just as in onPause.
        if (!isVisibleToUser) {
            pausePlaying();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlaying();
    }

    @Override
    public void getExtractedMusicsRet(List<LocalMusicEntity> list) {
        // The list is cleared and refilled in place so mList stays the object passed to the
        // adapter's constructor; then every row is redrawn.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted pick from this picker with result data is handled; a cancelled pick or
        // any other request code does nothing.
        if (requestCode == REQUEST_CODE_GET_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            final ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            // Only the first path is used, to match the single-selection picker.
            if (resultList != null && resultList.size() > 0) {
                ToolUtils.showLoadingCanCancel(getContext());
                File f = new File(resultList.get(0));
                if (f.exists() && f.isFile()) {
                    // The output name is the video's file name with its last extension replaced by
                    // .mp3. For example, clip.mp4 gives clip.mp3, a.b.mp4 gives a.b.mp3, and a
                    // name without a dot such as video gives video.mp3.
                    String target = CacheUtils.getMusicExtractDirPath() + File.separator +
                            f.getName().substring(0, f.getName().lastIndexOf(".") >= 0 ? f.getName().lastIndexOf(".") : f.getName().length()) + ".mp3";
                    FFmpegUtil.extractAudio(resultList.get(0), target, new OnFFmpegHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            // A result code of 0 counts as success and reloads the list through
                            // the presenter. Any other code closes the loading dialog and shows a
                            // failure message.
                            if (resultCode == 0) {
//                              重新加载已提取的音乐列表
                                presenter.getExtractedMusics();
                            } else {
                                ToolUtils.cancelDialog2();
                                showMsg("\u63d0\u53d6\u5931\u8d25");
                            }
                        }
                    });
                }
            }
        }
    }
}
