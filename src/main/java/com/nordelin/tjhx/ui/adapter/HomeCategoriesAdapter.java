/*
 * Shows home-page categories in a RecyclerView, each cell with a name and an image. Clicks are
 * reported by adapter position to an optional listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 首页分类
 */
public class HomeCategoriesAdapter extends RecyclerView.Adapter<HomeCategoriesAdapter.ViewHolder> {

    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<CategoryEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onCategoriesItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeCategoriesAdapter(List<CategoryEntity> mList) {
        this.mList = mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBg;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_bg);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_categories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image goes through GlideUtils.loadImageViewNoCache using the application context
        // rather than the parent's.
        holder.tvTitle.setText(mList.get(position).getName());
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getPicUrl(), holder.ivBg);
        // The click listener is attached only if one is registered at bind time, so a listener set
        // later reaches only rows bound after that. A listener attached earlier stays on a
        // recycled view that is rebound while none is set.
        if (mOnItemClickListener != null) {
            // getAdapterPosition is read at click time, so the reported index follows the item if
            // it has moved since binding.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onCategoriesItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null? 0:mList.size();
    }
}
