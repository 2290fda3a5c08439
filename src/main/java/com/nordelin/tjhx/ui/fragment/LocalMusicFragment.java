/*
 * Lists local music tracks loaded by the presenter in a RecyclerView that shows an empty-state
 * text when there is nothing to list. Tapping a row plays, pauses or resumes through the shared
 * AudioPlayer singleton, and mNowPlayingPos plus each entity's play state keep the rows in step
 * with the player. The use button either hands the entity to MusicLibraryActivity or returns its
 * path as the activity result, depending on the type passed to newInstance. Playback is paused
 * whenever the fragment pauses or becomes hidden.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.mvp.contract.LocalMusicContract;
import com.nordelin.tjhx.mvp.model.entity.LocalMusicEntity;
import com.nordelin.tjhx.mvp.presenter.LocalMusicPresenter;
import com.nordelin.tjhx.ui.activity.MusicLibraryActivity;
import com.nordelin.tjhx.ui.adapter.LocalMusicListAdapter;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.utils.mediaplay.ManagedMediaPlayer;
import com.nordelin.tjhx.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音乐
 */
public class LocalMusicFragment extends BaseFragment<LocalMusicContract.Presenter> implements LocalMusicContract.View
        , LocalMusicListAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private List<LocalMusicEntity> mList = new ArrayList<>();

    private LocalMusicListAdapter mAdapter;

    /**
     * type 0 选择音乐
     * type 1 音乐库
     */
    private int mType;

    /**
     * 选择音乐页面
     */
    public static final int TYPE_PICKER = 0;
    /**
     * 音乐库页面
     */
    public static final int TYPE_MUSIC_LIBRARY = 1;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * 当前播放的音乐的index
     */
    private int mNowPlayingPos = -1;

    /**
     * Stores the type in the arguments under "type" so it is available again when the fragment is
     * recreated.
     */
    public static LocalMusicFragment newInstance(int type) {
        LocalMusicFragment fragment = new LocalMusicFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_localmusic;
    }

    @Override
    public void initDate() {
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("type", 0);
        }

        initRecyclerview();

        presenter.getLocalMusics();
    }

    private void initRecyclerview() {
        // The adapter is created once and reused if the view is built again, so the list and play
        // states carry over.
        if (mAdapter == null) {
            mAdapter = new LocalMusicListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setEmptyView(tvEmpty);
        // 取消动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public LocalMusicContract.Presenter setPresenter() {
        return new LocalMusicPresenter(this);
    }


    @Override
    public void getLocalMusicsRet(final List<LocalMusicEntity> list) {
        // The list and adapter are changed inside runOnUiThread, so this works whatever thread the
        // presenter calls it from.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Play states as set here: 1 playing, 2 paused, 3 for a track replaced by another. Example:
     * track 2 is playing and track 4 is tapped, so track 2 gets 3, track 4's path is played,
     * mNowPlayingPos becomes 4 and track 4 gets 1.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {

            case R.id.rl_body:

                if (position == mNowPlayingPos) {
                    ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
                    if (status == ManagedMediaPlayer.Status.STARTED) {
                        AudioPlayer.getInstance().pause();
                        mList.get(mNowPlayingPos).setPlayState(2);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    } else {
                        if (status == ManagedMediaPlayer.Status.PAUSED) {
                            AudioPlayer.getInstance().resume();
                            mList.get(mNowPlayingPos).setPlayState(1);
                            mAdapter.notifyItemChanged(mNowPlayingPos);
                        } else {
                            // While the previous source is still preparing, a tap on the same row
                            // only shows a wait message; any other status does nothing.
                            if (status == ManagedMediaPlayer.Status.INITIALIZED) {
                                showMsg("正在准备上一个资源，请稍候");
                            }
                        }
                    }
                } else {
                    if (mNowPlayingPos >= 0) {
                        mList.get(mNowPlayingPos).setPlayState(3);
                        mAdapter.notifyItemChanged(mNowPlayingPos);
                    }
                    AudioPlayer.getInstance().play(mList.get(position).getPath(), false);
                    mNowPlayingPos = position;
                    mList.get(position).setPlayState(1);
                    mAdapter.notifyItemChanged(position);
                }
                break;
            case R.id.tv_use:
                if (mType == TYPE_MUSIC_LIBRARY) {
                    ((MusicLibraryActivity) requireActivity()).useLocalBgm(mList.get(position));
                } else {
                    // Picker mode returns the chosen file path in the "path" extra with RESULT_OK
                    // and closes the activity.
                    requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", mList.get(position).getPath()));
                    requireActivity().finish();
                }
                break;
        }
    }

    /**
     * Does nothing before the adapter exists, and pauses only when the player is actually started
     * and a track from this list was selected.
     */
    public void pausePlaying() {
        if (mAdapter == null) {
            return;
        }
        ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
        if (status == ManagedMediaPlayer.Status.STARTED && mNowPlayingPos >= 0) {
            AudioPlayer.getInstance().pause();
            mList.get(mNowPlayingPos).setPlayState(2);
            mAdapter.notifyItemChanged(mNowPlayingPos);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Worked out before the superclass call so the pause follows the new visibility value.
        boolean needPause = !isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (needPause) {
            // 其它页面，直接暂停播放
            pausePlaying();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and marks the current row as paused.
        pausePlaying();
    }
}
