/*
 * Shows a thumbnail image for each poster in a RecyclerView. The image is loaded through
 * GlideUtils from the poster's thumbnail URL. The listener is set later through
 * setOnItemClickListener, and taps before that are ignored. A tap reports the row's current
 * adapter position, and the caller looks the poster up in its own list.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.PosterBean;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 海报模板列表，点击生成海报
 */
public class PosterListAdapter extends RecyclerView.Adapter<PosterListAdapter.ViewHolder> {

    private List<PosterBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PosterListAdapter(List<PosterBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PosterBean bean = mList.get(position);
        // The load uses the application context from SealsApplication rather than the row's
        // context, and it runs again on every bind of a recycled holder.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getThumbUrl(), holder.ivPoster);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, and a negative value (no position yet) is dropped.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPoster;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPoster = (ImageView) itemView.findViewById(R.id.iv_poster);
        }
    }
}
