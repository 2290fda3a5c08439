/*
 * Lists "started following you" notices and can append one trailing "more history" row after them.
 * showMoreHistoryButton toggles that row and tells RecyclerView about it. getItemViewType and
 * getItemCount both count that row at index mList.size(), so the three must stay in step. Binding
 * wires taps either to onItemClick with the notice's position or to onMoreHistoryClick.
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
import com.nordelin.tjhx.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class FollowedMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_MORE_HISTORY is returned only for the extra trailing row; every other row is
     * TYPE_NORMAL.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MORE_HISTORY = 2;
    /**
     * While true, one row is added after the last notice.
     */
    private boolean showMoreHistoryButton = false;
    private List<PushBean<ExtrasFollowed>> mList;
    private OnItemClickListener mOnItemClickListener;

    public FollowedMsgListAdapter(List<PushBean<ExtrasFollowed>> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * Turning the button on or off announces one row inserted or removed at index mList.size(),
     * the slot getItemViewType reserves for it; a call that changes nothing announces nothing.
     * The list must be non-null here.
     */
    public void showMoreHistoryButton(boolean b){
        if(showMoreHistoryButton == b) return;
        showMoreHistoryButton = b;
        if(b){
            notifyItemInserted(mList.size());
        }else{
            notifyItemRemoved(mList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 notices and the button on, positions 0 to 2 are notices and position 3
        // is the button row.
        return showMoreHistoryButton && position == mList.size() ? TYPE_MORE_HISTORY : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unknown view type falls through to the notice layout.
        switch (viewType){
            case TYPE_NORMAL:
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followedmsg,parent,false);
                return new ViewHolder(view);
            case TYPE_MORE_HISTORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_morehistory,parent,false);
                return new MoreHistoryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row kind is chosen from the holder's class, which onCreateViewHolder set from the
        // view type.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            // The sender's name from the push extras is put into a fixed Chinese sentence.
            viewHolder.tvUsername.setText(String.format(Locale.CHINA,"%s 开始关注你了",mList.get(position).getExtras().getFromName()));
            viewHolder.tvTime.setText(mList.get(position).getFormatTime());
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.application,mList.get(position).getExtras().getFromAvatarUrl(),viewHolder.ivAvatar,R.mipmap.icon_user,R.mipmap.icon_user);
            if(mOnItemClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time, so it stays right after rows are
                        // inserted or removed.
                        mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }
        }else if(holder instanceof MoreHistoryViewHolder){
            if(mOnItemClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onMoreHistoryClick();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 notices with the button on gives 4 rows. A null list gives 0 even when the
        // flag is set.
        return mList == null ? 0 : (showMoreHistoryButton ? 1 : 0) + mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvTime;
        TextView tvFollowBack;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvFollowBack = itemView.findViewById(R.id.tv_follow_back);
        }
    }

    class MoreHistoryViewHolder extends RecyclerView.ViewHolder{

        public MoreHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemClick receives a notice index; onMoreHistoryClick has no index, because the button row
     * has no data item.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
        void onMoreHistoryClick();
    }
}
