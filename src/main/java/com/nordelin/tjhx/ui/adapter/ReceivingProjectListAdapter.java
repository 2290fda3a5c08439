/*
 * Shows received projects as cards with cover, goods name, price, sender avatar and sender name,
 * and reports a tap on a card by adapter position. Each bind reads one ReceivingProjectBean and
 * fills the views that ViewHolder looked up once at creation. The listener is set after
 * construction and read at tap time, so it can be set or replaced at any point before a tap.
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
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 收片列表，点击查看详情
 */
public class ReceivingProjectListAdapter extends RecyclerView.Adapter<ReceivingProjectListAdapter.ViewHolder> {

    private List<ReceivingProjectBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onProjectsItemClick(int position);
    }

    public ReceivingProjectListAdapter(List<ReceivingProjectBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receiving_projects, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReceivingProjectBean bean = mList.get(position);
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getCoverUrl(), holder.ivCover);
        holder.tvTitle.setText(bean.getGoodsName());
        // Prefixes the yuan sign to whatever getSellingPrice returns: 99.5 shows as "￥99.5".
        holder.tvPrice.setText(String.format(Locale.CHINA, "￥%s", bean.getSellingPrice()));
        // The avatar loader is given the same user icon for both of its drawable arguments.
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        holder.tvName.setText(bean.getFromName());
        // Listener and position are both checked at tap time; -1 means the row is not laid out,
        // and the tap is dropped.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onProjectsItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvPrice;
        ImageView ivAvatar;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
