/*
 * A single-choice tag picker. The choice lives in the isChecked flag of each TagEntity, not in the
 * adapter, so callers read the result from the list they passed in. reset() clears every flag and
 * redraws, and a null list makes it do nothing.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;

import java.util.List;

/**
 * Description: 标签单选，再点选中项则取消
 */
public class PopupHSTagsSingleSelectorAdapter extends RecyclerView.Adapter<PopupHSTagsSingleSelectorAdapter.ViewHolder> {

    private List<TagEntity> mList;

    public PopupHSTagsSingleSelectorAdapter(List<TagEntity> data) {
        mList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hs_tags_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mList.get(position).name);
        holder.text.setSelected(mList.get(position).isChecked);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            // The new value is computed before all flags are cleared; otherwise the tapped tag
            // would always read unchecked and could never be deselected. Example: with tag 1
            // checked, a tap on 1 leaves all unchecked; a tap on 3 checks only 3.
            boolean isChecked = !mList.get(pos).isChecked;
            for (TagEntity entity : mList) {
                entity.isChecked = false;
            }
            mList.get(pos).isChecked = isChecked;
            // Refreshes the whole list, since any row may have just lost its check.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void reset() {
        if (mList == null) return;
        for (TagEntity entity : mList) {
            entity.isChecked = false;
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
