/*
 * Lists local music entries and shows each entry's play state. onBindViewHolder sets the title and
 * switches on the entry's play state. State 1 selects the play icon and shows the use button, 2
 * shows the paused look, and any other value resets the row to idle. In states 1 and 2 the title
 * becomes focusable and requests focus, while idle rows drop focus. Clicks on the row body and on
 * the use button both reach one listener, together with the clicked view.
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
import com.nordelin.tjhx.mvp.model.entity.LocalMusicEntity;

import java.util.List;

/**
 * 本地音乐列表适配器
 */
public class LocalMusicListAdapter extends RecyclerView.Adapter<LocalMusicListAdapter.ViewHolder> {


    private List<LocalMusicEntity> mList;

    public LocalMusicListAdapter(List<LocalMusicEntity> list) {
        mList = list;
    }

    /**
     * Set through setOnItemClickListener; while it is null, bound rows get no click handlers.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bgms, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvMusicTitle.setText(mList.get(position).getName());
        // Every branch sets the icon selection, the use-button visibility and the title focus,
        // because holders are recycled and would otherwise keep the previous row's look.
        switch (mList.get(position).getPlayState()) {
            //播放中
            case 1:
                holder.ivPlayState.setSelected(true);
                holder.tvUse.setVisibility(View.VISIBLE);
                // Focusability must be turned on before requestFocus, or the request is refused.
                holder.tvMusicTitle.setFocusable(true);
                holder.tvMusicTitle.setFocusableInTouchMode(true);
                holder.tvMusicTitle.requestFocus();
                break;
            //暂停
            case 2:
             holder.ivPlayState.setSelected(false);
                holder.tvUse.setVisibility(View.GONE);
                holder.tvMusicTitle.setFocusable(true);
                holder.tvMusicTitle.setFocusableInTouchMode(true);
                holder.tvMusicTitle.requestFocus();
                break;
            // Any other state, for example 0, gives the idle look. clearFocus runs before
            // focusability is turned off, so a recycled row that held focus releases it.
            default:
               holder.ivPlayState.setSelected(false);
                holder.tvUse.setVisibility(View.GONE);
                holder.tvMusicTitle.clearFocus();
                holder.tvMusicTitle.setFocusable(false);
                holder.tvMusicTitle.setFocusableInTouchMode(false);
                break;

        }

        // Both handlers pass the clicked view, so the listener can tell a body click (rlBody) from
        // a use click (tvUse).
        if (mOnItemClickListener != null) {
            holder.rlBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after items move.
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
        // A null list counts as empty, so no row is bound until a list is supplied.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMusicTitle;
        TextView tvMusicTime;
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
