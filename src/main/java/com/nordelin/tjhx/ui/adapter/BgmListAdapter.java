/*
 * Binds background-music entries to RecyclerView rows, drawing each row's play state from the
 * entity rather than from change payloads. onBindViewHolder reads getPlayState. A value of 1
 * selects the play-state image, shows the use button and focuses the title. A value of 2 clears
 * the selection and hides the button but still focuses the title. Any other value clears
 * everything and makes the title unfocusable. Changing a row's state therefore means updating its
 * entity and notifying that position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import java.util.List;

public class BgmListAdapter extends RecyclerView.Adapter<BgmListAdapter.ViewHolder> {
    /**
     * Keeps the caller's list reference; null counts as zero rows.
     */
    private List<BackgroundMusicEntity> mList;

    public BgmListAdapter(List<BackgroundMusicEntity> list) {
        mList = list;
    }

    /**
     * Captured when rows bind; a listener set later only reaches rows bound after it.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMusicTitle, tvMusicTime;
        TextView tvUse;
        RelativeLayout rlBody;
        ImageView ivPlayState;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMusicTitle = itemView.findViewById(R.id.tv_music_title);
            tvMusicTime = itemView.findViewById(R.id.tv_music_time);
            tvUse = itemView.findViewById(R.id.tv_use);
            rlBody = itemView.findViewById(R.id.rl_body);
            ivPlayState = itemView.findViewById(R.id.iv_play_state);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bgms, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvMusicTitle.setText(mList.get(position).bgmSongName);
        // Each state sets the icon, the button and the focus, so a recycled row always ends in its
        // current entity's state.
        switch (mList.get(position).getPlayState()) {
            case 1:
                // The icon follows the view's selected state; no image resource is set here.
                holder.ivPlayState.setSelected(true);
                holder.tvUse.setVisibility(View.VISIBLE);
                holder.tvMusicTitle.setFocusable(true);
                holder.tvMusicTitle.setFocusableInTouchMode(true);
                holder.tvMusicTitle.requestFocus();
                break;
            case 2:
                holder.ivPlayState.setSelected(false);
                // GONE, unlike INVISIBLE, lets the row reclaim the button's space.
                holder.tvUse.setVisibility(View.GONE);
                holder.tvMusicTitle.setFocusable(true);
                holder.tvMusicTitle.setFocusableInTouchMode(true);
                holder.tvMusicTitle.requestFocus();
                break;
            // Any value other than 1 or 2, such as 0 or a negative number, is treated as stopped.
            default:
                holder.ivPlayState.setSelected(false);
                holder.tvUse.setVisibility(View.GONE);
                holder.tvMusicTitle.clearFocus();
                holder.tvMusicTitle.setFocusable(false);
                holder.tvMusicTitle.setFocusableInTouchMode(false);
                break;
        }
        // The row body and the use button report through one listener; the view argument tells
        // which one was tapped.
        if (mOnItemClickListener != null) {
            holder.rlBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time so it reflects moves; it is -1 (NO_POSITION)
                    // while the row is being removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });

            holder.tvUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


}
