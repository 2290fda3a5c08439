/*
 * Shows a list of users as rows with avatar, name, a works/fans summary and a follow icon that
 * depends on follow status. The adapter reads the list it was given at construction; the caller
 * owns that list and must notify the adapter after changing it. Clicks on the follow icon, the
 * mutual-follow icon or the whole row all go to one listener, which gets the clicked view to tell
 * them apart. That listener must be set before rows are bound, because binding is the only place
 * clicks are wired.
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
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind, so edits to the caller's list show only after a
     * notify call.
     */
    private List<FollowBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public FollowListAdapter(List<FollowBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvUsername.setText(mList.get(position).getName());
        String fansNum;
        // Counts of 10000 and up are shown in units of 万 with one decimal, e.g. 12345
        // becomes "1.2万". Smaller counts print as plain integers.
        if(mList.get(position).getFansNum()>=10000){
            fansNum =  String.format(Locale.CHINA,"%.1f万",mList.get(position).getFansNum()/10000f);
        }else {
            fansNum = String.valueOf(mList.get(position).getFansNum());
        }
        holder.tvInfo.setText(String.format(Locale.CHINA,"作品·%d丨粉丝 %s",mList.get(position).getWorksNum(),fansNum));
        // Status 0 shows the follow icon unselected, 1 shows it selected, and 2 swaps in the
        // mutual-follow icon. Any other value changes nothing, so a recycled row keeps the icons
        // of whatever it showed before.
        switch (mList.get(position).getFollowStatus()){
            case 0:
                holder.ivFollowEachOther.setVisibility(View.GONE);
                holder.ivFollow.setVisibility(View.VISIBLE);
                holder.ivFollow.setSelected(false);
                break;
            case 1:
                holder.ivFollowEachOther.setVisibility(View.GONE);
                holder.ivFollow.setVisibility(View.VISIBLE);
                holder.ivFollow.setSelected(true);
                break;
            case 2:
                holder.ivFollow.setVisibility(View.GONE);
                holder.ivFollowEachOther.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.application,mList.get(position).getAvatarUrl(),holder.ivAvatar,R.mipmap.icon_user,R.mipmap.icon_user);
        // Rows bound before a listener is set stay without click handlers until they are rebound.
        // The position is read with getAdapterPosition at click time, so it follows moves that
        // happened after binding.
        if(mOnItemClickListener!=null){
            holder.ivFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view,holder.getAdapterPosition());
                }
            });
            holder.ivFollowEachOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view,holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view,holder.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvInfo;
        ImageView ivFollow;
        ImageView ivFollowEachOther;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvInfo = itemView.findViewById(R.id.tv_info);
            ivFollow = itemView.findViewById(R.id.iv_follow);
            ivFollowEachOther = itemView.findViewById(R.id.iv_follow_each_other);
        }
    }

    /**
     * The view argument is the follow icon, the mutual-follow icon or the row itself, depending on
     * which was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
