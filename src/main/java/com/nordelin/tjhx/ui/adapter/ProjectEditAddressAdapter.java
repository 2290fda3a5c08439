/*
 * Shows AMap PoiItem search results, with the title on one line and the snippet on the next. A tap
 * reports the row's adapter position to a listener set through setOnItemClickListener, and the
 * caller resolves the PoiItem from its own list. The adapter keeps no selection and never changes
 * the list.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * 地址搜索结果，点击选择
 */
public class ProjectEditAddressAdapter extends RecyclerView.Adapter<ProjectEditAddressAdapter.ViewHolder> {

    private List<PoiItem> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ProjectEditAddressAdapter(List<PoiItem> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_edit_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvAddress.setText(bean.getSnippet());
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, and a negative value (no position yet) is dropped.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }
}
