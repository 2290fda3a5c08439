/*
 * Lists takers, each row with avatar, name, contact and a confirm button. Rows only display bean
 * fields. The one action is the confirm tap, which is reported with the row's current position to
 * the OnItemClickListener set before binding.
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
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class TeamTakersAdapter extends RecyclerView.Adapter<TeamTakersAdapter.ViewHolder> {
    private List<TakerBean> mList;
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * Uses the caller's list directly; later changes to that list show only after the RecyclerView
     * is notified.
     */
    public TeamTakersAdapter(List<TakerBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, which keeps the row's XML size without
        // attaching it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_takers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //头像
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        //昵称
        holder.tvName.setText(mList.get(position).getTakerName());
        //电话
        holder.tvContact.setText(mList.get(position).getTakerContact());
        //确认按钮点击
        if(mOnItemClickListener != null) {
            // The position is read when tapped, so a reused holder reports the taker it now shows.
            // Only the confirm view has a listener; the avatar and name do not.
            holder.tvConfirm.setOnClickListener((v)->{
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
    /**
     * Caches the four views, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName, tvContact, tvConfirm;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContact = itemView.findViewById(R.id.tv_contact);
            tvConfirm = itemView.findViewById(R.id.tv_confirm);
        }
    }
}
