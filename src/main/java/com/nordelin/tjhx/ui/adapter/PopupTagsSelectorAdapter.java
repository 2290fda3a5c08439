/*
 * A multi-choice tag list. Each tap flips the isChecked flag of the tapped TagEntity and updates
 * that row's CheckedTextView directly; the adapter keeps no selection of its own. Any number of
 * tags can be checked at once.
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
 * 筛选弹窗标签多选：点击只切换标签的 isChecked，由调用方在确认时读取
 */
public class PopupTagsSelectorAdapter extends RecyclerView.Adapter<PopupTagsSelectorAdapter.ViewHolder> {

    private List<TagEntity> mList;

    public PopupTagsSelectorAdapter(List<TagEntity> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tags_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ctvText.setText(mList.get(position).name);
        // The check state always comes from the entity, so a recycled row shows the flag of its
        // new item.
        holder.ctvText.setChecked(mList.get(position).isChecked);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            TagEntity entity = mList.get(pos);
            entity.isChecked = !entity.isChecked;
            // Updates only this holder's view instead of notifying the adapter, so the row changes
            // at once without a rebind.
            holder.ctvText.setChecked(entity.isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView ctvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ctvText = itemView.findViewById(R.id.ctv_text);
        }
    }
}
