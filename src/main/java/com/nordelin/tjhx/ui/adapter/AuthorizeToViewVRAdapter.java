/*
 * Shows ProjectShowBean projects in a RecyclerView using item_authorize_to_view_vr. Each row has a
 * cover image loaded through GlideUtils with the application context, the model name, creation
 * time and address. It also has a divider that only rows after the first show. An optional
 * listener receives the adapter position of a tapped row.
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
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class AuthorizeToViewVRAdapter extends RecyclerView.Adapter<AuthorizeToViewVRAdapter.ViewHolder> {
    private List<ProjectShowBean> mList;

    public AuthorizeToViewVRAdapter(List<ProjectShowBean> mList) {
        this.mList = mList;
    }

    /**
     * item点击事件
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_authorize_to_view_vr, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the application context rather than the parent's context.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getCoverUrl(), holder.ivCover);
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvTime.setText(mList.get(position).getCreateTime());
        // A null address is shown as an empty string.
        holder.tvAddress.setText(mList.get(position).getAddress() == null ? "" : mList.get(position).getAddress());
        // Position 0 hides the divider and every later row shows it. Both cases are set explicitly
        // so recycled holders are reset.
        holder.boundary.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        if (mOnItemClickListener != null) {
            // getAdapterPosition is read at tap time. RecyclerView returns NO_POSITION (-1) if the
            // item has been removed and the layout hasn't caught up yet.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList == null ? 0 : mList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvProjectName;
        TextView tvTime;
        TextView tvAddress;
        View boundary;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
            boundary = itemView.findViewById(R.id.boundary);
        }
    }
}
