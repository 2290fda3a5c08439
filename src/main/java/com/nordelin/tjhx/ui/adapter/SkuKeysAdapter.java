/*
 * Shows option names with a check indicator and toggles each tapped name in and out of the
 * caller's checked list. Both lists are held by reference, so the caller's checked list changes
 * directly. An optional listener is told, without arguments, after each toggle.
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

import java.util.List;

/**
 * SKU 选项适配器
 */
public class SkuKeysAdapter extends RecyclerView.Adapter<SkuKeysAdapter.ViewHolder> {

    private List<String> mList;
    /**
     * Membership is tested with contains and changed with add/remove, so matching is by string
     * equality and remove drops the first equal entry only.
     */
    private List<String> mCheckedList;
    private OnCheckedChangedListener mListener;

    private LayoutInflater mLayoutInflater;


    public SkuKeysAdapter(List<String> list, List<String> checkedList) {
        mList = list;
        mCheckedList = checkedList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.item_sku_keys, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position));
        // Check state is rebuilt from mCheckedList on every bind, so recycled rows show the right
        // state.
        holder.ivCheck.setSelected(mCheckedList.contains(mList.get(position)));
        holder.itemView.setOnClickListener(v -> {
            // Reads the name at the click-time layout position rather than the bind-time one.
            String s = mList.get(holder.getLayoutPosition());
            if (mCheckedList.contains(s)) {
                // The indicator is updated directly without notifying the adapter, since only this
                // row changes.
                holder.ivCheck.setSelected(false);
                mCheckedList.remove(s);
            } else {
                holder.ivCheck.setSelected(true);
                mCheckedList.add(s);
            }
            // The listener is optional; with none set the toggle still updates mCheckedList.
            if (mListener != null) mListener.onCheckedChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null name list yields no rows.
        return mList == null ? 0 : mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }


    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged();
    }
}
