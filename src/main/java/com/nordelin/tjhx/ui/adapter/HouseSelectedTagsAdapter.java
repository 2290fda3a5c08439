/*
 * Shows TagEntity names as removable tags, one item_house_selected_tags row per entry. Tapping
 * anywhere on a row asks the registered listener to delete that tag, identified by its current
 * position. The adapter never changes mList itself, so removing the entry and notifying the
 * adapter happen outside it.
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
import com.nordelin.tjhx.mvp.model.entity.TagEntity;

import java.util.List;

public class HouseSelectedTagsAdapter extends RecyclerView.Adapter<HouseSelectedTagsAdapter.ViewHolder> {

    private List<TagEntity> mList;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onTagDeleteClick(int position);
    }

    public HouseSelectedTagsAdapter(List<TagEntity> mList) {
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes in the XML are not
        // applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_selected_tags, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvText.setText(mList.get(position).name);

        // The click listener is attached only if one was registered before this row was bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time. After earlier tags are removed and
                    // the adapter is notified, the callback therefore gets the row's current index
                    // rather than the one it had when bound.
                    mOnItemClickListener.onTagDeleteClick(holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvText;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }

    }

}
