/*
 * Shows a list of project cards in a recycler view, with an optional header view at adapter
 * position 0. When a header is set, every adapter position is one ahead of its list index, and the
 * methods here shift by one before reading the list. The view type carries the number of model
 * summaries on an item, so each holder is built with exactly that many summary rows and is reused
 * only for items with the same count. The header is stretched across every column of a staggered
 * grid. Two flags pick the card layout and whether the mini store badge is updated; the click
 * listener always receives the list index, not the adapter position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeNearbyProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so it never collides with summary counts, which are zero or more.
     */
    private static final int TYPE_HEADER = -1;
    private List<ProjectShowBean> mList;
    private Activity mActivity;
    private HomeNearbyProjectListAdapter.OnItemClickListener mOnItemClickListener;

    private boolean mIsTagPage;
    private boolean mShowMiniStore;
    /**
     * A single view instance; the header holder wraps it directly.
     */
    private View mHeaderView;   //头部控件

    public void setIsTagPage(boolean isTagPage) {
        this.mIsTagPage = isTagPage;
    }
    public void setShowMiniStore(boolean showMiniStore) {
        mShowMiniStore = showMiniStore;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    /**
     * Translates list positions into adapter positions for insert notifications, e.g. items
     * appended at list index 10 with a header are reported from adapter position 11.
     */
    public void notifyItemRangeInsertedCus(int positionStart, int itemCount) {
        notifyItemRangeInserted(mHeaderView != null ? positionStart + 1 : positionStart, itemCount);
    }

    public HomeNearbyProjectListAdapter(Activity activity, List<ProjectShowBean> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    public void setOnItemClickListener(HomeNearbyProjectListAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Any value other than the header type is the item's summary count, with zero when the
     * summaries are null.
     */
    @Override
    public int getItemViewType(int position) {
        //对第一个位置的时候进行特殊的变化
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        return mList.get(position - (mHeaderView == null ? 0 : 1)).getModelSummaries() == null ? 0 :
                mList.get(position - (mHeaderView == null ? 0 : 1)).getModelSummaries().size();
    }

    /**
     * In a staggered grid the header would otherwise take one column; full span makes it cover the
     * whole width.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = getItemViewType(holder.getLayoutPosition());
        if (type == TYPE_HEADER) {
            final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(mHeaderView);
        }
        // The flag is read only when a holder is created, so changing it affects new holders only.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mIsTagPage ? R.layout.item_tag_projects_nearby : R.layout.item_home_projects_nearby,
                        parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Items without summaries get no summary list, which the bind step checks for null.
        if(viewType > 0) {
            holder.summaryList = new ArrayList<>();
            for(int i=0;i<viewType;i++) {
                View view1 = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_model_summaries, holder.llSummariesContainer, false);
                TextView tvTitle = view1.findViewById(R.id.tv_title);
                TextView tvMajor = view1.findViewById(R.id.tv_major);
                ModelSummary summary = new ModelSummary(tvTitle, tvMajor);
                holder.summaryList.add(summary);
                holder.llSummariesContainer.addView(view1);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Turns the adapter position into a list index by skipping the header.
            if (mHeaderView != null) {
                position--;
            }
            // The cover is sized from the item's dimensions only when both are present; otherwise
            // it falls back to 200 by 200.
            if (mList.get(position).getCoverWidth() != null && mList.get(position).getCoverHeight() != null) {
                viewHolder.ivCover.setDrawableSize(mList.get(position).getCoverWidth(),
                        mList.get(position).getCoverHeight());
            } else {
                viewHolder.ivCover.setDrawableSize(200, 200);
            }
            GlideUtils.loadImageViewNoCache(mActivity.getApplicationContext(),
                    mList.get(position).getCoverUrl(), viewHolder.ivCover);
            GlideUtils.loadImageViewASBitmapNoCache(mActivity.getApplicationContext(),
                    mList.get(position).getAvatarUrl(), viewHolder.ivUserIcon,
                    R.mipmap.icon_user, R.mipmap.icon_user);
            viewHolder.tvTitle.setText(mList.get(position).getModelName());
            // Fills the pre-built summary rows in order; the size check skips any summary that has
            // no matching row.
            if (mList.get(position).getModelSummaries() != null
                    && mList.get(position).getModelSummaries().size() > 0 && viewHolder.summaryList != null) {
                for(int i=0;i<mList.get(position).getModelSummaries().size();i++) {
                    if(viewHolder.summaryList.size() > i) {
                        viewHolder.summaryList.get(i).tvTitle.setText(mList.get(position)
                                .getModelSummaries().get(i).getTitle());
                        viewHolder.summaryList.get(i).tvMajor.setText(mList.get(position)
                                .getModelSummaries().get(i).getMajor());
                    }
                }
            }

            // The location row is hidden only when both the place name and the distance are empty.
            viewHolder.llLocation.setVisibility(
                    TextUtils.isEmpty(mList.get(position).getPoiName())
                            && TextUtils.isEmpty(mList.get(position).getLinearDist()) ?
                            View.GONE : View.VISIBLE
            );
            // INVISIBLE rather than GONE keeps the name's space in the location row when only the
            // distance is shown.
            if (TextUtils.isEmpty(mList.get(position).getPoiName())) {
                viewHolder.tvPoiName.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvPoiName.setVisibility(View.VISIBLE);
                viewHolder.tvPoiName.setText(mList.get(position).getPoiName());
            }
            viewHolder.tvUsername.setText(mList.get(position).getOwner());
            viewHolder.tvDistance.setText(mList.get(position).getLinearDist());
            viewHolder.ivIsVR.setVisibility(mList.get(position).isVR() ? View.VISIBLE : View.GONE);
            // With the flag off, the badge's visibility is left as the layout or a previous bind
            // set it.
            if (mShowMiniStore){
                viewHolder.ivMiniStore.setVisibility(mList.get(position).getWxStore() == null
                        || TextUtils.isEmpty(mList.get(position).getWxStore().getOriginId())
                        ? View.GONE : View.VISIBLE);
            }
            // Holds the list index, not the adapter position, for the listener.
            final int mPosition = position;
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v ->
                        mOnItemClickListener.onItemClick(v, mPosition));
                viewHolder.ivUserIcon.setOnClickListener(v -> {
                    mOnItemClickListener.onItemClick(v, mPosition);
                });
                // Passes the avatar view rather than the name view, so the listener treats a name
                // tap like a tap on the avatar.
                viewHolder.tvUsername.setOnClickListener(v ->
                        mOnItemClickListener.onItemClick(viewHolder.ivUserIcon, mPosition));
                viewHolder.llLocation.setOnClickListener(v ->
                        mOnItemClickListener.onItemClick(v, mPosition));
                viewHolder.ivMiniStore.setOnClickListener(v -> {
                    mOnItemClickListener.onItemClick(v, mPosition);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header when it is set; a null list yields zero even with a
        // header.
        return mList == null ? 0 : mList.size() + (mHeaderView == null ? 0 : 1);
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        List<ModelSummary> summaryList;
        SmartImageView ivCover;
        TextView tvTitle, tvUsername, tvDistance;
        ImageView ivUserIcon, ivIsVR;
        LinearLayout llSummariesContainer;
        LinearLayout llLocation;
        TextView tvPoiName;
        ImageView ivMiniStore;

        public ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvUsername = view.findViewById(R.id.tv_username);
            tvDistance = view.findViewById(R.id.tv_distance);
            ivUserIcon = view.findViewById(R.id.iv_user_icon);
            ivIsVR = view.findViewById(R.id.iv_vr);
            llSummariesContainer = view.findViewById(R.id.ll_summaries_container);
            llLocation = view.findViewById(R.id.ll_location);
            tvPoiName = view.findViewById(R.id.tv_poi_name);
            ivMiniStore = view.findViewById(R.id.iv_mini_store);
        }
    }

    /**
     * Holds the title and major text views of one summary row, in the order the rows were added.
     */
    class ModelSummary {
        TextView tvTitle;
        TextView tvMajor;

        public ModelSummary(TextView title, TextView major) {
            tvTitle = title;
            tvMajor = major;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
