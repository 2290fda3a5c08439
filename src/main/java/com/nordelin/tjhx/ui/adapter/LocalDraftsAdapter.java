/*
 * Shows a list of FactoryProject drafts, optionally followed by one extra statement row at the
 * end. When the statement flag is on, getItemCount adds one slot and getItemViewType marks any
 * position at or past the list size as TYPE_STATEMENT. onCreateViewHolder then inflates a
 * StatementHolder for that slot, and onBindViewHolder fills only the draft rows. Clicks on a row
 * and on its delete icon go to the same listener, which tells them apart by the view argument:
 * null for the row, the delete icon otherwise.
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
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.mvp.model.entity.StatementHolder;

import java.util.List;

/**
 * 本地草稿adapter
 */
public class LocalDraftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so it cannot clash with the default view type 0 that super.getItemViewType returns
     * for draft rows.
     */
    private static final int TYPE_STATEMENT = -1;
    private List<FactoryProject> mList;
    private OnItemClickListener mOnItemClickListener;
    /**是否显示声明*/
    private boolean mIsShowStatement;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Changing the flag changes the item count and the view types, but no notify method is called
     * here, so the caller has to refresh the list itself.
     */
    public void setIsShowStatement(boolean isShowStatement) {
        mIsShowStatement = isShowStatement;
    }

    public LocalDraftsAdapter(@NonNull List<FactoryProject> list) {
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with the flag on and 3 drafts, the count is 4, position 3 is the statement row
        // and positions 0 to 2 stay drafts.
        if (mIsShowStatement && position >= mList.size()) {
            return TYPE_STATEMENT;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATEMENT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nordelin_service_statement, parent, false);
            return new StatementHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_drafts, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Statement rows have nothing to bind, so only draft holders are filled.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.tvProjectName.setText(mList.get(position).getProjectName());
            holder.tvAddress.setText(mList.get(position).getScanLocation());
            // Handlers are attached only if a listener was set before binding; rows bound earlier
            // get click handling only when they are bound again.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it stays right after items move;
                        // it can be -1 (NO_POSITION) while a layout is pending.
                        mOnItemClickListener.onItemClick(null, holder.getAdapterPosition());
                    }
                });
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(holder.ivDelete, holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mIsShowStatement ? mList.size() + 1 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProjectName;
        TextView tvAddress;
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
