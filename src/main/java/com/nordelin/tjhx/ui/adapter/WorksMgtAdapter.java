/*
 * Lists a user's works in a RecyclerView with cover, name, time, address, view count, stick state
 * and an optional note, plus a row of action buttons. Which of the stick, edit, promote and share
 * buttons appear is decided once, in the constructor, from the logged-in user's menu permissions.
 * Three divider views are shown only between buttons that are both visible. Every tappable view,
 * including the more button and the show area, reports to one OnItemClickListener, which tells
 * them apart by the view passed in.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 作品管理adapter
 */

public class WorksMgtAdapter extends RecyclerView.Adapter<WorksMgtAdapter.ViewHolder> {

    /**
     * Permission flags read once at construction; later permission changes are not seen until a
     * new adapter is built.
     */
    private boolean mCanStick;
    private boolean mCanEdit;
    private boolean mCanPromote;
    private boolean mCanShare;

    /**
     * Divider flags derived from the permission flags; each stays false unless the constructor
     * sets it.
     */
    private boolean mShowBoundary1;
    private boolean mShowBoundary2;
    private boolean mShowBoundary3;

    private List<ProjectShowBean> mList;

    public WorksMgtAdapter(List<ProjectShowBean> list) {
        // Personal info and its menu list are used without null checks, so they must be loaded
        // before this adapter is built.
        mList = list;
        // menu permission ids: stick, edit, promote, share
        mCanStick = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.STICK);
        mCanEdit = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.ALL);
        mCanPromote = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.PROMOTION);
        mCanShare = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.SHARE);

        // Divider 1 follows stick and shows if any later button is visible; divider 2 follows edit
        // and divider 3 follows promote. With only stick and share allowed, for example, divider 1
        // shows and the other two stay hidden.
        if (mCanStick && (mCanEdit || mCanPromote || mCanShare)) {
            mShowBoundary1 = true;
        }
        if (mCanEdit && (mCanPromote || mCanShare)) {
            mShowBoundary2 = true;
        }
        if (mCanPromote && mCanShare) {
            mShowBoundary3 = true;
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_works_mgt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(),
                mList.get(position).getCoverUrl(), holder.ivCover);
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvTime.setText(mList.get(position).getCreateTime());
        holder.tvAddress.setText(mList.get(position).getAddress());
        // A pv of 128 gives 浏览量：128.
        holder.tvPageViews.setText(String.format(Locale.CHINA, "浏览量：%d", mList.get(position).getPv()));
        // The selected flag on llStick is set from isTopEnabled on every bind, so a recycled row
        // never keeps another work's stick state.
        holder.llStick.setSelected(mList.get(position).isTopEnabled());
        holder.tvNote.setText(mList.get(position).getNote());
        // A null or empty note hides the note line entirely instead of leaving a blank gap.
        holder.tvNote.setVisibility(TextUtils.isEmpty(mList.get(position).getNote()) ? View.GONE : View.VISIBLE);
        // All six handlers read the adapter position when tapped, so they report where the row is
        // now, or NO_POSITION (-1) once it has been removed.
        if (mOnItemClickListener != null) {
            holder.btnMore.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llStick.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llEdit.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llPromotion.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llShare.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llShow.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
        }
        // Visibility is reapplied on every bind from the constructor's flags, so every row shows
        // the same set of buttons.
        holder.llStick.setVisibility(mCanStick ? View.VISIBLE : View.GONE);
        holder.llEdit.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);
        holder.llPromotion.setVisibility(mCanPromote ? View.VISIBLE : View.GONE);
        holder.llShare.setVisibility(mCanShare ? View.VISIBLE : View.GONE);

        holder.boundary1.setVisibility(mShowBoundary1 ? View.VISIBLE : View.GONE);
        holder.boundary2.setVisibility(mShowBoundary2 ? View.VISIBLE : View.GONE);
        holder.boundary3.setVisibility(mShowBoundary3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the fifteen child views once per created row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCover;
        TextView tvProjectName;
        TextView tvTime;
        TextView tvAddress;
        TextView tvPageViews;
        ImageView btnMore;
        LinearLayout llStick;
        LinearLayout llEdit;
        LinearLayout llPromotion;
        LinearLayout llShare;
        LinearLayout llShow;
        TextView tvNote;

        View boundary1;
        View boundary2;
        View boundary3;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvPageViews = itemView.findViewById(R.id.tv_page_views);
            btnMore = itemView.findViewById(R.id.btn_more);
            llStick = itemView.findViewById(R.id.ll_stick);
            llEdit = itemView.findViewById(R.id.ll_edit);
            llPromotion = itemView.findViewById(R.id.ll_promotion);
            llShare = itemView.findViewById(R.id.ll_share);
            boundary1 = itemView.findViewById(R.id.boundary1);
            boundary2 = itemView.findViewById(R.id.boundary2);
            boundary3 = itemView.findViewById(R.id.boundary3);
            llShow = itemView.findViewById(R.id.ll_show);
            tvNote = itemView.findViewById(R.id.tv_note);
        }
    }

    /**
     * view is the tapped control (more, stick, edit, promote, share or show area); position is the
     * adapter position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
