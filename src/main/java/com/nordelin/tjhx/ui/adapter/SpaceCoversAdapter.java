/*
 * Shows one cover image per bean, loaded through GlideUtils with the application context, and
 * reports taps by position. Click handlers are attached only while binding and only if a listener
 * is already set, so the listener must be set before rows are bound.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 空间封面适配器
 */
public class SpaceCoversAdapter extends RecyclerView.Adapter<SpaceCoversAdapter.ViewHolder> {

    private List<SpaceCoverBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public SpaceCoversAdapter(List<SpaceCoverBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_covers,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the application context instead of the row view's context to load the cover's
        // picture URL.
        GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(),mList.get(position).getPicUrl(),holder.ivImage);
        if (mOnItemClickListener != null) {
            // The position is captured at bind time, so a tap reports the index from the row's
            // last bind.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mList==null?0:mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick( int position);
    }
}
