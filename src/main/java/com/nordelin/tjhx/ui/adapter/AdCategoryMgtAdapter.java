/*
 * Binds a list of AdCategoryBean items into item_ad_category_mgt rows, each showing a cover image,
 * title, POI name, intro, and an on/off switch with its label. The constructor decides once which
 * action blocks (edit, position management, picture management, on/off) and which of the three
 * dividers between them are visible, and every bind applies those flags. Taps on the four action
 * blocks and on the cover all go to one OnItemClickListener with the tapped view and the row's
 * adapter position, so the listener tells the actions apart by view. Click handlers are attached
 * only while binding, so the listener must be set before rows are bound.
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
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class AdCategoryMgtAdapter extends RecyclerView.Adapter<AdCategoryMgtAdapter.ViewHolder> {

    /**
     * The caller's list is kept as passed, not copied; null yields zero rows.
     */
    private List<AdCategoryBean> mList;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvPoiName;
        TextView tvIntro;
        LinearLayout llEdit;
        LinearLayout llPositionMgt;
        LinearLayout llAdPicMgt;
        LinearLayout llOnOffLine;
        Switch switchOnOffLine;
        TextView tvOnOffLine;
        View boundary1, boundary2, boundary3;

        public ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPoiName = view.findViewById(R.id.tv_poi_name);
            tvIntro = view.findViewById(R.id.tv_intro);
            llEdit = view.findViewById(R.id.ll_edit);
            llPositionMgt = view.findViewById(R.id.ll_position_mgt);
            llAdPicMgt = view.findViewById(R.id.ll_ad_pic_mgt);
            llOnOffLine = view.findViewById(R.id.ll_on_off_line);
            switchOnOffLine = view.findViewById(R.id.switch_on_off_line);
            tvOnOffLine = view.findViewById(R.id.tv_on_off_line);
            boundary1 = view.findViewById(R.id.boundary1);
            boundary2 = view.findViewById(R.id.boundary2);
            boundary3 = view.findViewById(R.id.boundary3);
        }
    }

    /**
     * All four show flags are set true here, so every divider rule below passes. The rules put a
     * divider after a block only when that block and at least one later block are shown. For
     * example, with edit true and the other three false, mShowBoundary1 stays false and no divider
     * trails the edit block. The divider flags are only ever set to true and only here, so they
     * must be computed after the show flags.
     */
    public AdCategoryMgtAdapter(List<AdCategoryBean> mList) {
        this.mList = mList;
        mShowOnOffLine = true;
        mShowAdPicMgt = true;
        mShowPosMgt = true;
        mShowEdit = true;
        // boundary1 follows the edit block and is needed only if something comes after it.
        if (mShowEdit && (mShowPosMgt || mShowAdPicMgt || mShowOnOffLine))
            mShowBoundary1 = true;
        if (mShowPosMgt && (mShowAdPicMgt || mShowOnOffLine))
            mShowBoundary2 = true;
        if (mShowAdPicMgt && mShowOnOffLine)
            mShowBoundary3 = true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_category_mgt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cover is reloaded on every bind through GlideUtils.loadImageViewNoCache, using the
        // application context rather than the parent view's context.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getPicUrl(), holder.ivCover);
        holder.tvTitle.setText(mList.get(position).getName());
        holder.tvPoiName.setText(mList.get(position).getPoiName());
        holder.tvIntro.setText(mList.get(position).getIntro());
        // The switch state and the 上架/下架 label both come from isEffective, so they stay in step on
        // each bind.
        holder.switchOnOffLine.setChecked(mList.get(position).isEffective());
        holder.tvOnOffLine.setText(mList.get(position).isEffective() ? "上架" : "下架");
        // If no listener is set at bind time, these rows get no handlers until they are bound
        // again. The position is read when the tap happens, not captured at bind time.
        // getAdapterPosition can be -1 for a row being removed, and it is passed on unchecked.
        if (null != mOnItemClickListener) {
            holder.llEdit.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llPositionMgt.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llAdPicMgt.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llOnOffLine.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.ivCover.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
        }
        // Visibility is reapplied on every bind because holders are recycled between rows.
        holder.llEdit.setVisibility(mShowEdit ? View.VISIBLE : View.GONE);
        holder.llPositionMgt.setVisibility(mShowPosMgt ? View.VISIBLE : View.GONE);
        holder.llAdPicMgt.setVisibility(mShowAdPicMgt ? View.VISIBLE : View.GONE);
        holder.llOnOffLine.setVisibility(mShowOnOffLine ? View.VISIBLE : View.GONE);
        holder.boundary1.setVisibility(mShowBoundary1 ? View.VISIBLE : View.GONE);
        holder.boundary2.setVisibility(mShowBoundary2 ? View.VISIBLE : View.GONE);
        holder.boundary3.setVisibility(mShowBoundary3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The view argument identifies which control was tapped: ll_edit, ll_position_mgt,
     * ll_ad_pic_mgt, ll_on_off_line or iv_cover.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    /**
     * These flags default to false until the constructor sets them.
     */
    private boolean mShowEdit;
    private boolean mShowPosMgt;
    private boolean mShowAdPicMgt;
    private boolean mShowOnOffLine;
    //顺序为 编辑，关联/编辑广告位，广告图片管理，开关
    private boolean mShowBoundary1;
    private boolean mShowBoundary2;
    private boolean mShowBoundary3;
}
