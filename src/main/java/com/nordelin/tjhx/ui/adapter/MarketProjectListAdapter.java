/*
 * Feeds a project grid in which an optional header view takes adapter position 0. Every data row
 * is then shifted by one, in the item count, in the view type, in the bind index and in
 * notifyItemRangeInsertedCus. Each row sizes its cover from the item's cover width and height
 * before loading the image, and shows a marker when the item is VR. When the layout is a staggered
 * grid, the header is made full-span as it attaches so that it stretches across all columns.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.SmartImageView;

import java.util.List;

public class MarketProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER = 1;
    private List<ProjectMarketBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When non-null, this view is placed as the single row at position 0; when null, data starts
     * at position 0.
     */
    private View mHeaderView;

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Only stores the view. The count and view types change at once, so the adapter must be
     * refreshed before the list uses the new layout.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    /**
     * Callers pass list indices; with a header, inserting 5 items at list index 10 is reported to
     * the RecyclerView as starting at position 11.
     */
    public void notifyItemRangeInsertedCus(int positionStart, int itemCount) {
        notifyItemRangeInserted(mHeaderView != null ? positionStart + 1 : positionStart, itemCount);
    }

    public MarketProjectListAdapter(List<ProjectMarketBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mHeaderView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // In a staggered grid, the header would otherwise occupy one column. Full span stretches
        // it across the full width.
        if (getItemViewType(holder.getLayoutPosition()) == TYPE_HEADER) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Wraps the one shared header view instead of inflating a new one, which is why at
            // most one header holder is used.
            return new HeaderHolder(mHeaderView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_projects, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Removes the header offset so that position 1 reads mList.get(0).
            if (mHeaderView != null) position -= 1;
            // Sizes the view from the item's stored cover dimensions so the row's height is set
            // before the image arrives. If either dimension is missing, a 512 by 512 size is used.
            if (mList.get(position).getCoverWidth() != null && mList.get(position).getCoverHeight() != null)
                viewHolder.ivCover.setDrawableSize(mList.get(position).getCoverWidth(), mList.get(position).getCoverHeight());
            else
                viewHolder.ivCover.setDrawableSize(512, 512);
            GlideUtils.loadImageViewNoCache(SealsApplication.application, mList.get(position).getCoverUrl(), viewHolder.ivCover);
            viewHolder.tvTitle.setText(mList.get(position).getModelName());
            viewHolder.tvPrice.setText(mList.get(position).getPriceTag());
            viewHolder.ivIsVR.setVisibility(mList.get(position).isVR()?View.VISIBLE:View.GONE);
            if(mOnItemClickListener != null){
                // The list index is captured at bind time, so the listener receives the index as
                // it was when the row was last bound.
                int dataPosition= position;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onProjectsItemClick(dataPosition);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Header slot plus data; with a header and 8 projects the count is 9.
        int count = mHeaderView == null ? 0 : 1;
        return mList != null ? count + mList.size() : count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SmartImageView ivCover;
        TextView tvTitle;
        TextView tvPrice;
        ImageView ivIsVR;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivIsVR = itemView.findViewById(R.id.iv_vr);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onProjectsItemClick(int position);
    }
}
