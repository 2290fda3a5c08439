/*
 * Feeds a RecyclerView with a fixed main-project slot at adapter position 0, then one row per
 * entry of the project list, then an optional service-statement row at the end. Every list index
 * is offset by one from its adapter position, so the notify…Cus helpers and the click callbacks
 * add or subtract that offset. A project row uses its model-summary count as its view type, so
 * onCreateViewHolder inflates the summary lines once per holder and onBindViewHolder only fills in
 * text. The main slot shows either an add prompt or the project set through setMainProject, and
 * under a StaggeredGridLayoutManager it and the statement row span every column.
 */
package com.nordelin.tjhx.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class MyProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Checked at bind time, so rows bound before a listener is set get no click handlers until
     * they are rebound.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the caller's list reference; items at adapter positions 1..size map to indexes
     * 0..size-1.
     */
    private List<ProjectShowBean> mList;
    private Activity mActivity;
    private boolean mIsShowStatement;//是否显示服务声明
    /**
     * Null means the main slot shows its add prompt instead of project content.
     */
    private ProjectShowBean mMainProject;

    /**
     * Changes getItemCount and getItemViewType at once, so the caller must notify the RecyclerView
     * after toggling it.
     */
    public void setIsShowStatement(boolean isShowStatement) {
        mIsShowStatement = isShowStatement;
    }

    public void setMainProject(ProjectShowBean mainProject) {
        mMainProject = mainProject;
    }

    /**
     * Shifts the list range past the main slot; with the statement shown, the reported count is
     * one larger, e.g. inserting 3 items at list index 0 notifies 4 positions starting at adapter
     * position 1.
     */
    public void notifyItemRangeInsertedCus(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart + 1, itemCount + (mIsShowStatement ? 1 : 0));
    }

    /**
     * List index to adapter position: index 0 is adapter position 1 because position 0 is the main
     * slot.
     */
    public void notifyItemChangedCus(int position) {
        notifyItemChanged(position + 1);
    }

    public void notifyItemRemovedCus(int position) {
        notifyItemRemoved(position + 1);
    }

    public MyProjectListAdapter(Activity activity, List<ProjectShowBean> projectsList) {
        mActivity = activity;
        mList = projectsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Position 0 is always TYPE_MAIN; project rows return their summary count (0 or more), which
     * never collides with the negative TYPE_MAIN and TYPE_STATEMENT values.
     */
    @Override
    public int getItemViewType(int position) {

        if (mIsShowStatement) {
            // With no list, getItemCount is 2 here, so position 1 can only be the statement row.
            if (mList == null) {
                return position == 0 ? TYPE_MAIN : TYPE_STATEMENT;
            } else {
                if (position == 0) {//为了显示主案例，模型概要个数为 -1
                    return TYPE_MAIN;
                } else if (position > mList.size()) {
                    return TYPE_STATEMENT;
                } else {
                    return mList.get(position - 1).getModelSummaries().size();
                }
            }
        } else {
            if (position == 0) {
                return TYPE_MAIN;
            } else {
                // Without the statement, positions run 0..size, so position - 1 always indexes the
                // list.
                return mList.get(position - 1).getModelSummaries().size();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Making these rows full-span keeps them from sharing a column with project cards; other
        // layout managers keep their own LayoutParams and are left unchanged.
        if (holder instanceof MainHolder || holder instanceof StatementHolder) {//全屏
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view;
        // The main holder's summary rows are sized from mMainProject as it is at creation time;
        // when it is null, no rows are added here and onBindViewHolder rebuilds them later.
        if (viewType == TYPE_MAIN) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_main_project, parent, false);
            MainHolder holder = new MainHolder(view);
            holder.summaryList = new ArrayList<>();
            if (mMainProject != null) {
                for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                    // Inflated with attachToRoot false so the container's LayoutParams apply, then
                    // added by hand in the step after.
                    View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_summaries, holder.llSummariesContainer, false);
                    TextView tvTitle = view1.findViewById(R.id.tv_title);
                    TextView tvMajor = view1.findViewById(R.id.tv_major);
                    holder.summaryList.add(new ModelSummary(tvTitle, tvMajor));
                    holder.llSummariesContainer.addView(view1);
                }
            }
            return holder;
        } else if (viewType == TYPE_STATEMENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nordelin_service_statement, parent, false);
            return new StatementHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_projects, parent, false);
            // A summary count of 0 leaves summaryList null, which onBindViewHolder checks before
            // filling text.
            ViewHolder holder = new ViewHolder(view);
            //添加模型概要item
            if (viewType > 0) {//模型概要
                holder.summaryList = new ArrayList<>();
                // Because the view type equals the summary count, a recycled holder of this type
                // already has exactly as many summary lines as the item it is rebound to.
                for (int i = 0; i < viewType; i++) {
                    View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_summaries, holder.llSummariesContainer, false);
                    TextView tvTitle = view1.findViewById(R.id.tv_title);
                    TextView tvMajor = view1.findViewById(R.id.tv_major);
                    holder.summaryList.add(new ModelSummary(tvTitle, tvMajor));
                    holder.llSummariesContainer.addView(view1);
                }
            }
            return holder;
        }
    }

    /**
     * The statement row is not bound here; its holder keeps whatever its layout inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Turns the adapter position into a list index for the rest of this branch, e.g.
            // position 1 reads mList.get(0).
            position--;

            if (mList.get(position).getCoverWidth() != null && mList.get(position).getCoverHeight() != null) {
                holder.ivCover.setDrawableSize(mList.get(position).getCoverWidth(), mList.get(position).getCoverHeight());
            } else {
                // Without both cover dimensions, the cover falls back to a square 512 by 512 size
                // so the staggered cell still gets a height before the image loads.
                holder.ivCover.setDrawableSize(512, 512);
            }

            GlideUtils.loadImageViewNoCache(mActivity.getApplicationContext(), mList.get(position).getCoverUrl(), holder.ivCover);
            GlideUtils.loadImageViewASBitmapNoCache(mActivity.getApplicationContext(), mList.get(position).getAvatarUrl(),
                    holder.ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);//用户头像
            holder.tvTitle.setText(mList.get(position).getModelName());
            if (mList.get(position).getModelSummaries().size() > 0 && holder.summaryList != null) {
                for (int i = 0; i < mList.get(position).getModelSummaries().size(); i++) {
                    if (holder.summaryList.size() > i) {
                        // The fully qualified name is needed because the inner ModelSummary class
                        // hides the entity class of the same name; the size check guards against a
                        // list holding fewer rows than summaries.
                        holder.summaryList.get(i).tvTitle.setText(((com.nordelin.tjhx.mvp.model.entity.ModelSummary) mList.get(position).getModelSummaries().get(i)).getTitle());
                        holder.summaryList.get(i).tvMajor.setText(((com.nordelin.tjhx.mvp.model.entity.ModelSummary) mList.get(position).getModelSummaries().get(i)).getMajor());
                    }
                }
            }
            // Hiding the location row also hides its click target set below.
            if (TextUtils.isEmpty(mList.get(position).getPoiName())) {
                holder.llLocation.setVisibility(View.GONE);
            } else {
                holder.tvPoiName.setText(mList.get(position).getPoiName());
                holder.llLocation.setVisibility(View.VISIBLE);
            }
            holder.tvUsername.setText(mList.get(position).getOwner());

            // Counts above 1000 show in thousands with one decimal: pv 2345 gives 2.345 and
            // "2.3K", while pv 1000 gives exactly 1.0, which is not above 1, so it shows "1000".
            // Locale.CHINA fixes the number format instead of following the device locale.
            float val = mList.get(position).getPv() / 1000f;
            if (val > 1) {
                holder.tvPageViews.setText(String.format(Locale.CHINA, "%.1fK", val));
            } else {
                holder.tvPageViews.setText(String.valueOf(mList.get(position).getPv()));
            }
            holder.rlCoverOffline.setVisibility(mList.get(position).isOnLined() ? View.GONE : View.VISIBLE);
            holder.ivIsVR.setVisibility(mList.get(position).isVR() ? View.VISIBLE : View.GONE);

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null view tells the listener that the whole card was tapped; the
                        // position is read at click time and converted back to a list index, so it
                        // stays correct after items move.
                        mOnItemClickListener.onProjectsItemClick(null, holder.getAdapterPosition() - 1);
                    }
                });
                holder.btnProjectOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped view so the listener can tell the operation button
                        // apart from a card tap.
                        mOnItemClickListener.onProjectsItemClick(v, holder.getAdapterPosition() - 1);
                    }
                });
                holder.llLocation.setOnClickListener((v) -> mOnItemClickListener.onProjectsItemClick(v, holder.getAdapterPosition() - 1));
            }
        } else if (viewHolder instanceof MainHolder) {
            final MainHolder holder = (MainHolder) viewHolder;
            if (mMainProject == null) {
                holder.llAdd.setVisibility(View.VISIBLE);
                holder.llContent.setVisibility(View.GONE);
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The main slot reports its raw adapter position (0), not a list
                            // index; passing llAdd lets the listener tell the add prompt apart
                            // from main-project content.
                            mOnItemClickListener.onProjectsItemClick(holder.llAdd, holder.getAdapterPosition());
                        }
                    });
                }
            } else {
                holder.llContent.setVisibility(View.VISIBLE);
                holder.llAdd.setVisibility(View.GONE);

                GlideUtils.loadImageViewNoCache(mActivity.getApplicationContext(), mMainProject.getCoverUrl(), holder.ivCover);
                GlideUtils.loadImageViewASBitmapNoCache(mActivity.getApplicationContext(), mMainProject.getAvatarUrl(),
                        holder.ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);//用户头像
                holder.tvTitle.setText(mMainProject.getModelName());

                // Unlike project rows, the main slot has one fixed view type, so its summary lines
                // are rebuilt here whenever the main project's summary count differs from what the
                // holder holds.
                if (mMainProject.getModelSummaries().size() != holder.summaryList.size()) {
                    holder.summaryList.clear();
                    holder.llSummariesContainer.removeAllViews();
                    for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                        View view1 = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_model_summaries, holder.llSummariesContainer, false);
                        TextView tvTitle = view1.findViewById(R.id.tv_title);
                        TextView tvMajor = view1.findViewById(R.id.tv_major);
                        holder.summaryList.add(new ModelSummary(tvTitle, tvMajor));
                        holder.llSummariesContainer.addView(view1);
                    }
                }

                if (mMainProject.getModelSummaries().size() > 0) {
                    for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                        if (holder.summaryList.size() > i) {
                            holder.summaryList.get(i).tvTitle.setText(((com.nordelin.tjhx.mvp.model.entity.ModelSummary) mMainProject.getModelSummaries().get(i)).getTitle());
                            holder.summaryList.get(i).tvMajor.setText(((com.nordelin.tjhx.mvp.model.entity.ModelSummary) mMainProject.getModelSummaries().get(i)).getMajor());
                        }
                    }
                }
                holder.tvUsername.setText(mMainProject.getOwner());

                // Same thousands formatting as project rows.
                float val = mMainProject.getPv() / 1000f;
                if (val > 1) {
                    holder.tvPageViews.setText(String.format(Locale.CHINA, "%.1fK", val));
                } else {
                    holder.tvPageViews.setText(String.valueOf(mMainProject.getPv()));
                }

                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes llContent so the listener sees a tap on an existing main
                            // project rather than on the add prompt.
                            mOnItemClickListener.onProjectsItemClick(holder.llContent, holder.getAdapterPosition());
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One fixed slot for the main project, plus one more when the statement row is shown.
        int size;

        if (mIsShowStatement) {
            size = 2;
        } else {
            size = 1;
        }
        return mList != null ? size + mList.size() : size;
    }

    /**
     * The position is a list index for project rows and 0 for the main slot; the passed view tells
     * the cases apart.
     */
    public interface OnItemClickListener {
        void onProjectsItemClick(View view, int position);
    }

    /**
     * Views for one project card; summaryList is filled only when the card's view type is above 0.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        SmartImageView ivCover;
        TextView tvTitle;
        TextView tvUsername;
        TextView tvPageViews;
        ImageView btnProjectOperation;
        ImageView ivUserIcon;
        RelativeLayout rlCoverOffline;
        ImageView ivIsVR;
        LinearLayout llSummariesContainer;
        List<ModelSummary> summaryList;
        TextView tvPoiName;
        LinearLayout llLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvPageViews = itemView.findViewById(R.id.tv_page_views);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            btnProjectOperation = itemView.findViewById(R.id.btn_project_operation);
            rlCoverOffline = itemView.findViewById(R.id.rl_cover_offline);
            ivIsVR = itemView.findViewById(R.id.iv_vr);
            llSummariesContainer = itemView.findViewById(R.id.ll_summaries_container);
            llLocation = itemView.findViewById(R.id.ll_location);
            tvPoiName = itemView.findViewById(R.id.tv_poi_name);
        }
    }

    /**
     * Holds the two text views of one inflated summary line so binding doesn't need findViewById
     * again.
     */
    class ModelSummary {
        TextView tvTitle;
        TextView tvMajor;

        public ModelSummary(TextView tvTitle, TextView tvMajor) {
            this.tvTitle = tvTitle;
            this.tvMajor = tvMajor;
        }
    }

    /**
     * Views for the main slot, which holds both the add prompt and the content layout and toggles
     * between them.
     */
    class MainHolder extends RecyclerView.ViewHolder {
        MainProjectImageView ivCover;
        TextView tvTitle;
        TextView tvUsername;
        TextView tvPageViews;
        ImageView ivUserIcon;
        LinearLayout llContent;
        LinearLayout llAdd;
        LinearLayout llSummariesContainer;
        List<ModelSummary> summaryList;

        public MainHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            // Set once here, so every main holder gets the same cover height setting.
            ivCover.setHeightPercent(0.4912f);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvPageViews = itemView.findViewById(R.id.tv_page_views);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);
            llContent = itemView.findViewById(R.id.ll_main_project_content);
            llAdd = itemView.findViewById(R.id.ll_main_project_add);
            llSummariesContainer = itemView.findViewById(R.id.ll_summaries_container);
        }
    }

    /**
     * Negative so that these types never clash with project view types, which are summary counts
     * of 0 or more.
     */
    private static final int TYPE_MAIN = -1;
    private static final int TYPE_STATEMENT = -2;
}
