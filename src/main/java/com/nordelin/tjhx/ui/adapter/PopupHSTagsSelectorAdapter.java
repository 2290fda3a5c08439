/*
 * Shows a multi-select tag list led by a synthetic "不限" header at adapter position 0. Tag i
 * therefore sits at position i + 1. mUnlimited drives the header's selected look: checking any tag
 * clears it, and tapping the header runs reset(), which unchecks every tag and selects the header
 * again. Each tag click reports the list index and the tag's new state.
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
 * Description: 标签多选
 */

public class PopupHSTagsSelectorAdapter extends RecyclerView.Adapter<PopupHSTagsSelectorAdapter.ViewHolder> {

    /**
     * Only position 0 is the header; every other position is a tag.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    private List<TagEntity> mList;

    /**
     * The holder last bound at position 0; a tag click updates its look directly, so the header
     * must have been bound before the first tag click.
     */
    private ViewHolder mHeader;
    /**
     * True when no tag filter applies; only reset() sets it back to true, so unchecking every tag
     * by hand leaves it false.
     */
    private boolean mUnlimited = true;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onTagsItemClick(int tagIndex, boolean isChecked);
    }

    /**
     * The header starts selected only when no tag arrives already checked.
     */
    public PopupHSTagsSelectorAdapter(List<TagEntity> data) {
        mList = data;
        if (mList != null) {
            for (TagEntity entity : mList) {
                if (entity.isChecked) {
                    mUnlimited = false;
                    break;
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hs_tags_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            mHeader = holder;
            holder.text.setText("不限");
            holder.text.setSelected(mUnlimited);
            holder.itemView.setOnClickListener(v -> reset());
        } else {
            // Adapter positions are one ahead of list indices because of the header: position 3
            // shows mList.get(2).
            int index = position - 1;
            holder.text.setText(mList.get(index).name);
            holder.text.setSelected(mList.get(index).isChecked);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the index stays right if items moved after binding.
                    int tagIndex = holder.getAdapterPosition() - 1;
                    boolean isChecked = !mList.get(tagIndex).isChecked;
                    mList.get(tagIndex).isChecked = isChecked;
                    //更新UI
                    holder.text.setSelected(isChecked);
                    // Only checking a tag clears the header; unchecking never reselects it.
                    if (isChecked && mUnlimited) {
                        mUnlimited = false;
                        //更新Header UI
                        mHeader.text.setSelected(false);
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onTagsItemClick(tagIndex, isChecked);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header is always present, so a null list still gives one item.
        return mList == null ? 1 : 1 + mList.size();
    }

    public void reset() {
        // Does nothing when already unlimited, so repeated header taps cause no refresh.
        if (!mUnlimited) {
            mUnlimited = true;
            for (TagEntity entity : mList) {
                entity.isChecked = false;
            }
            // Every tag row may change, so the whole list is rebound.
            notifyDataSetChanged();//全变
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
