/*
 * Shows SliceModelBean entries in a RecyclerView as rows of model name, creation time and address
 * from item_authorize_to_view_pc. An optional listener receives the tapped row's position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.SliceModelBean;

import java.util.List;

public class AuthorizeToViewPCAdapter extends RecyclerView.Adapter<AuthorizeToViewPCAdapter.ViewHolder> {
    private List<SliceModelBean> mList;
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }
    public AuthorizeToViewPCAdapter(List<SliceModelBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_authorize_to_view_pc, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvTime.setText(mList.get(position).getCreateTime());
        // The address is passed straight to setText, with no null replacement.
        holder.tvAddress.setText(mList.get(position).getModelAddress());

        // The listener is checked at bind time, so rows bound before setOnItemClickListener is
        // called get no click handler until they are rebound.
        if (mOnItemClickListener != null) {
            // getLayoutPosition is read when the tap happens, not at bind time, so the position
            // stays current after the list shifts.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(holder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProjectName;
        TextView tvTime;
        TextView tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
