/*
 * Feeds a RecyclerView with a mixed sequence: an optional header view, an optional featured main
 * project, the project list, and an optional trailing statement row. Each adapter position maps to
 * a list index by subtracting one for the header and one for the main project when they are set,
 * and getItemViewType, onBindViewHolder and notifyItemRangeInsertedCus all repeat that offset. A
 * project row's view type is its summary count, so onCreateViewHolder inflates that many summary
 * rows once and binding only fills their text. Clicks go to one listener as a list index, or -1
 * for the main project.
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
import com.nordelin.tjhx.mvp.model.entity.StatementHolder;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.MainProjectImageView;
import com.nordelin.tjhx.view.SmartImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative types keep these rows apart from project rows, whose view types are summary counts
     * of zero or more.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_MAIN = -2;
    private static final int TYPE_STATEMENT = -3;

    /**
     * Held by reference, so the caller changes this list and then reports the change through
     * notifyItemRangeInsertedCus.
     */
    private List<ProjectShowBean> mList;
    /**
     * When false, onBindViewHolder never touches the mini-store icon's visibility, so it keeps
     * whatever the layout or an earlier bind gave it.
     */
    private boolean mShowMiniStore;
    /**
     * Read only in onCreateViewHolder, so changing it later affects only holders created
     * afterwards.
     */
    private boolean mHidePageViews;
    private boolean mIsShowStatement;
    private Activity mActivity;
    private View mHeaderView;
    private ProjectShowBean mMainProject;

    public void setShowMiniStore(boolean mShowMiniStore) {
        this.mShowMiniStore = mShowMiniStore;
    }

    public void setHidePageViews(boolean mHidePageViews) {
        this.mHidePageViews = mHidePageViews;
    }

    public void setIsShowStatement(boolean mIsShowStatement) {
        // The statement row, always the last, is notified here as it comes or goes, before the
        // caller changes its list.
        if (mIsShowStatement && !this.mIsShowStatement) notifyItemInserted(getItemCount());
        // The flag is still true here, so count minus one is the statement row's own position.
        if (this.mIsShowStatement && !mIsShowStatement) notifyItemRemoved(getItemCount() - 1);
        this.mIsShowStatement = mIsShowStatement;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    /**
     * onCreateViewHolder and onBindViewHolder call size() on this project's summary list without a
     * null check, so a main project needs a non-null summary list.
     */
    public void setMainProject(ProjectShowBean mainProject) {
        this.mMainProject = mainProject;
    }

    /**
     * Takes list-relative values and shifts them past the header and main rows. Example: with both
     * set, (5, 10) notifies (7, 10). The statement row is notified by setIsShowStatement.
     */
    public void notifyItemRangeInsertedCus(int position, int count) {
        notifyItemRangeInserted(
                position + (mHeaderView == null ? 0 : 1) + (mMainProject == null ? 0 : 1),
                count
        );
    }

    public HomeProjectListAdapter(Activity activity, @NonNull List<ProjectShowBean> mList) {
        mActivity = activity;
        this.mList = mList;
    }

    /**
     * Position is the list index for project rows and -1 for the main project.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header if there is one, else the main project; position 1 is the main
        // project only when both are set, and all other cases fall through to the list mapping.
        if (position == 0) {
            if (mHeaderView != null) {
                return TYPE_HEADER;
            } else if (mMainProject != null) {
                return TYPE_MAIN;
            }
        } else if (position == 1 && mHeaderView != null && mMainProject != null) {
            return TYPE_MAIN;
        }

        // With a header, a main project and 10 items, position 12 gives index 10, which is past
        // the list, so it is the statement row when that row is shown.
        int index = position - (mHeaderView == null ? 0 : 1) - (mMainProject == null ? 0 : 1);
        if (mIsShowStatement && index >= mList.size()) {
            return TYPE_STATEMENT;
        }
        // Project items use the number of model summaries as their view type
        return mList.get(position - (mHeaderView == null ? 0 : 1) - (mMainProject == null ? 0 : 1)).getModelSummaries() != null ?
                mList.get(position - (mHeaderView == null ? 0 : 1) - (mMainProject == null ? 0 : 1)).getModelSummaries().size() :
                0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // These rows span every column of a staggered grid, while project rows take a single
        // column.
        if (holder instanceof HeaderHolder || holder instanceof MainHolder || holder instanceof StatementHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * Featured-project row; its summary rows are inflated in onCreateViewHolder, sized from
     * mMainProject at that moment.
     */
    class MainHolder extends RecyclerView.ViewHolder {

        MainProjectImageView ivCover;
        TextView tvTitle;
        TextView tvUsername;
        TextView tvPageViews;
        ImageView ivUserIcon;
        List<ModelSummary> summaryList;
        LinearLayout llSummariesContainer;

        public MainHolder(View itemView) {
            super(itemView);

            ivCover = itemView.findViewById(R.id.iv_cover);
            ivCover.setHeightPercent(0.4912f);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvPageViews = itemView.findViewById(R.id.tv_page_views);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            llSummariesContainer = itemView.findViewById(R.id.ll_summaries_container);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header is not inflated; the holder wraps the very view passed to setHeaderView.
            return new HeaderHolder(mHeaderView);
        } else if (viewType == TYPE_MAIN) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_project, parent, false);
            MainHolder mainHolder = new MainHolder(v);

            // Summary views are built once per holder, since a recycled holder is reused only for
            // the same view type.
            mainHolder.summaryList = new ArrayList<>();
            for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                View summaryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_summaries, mainHolder.llSummariesContainer, false);
                TextView tvTitle = summaryView.findViewById(R.id.tv_title);
                TextView tvMajor = summaryView.findViewById(R.id.tv_major);
                mainHolder.summaryList.add(new ModelSummary(tvTitle, tvMajor));
                mainHolder.llSummariesContainer.addView(summaryView);
            }

            return mainHolder;
        } else if (viewType == TYPE_STATEMENT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nordelin_service_statement, parent, false);
            return new StatementHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_projects, parent, false);
            ViewHolder vh = new ViewHolder(v);

            // INVISIBLE rather than GONE keeps the space these views take in the row layout.
            if (mHidePageViews) {
                vh.ivPageViews.setVisibility(View.INVISIBLE);
                vh.tvPageViews.setVisibility(View.INVISIBLE);
            }

            // For type 0 summaryList stays null, which onBindViewHolder checks before filling
            // summaries.
            if (viewType > 0) {
                vh.summaryList = new ArrayList<>();
                for (int i = 0; i < viewType; i++) {
                    View summaryView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_model_summaries, vh.llSummariesContainer, false);
                    TextView tvTitle = summaryView.findViewById(R.id.tv_title);
                    TextView tvMajor = summaryView.findViewById(R.id.tv_major);
                    vh.summaryList.add(new ModelSummary(tvTitle, tvMajor));
                    vh.llSummariesContainer.addView(summaryView);
                }
            }
            return vh;
        }
    }

    /**
     * Holder for one project row; summaryList is filled in onCreateViewHolder when the row has
     * summaries.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        SmartImageView ivCover;
        TextView tvTitle;
        TextView tvUsername;
        TextView tvPageViews;
        ImageView ivPageViews;
        ImageView ivUserIcon;
        ImageView ivIsVR;
        ImageView ivMiniStore;
        LinearLayout llSummariesContainer;
        LinearLayout llLocation;
        TextView tvPoiName;
        List<ModelSummary> summaryList;

        public ViewHolder(View itemView) {
            super(itemView);

            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvPageViews = itemView.findViewById(R.id.tv_page_views);
            ivPageViews = itemView.findViewById(R.id.iv_page_views);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            ivIsVR = itemView.findViewById(R.id.iv_vr);
            llSummariesContainer = itemView.findViewById(R.id.ll_summaries_container);
            llLocation = itemView.findViewById(R.id.ll_location);
            tvPoiName = itemView.findViewById(R.id.tv_poi_name);
            ivMiniStore = itemView.findViewById(R.id.iv_mini_store);
        }
    }

    /**
     * Pairs the title and major text views of one inflated summary row.
     */
    class ModelSummary {
        TextView tvTitle;
        TextView tvMajor;

        public ModelSummary(TextView tvTitle, TextView tvMajor) {
            this.tvTitle = tvTitle;
            this.tvMajor = tvMajor;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Same header and main offset as getItemViewType; with both set, position 2 is list
            // index 0.
            int pos = position - (mHeaderView == null ? 0 : 1) - (mMainProject == null ? 0 : 1);
            if (mList.get(pos).getCoverWidth() != null && mList.get(pos).getCoverHeight() != null) {
                viewHolder.ivCover.setDrawableSize(mList.get(pos).getCoverWidth(), mList.get(pos).getCoverHeight());
            } else {
                // Cover dimensions missing from the project fall back to a square size.
                viewHolder.ivCover.setDrawableSize(512, 512);
            }
            GlideUtils.loadImageViewNoCache(mActivity.getApplicationContext(), mList.get(pos).getCoverUrl(), viewHolder.ivCover);
            GlideUtils.loadImageViewASBitmapNoCache(mActivity.getApplicationContext(), mList.get(pos).getAvatarUrl(), viewHolder.ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
            viewHolder.tvTitle.setText(mList.get(pos).getModelName());
            if (mList.get(pos).getModelSummaries() != null && mList.get(pos).getModelSummaries().size() > 0 && viewHolder.summaryList != null) {
                for (int i = 0; i < mList.get(pos).getModelSummaries().size(); i++) {
                    // Skips any summary beyond the rows this holder inflated, so a project with
                    // more summaries than its view type shows only the first ones.
                    if (viewHolder.summaryList.size() > i) {
                        viewHolder.summaryList.get(i).tvTitle.setText(mList.get(pos).getModelSummaries().get(i).getTitle());
                        viewHolder.summaryList.get(i).tvMajor.setText(mList.get(pos).getModelSummaries().get(i).getMajor());
                    }
                }
            }
            // A null or empty POI name hides the whole location row.
            if (TextUtils.isEmpty(mList.get(pos).getPoiName())) {
                viewHolder.llLocation.setVisibility(View.GONE);
            } else {
                viewHolder.tvPoiName.setText(mList.get(pos).getPoiName());
                viewHolder.llLocation.setVisibility(View.VISIBLE);
            }
            viewHolder.tvUsername.setText(mList.get(pos).getOwner());
            // Float division: 2500 views gives 2.5, shown as "2.5K"; exactly 1000 gives 1.0, which
            // is not above 1, so "1000" is shown.
            float pv = mList.get(pos).getPv() / 1000f;
            if (pv > 1f) {
                // A fixed locale keeps the decimal separator a dot whatever the device language.
                viewHolder.tvPageViews.setText(String.format(Locale.CHINA, "%.1fK", pv));
            } else {
                viewHolder.tvPageViews.setText(String.valueOf(mList.get(pos).getPv()));
            }
            viewHolder.ivIsVR.setVisibility(mList.get(pos).isVR() ? View.VISIBLE : View.GONE);
            if (mShowMiniStore) {
                viewHolder.ivMiniStore.setVisibility(
                        mList.get(pos).getWxStore() != null && !TextUtils.isEmpty(mList.get(pos).getWxStore().getOriginId()) ? View.VISIBLE : View.GONE
                );
            }

            if (mOnItemClickListener != null) {
                // The lambdas capture pos at bind time, so the listener receives the list index,
                // not the adapter position.
                viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, pos));
                viewHolder.ivUserIcon.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, pos));
                // A tap on the username reports the avatar view, so the listener can handle both
                // taps as one action.
                viewHolder.tvUsername.setOnClickListener(v -> mOnItemClickListener.onItemClick(viewHolder.ivUserIcon, pos));
                viewHolder.llLocation.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, pos));
                viewHolder.ivMiniStore.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, pos));
            }
        } else if (holder instanceof MainHolder) {
            MainHolder mainHolder = (MainHolder) holder;
            GlideUtils.loadImageViewNoCache(mActivity.getApplicationContext(), mMainProject.getCoverUrl(), mainHolder.ivCover);
            GlideUtils.loadImageViewASBitmapNoCache(mActivity.getApplicationContext(), mMainProject.getAvatarUrl(), mainHolder.ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);

            mainHolder.tvTitle.setText(mMainProject.getModelName());
            if (mMainProject.getModelSummaries().size() > 0 && mainHolder.summaryList != null) {
                for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                    if (mainHolder.summaryList.size() > i) {
                        mainHolder.summaryList.get(i).tvTitle.setText(mMainProject.getModelSummaries().get(i).getTitle());
                        mainHolder.summaryList.get(i).tvMajor.setText(mMainProject.getModelSummaries().get(i).getMajor());
                    }
                }
            }
            mainHolder.tvUsername.setText(mMainProject.getOwner());
            // Unlike project rows, the main project's page views are shown as the raw number,
            // without the K form.
            mainHolder.tvPageViews.setText(String.valueOf(mMainProject.getPv()));

            if (mOnItemClickListener != null) {
                // -1 tells the listener the tap came from the main project rather than a list
                // item.
                mainHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, -1));
                mainHolder.ivUserIcon.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, -1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Header, main project and statement row each add one when present; with all three and 10
        // items the count is 13.
        return mList.size() + (mHeaderView == null ? 0 : 1) + (mMainProject == null ? 0 : 1) + (mIsShowStatement ? 1 : 0);
    }
}
