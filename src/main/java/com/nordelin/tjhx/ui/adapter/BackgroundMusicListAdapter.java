/*
 * Binds background-music entries to RecyclerView rows and can switch one row's play indicator
 * without a full rebind. A full bind sets the title, makes it non-focusable, and wires the row
 * body and the use button to one shared click listener that receives the adapter position. A
 * partial bind reads a string payload of "play", "pause" or "stop". That bind only swaps the
 * play/pause icon, shows or hides the use button, and gives focus to the title or takes it away.
 * Such payloads arrive through notifyItemChanged(position, payload).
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

public class BackgroundMusicListAdapter extends RecyclerView.Adapter<BackgroundMusicListAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference as given; a null list reads as zero rows in getItemCount.
     */
    private List<BackgroundMusicEntity> mList;

    public BackgroundMusicListAdapter(List<BackgroundMusicEntity> list) {
        mList = list;
    }

    /**
     * Read when rows bind, so a listener set after binding only reaches rows bound afterwards.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_music_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this falls back to the full bind; otherwise only the first payload is
        // read, and it is cast to String.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String s = (String) payloads.get(0);
            if (s.equals("play")) {
                setPlayState(holder.ivPlayState, holder.tvUse, true);
                // Play and pause both leave the title focusable and focused; only stop takes focus
                // away, matching the state a full bind leaves behind.
                holder.tvMusicTitle.setFocusable(true);
                holder.tvMusicTitle.setFocusableInTouchMode(true);
                holder.tvMusicTitle.requestFocus();
            } else if (s.equals("pause")) {
                setPlayState(holder.ivPlayState, holder.tvUse, false);
                holder.tvMusicTitle.setFocusable(true);
                holder.tvMusicTitle.setFocusableInTouchMode(true);
                holder.tvMusicTitle.requestFocus();
            } else if (s.equals("stop")) {
                setPlayState(holder.ivPlayState, holder.tvUse, false);
                holder.tvMusicTitle.clearFocus();
                holder.tvMusicTitle.setFocusable(false);
                holder.tvMusicTitle.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * When play is true the pause icon and a visible use button are shown; when false the play
     * icon is shown and the button turns INVISIBLE, so it keeps its space in the row.
     */
    private void setPlayState(ImageView ivPlayState, TextView tvUse, boolean play) {
        ivPlayState.setImageResource(play ? R.mipmap.icon_pause : R.mipmap.icon_play);
        tvUse.setVisibility(play ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvMusicTitle.setText(mList.get(position).bgmSongName);
        // Every full bind resets focus, so a recycled row does not keep the focus of a row that
        // was playing.
        holder.tvMusicTitle.clearFocus();
        holder.tvMusicTitle.setFocusable(false);
        holder.tvMusicTitle.setFocusableInTouchMode(false);
        // The row body and the use button share one listener; the callback tells them apart by the
        // view passed in.
        if (mOnItemClickListener != null) {
            holder.rlBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time rather than captured from bind, so it stays
                    // right after inserts or moves; it is NO_POSITION (-1) while the row is being
                    // removed.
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
