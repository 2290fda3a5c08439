/*
 * Shows TagEntity names as checkable items and keeps each entity's isChecked flag in step with
 * taps. Binding copies the name and flag into a CheckedTextView. A tap flips the flag in the
 * entity, updates the view, then reports the position and the new state to an optional listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;

import java.util.List;

/**
 * 标签筛选适配器
 *
 */
public class HouseTagsSelectAdapter extends RecyclerView.Adapter<HouseTagsSelectAdapter.ViewHolder> {

    /**
     * Replaced by setData; a null list gives zero rows.
     */
    private List<TagEntity> mList;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onTagsItemClick(int position, boolean isChecked);
    }

    public HouseTagsSelectAdapter(List<TagEntity> mList) {
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * The list is swapped without any notify call, so rows change only after the caller notifies
     * the adapter.
     */
    public void setData(List<TagEntity> mList){
        this.mList=mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes in the XML are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags_select, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ctvText.setText(mList.get(position).name);
        holder.ctvText.setChecked(mList.get(position).isChecked);
        // The listener is checked when the tap happens, not at bind time, so it can be registered
        // after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {//条目点击事件
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();//条目位置
                // For example, a tag bound as unchecked (false) becomes true here, and that true
                // value is both stored and reported.
                boolean isChecked = !mList.get(pos).isChecked;//勾选值
                mList.get(pos).isChecked = isChecked;//更新数据源勾选值，为了解决RecyclerView复用问题
                holder.ctvText.setChecked(isChecked);//更新列表勾选值
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onTagsItemClick(pos, isChecked);//回调事件
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckedTextView ctvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ctvText = itemView.findViewById(R.id.ctv_text);
        }

    }

}
