/*
 * Shows a grid of share entries, each with a cover image, title and view count, and can append one
 * statement row after them. A flag decides whether that row exists: getItemCount adds one for it,
 * and getItemViewType marks every position past the data as the statement type. onCreateViewHolder
 * then builds a different holder for that type. In a staggered grid the statement row is stretched
 * across all columns when it is attached.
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
import com.nordelin.tjhx.bean.callback.TujingxiuBean;
import com.nordelin.tjhx.mvp.model.entity.StatementHolder;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class TujingxiuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Negative so it cannot clash with the 0 returned for every data row.
     */
    private static final int TYPE_STATEMENT = -1;
    private boolean mIsShowStatement = false;

    private List<TujingxiuBean> mList;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The count changes by one. The statement row, always the last, is notified here as it comes
     * or goes, before the caller changes its list.
     */
    public void setIsShowStatement(boolean isShowStatement) {
        // getItemCount is read before the flag changes, so it still gives the old count: with 10
        // items, showing calls notifyItemInserted(10) and hiding calls notifyItemRemoved(10), the
        // last slot either way.
        if (isShowStatement && !mIsShowStatement) notifyItemInserted(getItemCount());
        if (mIsShowStatement && !isShowStatement) notifyItemRemoved(getItemCount() - 1);
        mIsShowStatement = isShowStatement;
    }

    /**
     * The statement row is notified by setIsShowStatement, so only the new items are counted.
     */
    public void notifyItemRangeInsertedCus(int positionStart, int origSize){
        notifyItemRangeInserted(positionStart, origSize);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TujingxiuListAdapter(List<TujingxiuBean> list) {
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        if (!mIsShowStatement) {
            return 0;
        }
        // With the flag on, any position at or past the list size, or every position when the list
        // is null, is the statement row.
        if (mList == null || position >= mList.size()) {
            return TYPE_STATEMENT;
        }
        return 0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Full span can only be set on the layout params a StaggeredGridLayoutManager gives the
        // attached view; under other layout managers nothing changes.
        if (holder instanceof StatementHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if(lp instanceof StaggeredGridLayoutManager.LayoutParams){
                ((StaggeredGridLayoutManager.LayoutParams)lp).setFullSpan(true);//独占一行
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_STATEMENT){
            View statement = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nordelin_service_statement, parent, false);
            RecyclerView.ViewHolder statementHolder = new StatementHolder(statement);
            return statementHolder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tujingxiu_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The statement holder needs no binding, so only data rows are filled here.
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            GlideUtils.loadImageViewNoCache(
                    SealsApplication.getInstance().getApplicationContext(), mList.get(position).getShareImg(), viewHolder.ivCover);
            viewHolder.tvTitle.setText(mList.get(position).getShareTitle());
            // The page view count is always shown as "0"; no field of the record is read for it.
            viewHolder.tvPageViews.setText("0");


            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // The adapter position is read at click time so it matches the row after later
                    // inserts or removals.
                    mOnItemClickListener.onItemClick(viewHolder.getAdapterPosition());
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        int extraSize = mIsShowStatement ? 1 : 0;
        // A null list counts as zero items, leaving only the statement row when it is shown.
        int listSize = mList != null ? mList.size() : 0;
        return  extraSize+ listSize;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCover;
        TextView tvTitle;
        TextView tvPageViews;

        public ViewHolder(@NonNull View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPageViews = view.findViewById(R.id.tv_page_views);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
