/*
 * Binds AdPicBean items into item_ad_pics_mgt rows, showing the ad picture, name, link URL, and an
 * on/off switch with its label. As in the category management list, the constructor fixes which of
 * three action blocks (edit, on/off, delete) are visible and which of two dividers sit between
 * them, and every bind applies those flags. Edit, on/off and delete taps reach one listener with
 * the tapped view and the row's adapter position. Unlike the category list, the cover has no
 * handler here.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.AdPicBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class AdPicsMgtAdapter extends RecyclerView.Adapter<AdPicsMgtAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied; null gives zero rows.
     */
    private List<AdPicBean> mList;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;

        TextView tvTitle;
        TextView tvLink;
        LinearLayout llEdit;
        LinearLayout llDelete;
        LinearLayout llOnOffLine;
        Switch switchOnOffLine;
        TextView tvOnOffLine;
        View boundary1, boundary2;

        public ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvLink = view.findViewById(R.id.tv_link);
            llEdit = view.findViewById(R.id.ll_edit);
            llDelete = view.findViewById(R.id.ll_delete);
            llOnOffLine = view.findViewById(R.id.ll_on_off_line);
            switchOnOffLine = view.findViewById(R.id.switch_on_off_line);
            tvOnOffLine = view.findViewById(R.id.tv_on_off_line);
            boundary1 = view.findViewById(R.id.boundary1);
            boundary2 = view.findViewById(R.id.boundary2);
        }
    }

    /**
     * The divider rules read the blocks in the order edit, on/off, delete. boundary1 follows edit
     * when any later block is shown, and boundary2 sits between on/off and delete only when both
     * are shown. For example, with edit and delete shown but on/off hidden, boundary1 is true and
     * boundary2 false, leaving one divider. With all three true, as set here, both dividers show.
     * The divider flags must be computed after the show flags.
     */
    public AdPicsMgtAdapter(List<AdPicBean> mList) {
        this.mList = mList;
        mShowDelete = true;
        mShowOnOffLine = true;
        mShowEdit = true;
        if (mShowEdit && (mShowOnOffLine || mShowDelete))
            mShowBoundary1 = true;
        if (mShowOnOffLine && mShowDelete)
            mShowBoundary2 = true;
    }

    @NonNull
    @Override
    public AdPicsMgtAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_pics_mgt, parent, false);
        return new AdPicsMgtAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdPicsMgtAdapter.ViewHolder holder, int position) {
        // The ad picture is reloaded on each bind with the application context through GlideUtils'
        // no-cache loader.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getAdPicUrl(), holder.ivCover);
        holder.tvTitle.setText(mList.get(position).getAdName());
        holder.tvLink.setText(mList.get(position).getAdLinkUrl());
        // The switch state and the 上架/下架 label both follow isEffective, so rebinding after the
        // bean changes keeps them consistent.
        holder.switchOnOffLine.setChecked(mList.get(position).isEffective());
        holder.tvOnOffLine.setText(mList.get(position).isEffective() ? "上架" : "下架");
        // Handlers exist only if the listener was set before binding. The view argument (ll_edit,
        // ll_on_off_line or ll_delete) tells the listener which action was chosen.
        if (null != mOnItemClickListener) {
            holder.llEdit.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llOnOffLine.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llDelete.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
        }
        // These flags are applied on every bind because recycled holders would otherwise keep
        // stale visibility.
        holder.llEdit.setVisibility(mShowEdit ? View.VISIBLE : View.GONE);
        holder.llOnOffLine.setVisibility(mShowOnOffLine ? View.VISIBLE : View.GONE);
        holder.llDelete.setVisibility(mShowDelete ? View.VISIBLE : View.GONE);
        holder.boundary1.setVisibility(mShowBoundary1 ? View.VISIBLE : View.GONE);
        holder.boundary2.setVisibility(mShowBoundary2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    /**
     * These flags stay false until the constructor assigns them.
     */
    private boolean mShowEdit;
    private boolean mShowDelete;
    private boolean mShowOnOffLine;
    private boolean mShowBoundary1;
    private boolean mShowBoundary2;
}
