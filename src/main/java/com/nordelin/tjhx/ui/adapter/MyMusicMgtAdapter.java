package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.utils.mediaplay.ManagedMediaPlayer;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Only one track plays at a time through the shared AudioPlayer singleton. playingItem is the
 * track that owns that playback, or null when nothing is playing. It is the item, not its row,
 * since a row is rebound to other tracks as the list scrolls.
 */
public class MyMusicMgtAdapter extends BaseAdapter<MusicBean, MyMusicMgtAdapter.ViewHolder> {

    private MusicBean playingItem;

    @NonNull
    @Override
    protected ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    /**
     * Pauses only when the player is actually STARTED, then marks the track as state 2 (paused) so
     * its row's icon matches.
     */
    public void onPause() {
        if (playingItem != null && AudioPlayer.getInstance().getStatus() == ManagedMediaPlayer.Status.STARTED) {
            AudioPlayer.getInstance().pause();
            playingItem.setPlayState(2);
            notifyDataSetChanged();
        }
    }

    /**
     * Stops playback, shows the track as idle (3 falls to the default branch), and drops the
     * reference so the next tap starts fresh.
     */
    public void clearPlay() {
        if (playingItem != null) {
            AudioPlayer.getInstance().stop();
            playingItem.setPlayState(3);
            notifyDataSetChanged();
            playingItem = null;
        }
    }

    @Override
    protected int getResId() {
        return R.layout.item_my_music_mgt;
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {

        @BindView(R.id.iv_play_state)
        ImageView ivPlayState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * Edit and delete taps both go to one listener with the row's layout position. The caller
         * tells them apart by the view id.
         */
        @OnClick({R.id.ll_edit, R.id.ll_delete})
        void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getLayoutPosition());
            }
        }

        protected ViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        protected void setData(int position) {
            MusicBean item = getItem(position);
            tvName.setText(item.getBgmSongName());
            tvTime.setText(item.getCreateTime());
            // Play state is stored on the bean, so a row bound again after scrolling gets back its
            // playing or paused look.
            setPlayState(item.getPlayState());

            itemView.setOnClickListener(view -> {
                // Tapping the track that owns playback switches between pause and resume. While the
                // player is still INITIALIZED, the tap only shows a toast.
                if (playingItem == item) {
                    ManagedMediaPlayer.Status status = AudioPlayer.getInstance().getStatus();
                    if (status == ManagedMediaPlayer.Status.STARTED) {
                        AudioPlayer.getInstance().pause();
                        setPlayState(2);
                    } else if (status == ManagedMediaPlayer.Status.PAUSED) {
                        AudioPlayer.getInstance().resume();
                        setPlayState(1);
                    } else if (status == ManagedMediaPlayer.Status.INITIALIZED) {
                        ToastUtils.showShort("正在准备上一个资源，请稍候");
                    }
                } else {
                    // Switching tracks first shows the old track as idle, then starts the new URL and
                    // takes ownership.
                    if (playingItem != null) {
                        playingItem.setPlayState(3);
                        notifyDataSetChanged();
                    }
                    AudioPlayer.getInstance().play(item.getBgmResourceUrl());
                    playingItem = item;
                    setPlayState(1);
                }
            });
        }

        /**
         * 1 means playing and 2 means paused. Any other value means idle. The name keeps focus
         * only in states 1 and 2.
         */
        private void setPlayState(int state) {
            // The state is written back to the bean at the current layout position, so it outlives
            // view recycling.
            getItem(getLayoutPosition()).setPlayState(state);
            switch (state) {
                case 1://播放中
                    ivPlayState.setSelected(true);
                    tvName.setFocusable(true);
                    tvName.setFocusableInTouchMode(true);
                    tvName.requestFocus();
                    break;

                case 2://暂停
                    ivPlayState.setSelected(false);
                    tvName.setFocusable(true);
                    tvName.setFocusableInTouchMode(true);
                    tvName.requestFocus();
                    break;

                default:
                    ivPlayState.setSelected(false);
                    tvName.clearFocus();
                    tvName.setFocusable(false);
                    tvName.setFocusableInTouchMode(false);
                    break;
            }
        }
    }

}
