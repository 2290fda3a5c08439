/*
 * Shows category names as tags in a RecyclerView. In selectable mode a tap toggles a single
 * selection, stored as an index in mSelectedPosition, and only the old and new rows are redrawn.
 * In plain mode no row is ever highlighted. In both modes the tapped position then goes to the
 * listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

/**
 * 热门标签、分类。可选中模式下点击切换单选，再点一次取消
 */
public class HomeTagListAdapter extends RecyclerView.Adapter<HomeTagListAdapter.ViewHolder> {

    private List<CategoryEntity> mList;
    private boolean mSelectable;
    /**
     * -1 means nothing is selected; any other value is an index into mList.
     */
    private int mSelectedPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onTagsItemClick(int position);
    }

    public HomeTagListAdapter(List<CategoryEntity> list) {
        // Plain mode: taps reach the listener, but rows never show as selected.
        this(list, false);
    }

    public HomeTagListAdapter(List<CategoryEntity> list, boolean selectable) {
        mList = list;
        mSelectable = selectable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public boolean hasSelectedHolder() {
        return mSelectedPosition >= 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tag_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTag.setText(mList.get(position).getName());
        holder.tvTag.setSelected(mSelectable && position == mSelectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            if (mSelectable) {
                int old = mSelectedPosition;
                // Tapping the selected row clears it, and tapping another row moves the selection.
                // Example: with 2 selected, a tap on 2 sets -1 and redraws only row 2; a tap on 4
                // instead redraws rows 2 and 4.
                mSelectedPosition = pos == old ? -1 : pos;
                if (old >= 0) notifyItemChanged(old);
                if (mSelectedPosition >= 0) notifyItemChanged(mSelectedPosition);
            }
            // Fires after the selection update, so hasSelectedHolder() already reflects this tap
            // inside the callback.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onTagsItemClick(pos);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
