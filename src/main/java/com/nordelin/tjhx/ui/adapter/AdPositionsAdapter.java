/*
 * Shows ad positions with their name and weekly price, and toggles each one on tap. The checked
 * state is stored on the AdPositionBean itself, so the adapter's list is the only record of what
 * is chosen, and rebinding restores the selected look. After each toggle the optional listener
 * receives the position and its new state.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;

import java.util.List;
import java.util.Locale;

/**
 * 可选广告位置，多选
 */
public class AdPositionsAdapter extends RecyclerView.Adapter<AdPositionsAdapter.ViewHolder> {

    private List<AdPositionBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isSelected);
    }

    public AdPositionsAdapter(List<AdPositionBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_positions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdPositionBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // Locale.CHINA keeps the decimal point fixed; a charge of 12.5 shows as "12.50元/周".
        holder.tvPrice.setText(String.format(Locale.CHINA, "%.2f元/周", bean.getCharge()));
        holder.itemView.setSelected(bean.isChecked());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // The position is read at click time because the bound position may be stale. A
            // negative value means the holder is no longer attached to an item, and the tap is
            // ignored.
            if (pos < 0) return;
            AdPositionBean item = mList.get(pos);
            boolean isSelected = !item.isChecked();
            item.setChecked(isSelected);
            holder.itemView.setSelected(isSelected);
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(pos, isSelected);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
