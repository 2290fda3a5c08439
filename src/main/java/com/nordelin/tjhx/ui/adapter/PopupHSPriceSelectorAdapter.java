/*
 * Lists price options stored as TagEntity flags and keeps their selection rules. In single mode
 * exactly one checked item is kept, and mCheckedPosition is the item to uncheck on the next
 * change. In multi mode item 0 acts as a catch-all: tapping it runs reset(), and checking any
 * other item clears it and fires onUnlimitedNotCheck. onItemClick is fired only in single mode.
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

public class PopupHSPriceSelectorAdapter extends RecyclerView.Adapter<PopupHSPriceSelectorAdapter.ViewHolder> {

    private List<TagEntity> mList;

    /**
     * -1 while no checked item is known; it is learned during binding and updated by clicks.
     */
    private int mCheckedPosition = -1;
    /**
     * Fixed at construction; the one-argument constructor gives single mode.
     */
    private boolean mIsMultiSelected;

    private OnCheckedChangedListener mOnCheckedChangedListener;
    private OnItemClickListener mOnItemClickListener;

    public PopupHSPriceSelectorAdapter(List<TagEntity> data) {
        mList = data;
        mIsMultiSelected = false;
    }

    public PopupHSPriceSelectorAdapter(List<TagEntity> data, boolean isMultiSelected) {
        mList = data;
        mIsMultiSelected = isMultiSelected;
    }

    public interface OnCheckedChangedListener {
        /**
         * Fired in multi mode when checking another item unchecks item 0.
         */
        void onUnlimitedNotCheck();
    }

    public interface OnItemClickListener {
        /**
         * Single mode only, and fired on every click, including a click on the item that is
         * already checked.
         */
        void onItemClick(int position);
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        this.mOnCheckedChangedListener = onCheckedChangedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hs_price_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mList.get(position).name);
        // The selected state drives the option's checked look.
        holder.text.setSelected(mList.get(position).isChecked);

        // Single mode keeps the checked item's position, not its holder, which a scrolled list
        // rebinds to other items.
        if (!mIsMultiSelected && mList.get(position).isChecked) {
            //单选
            mCheckedPosition = position;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickIndex = holder.getAdapterPosition();
                if (mIsMultiSelected) {
                    // Tapping item 0 goes through reset(), which does nothing if item 0 is already
                    // checked, so item 0 can't be unchecked by tapping it.
                    if (clickIndex == 0) {
                        reset();
                    } else {
                        // Unchecking an item never re-checks item 0: checking 2 and then
                        // unchecking 2 leaves nothing checked.
                        boolean isChecked = !mList.get(clickIndex).isChecked;
                        mList.get(clickIndex).isChecked = isChecked;
                        //更新UI
                        holder.text.setSelected(isChecked);
                        // Item 0's holder may be off screen, so it is refreshed through
                        // notifyItemChanged rather than by touching a view.
                        if (isChecked && mList.get(0).isChecked) {
                            mList.get(0).isChecked = false;
                            //更新UI
                            notifyItemChanged(0);
                            if (mOnCheckedChangedListener != null) {
                                mOnCheckedChangedListener.onUnlimitedNotCheck();
                            }
                        }
                    }
                } else {
                    // Clicking the already-checked item changes nothing, but the listener below is
                    // still called.
                    if (!mList.get(clickIndex).isChecked) {
                        mList.get(clickIndex).isChecked = true;
                        //更新UI
                        holder.text.setSelected(true);
                        // The previously checked row is refreshed through notifyItemChanged
                        // because its holder may have been recycled.
                        if (mCheckedPosition >= 0) {
                            mList.get(mCheckedPosition).isChecked = false;
                            //更新UI
                            notifyItemChanged(mCheckedPosition);
                        }
                        // The newly checked item becomes the one to clear on the next change.
                        mCheckedPosition = clickIndex;
                    }

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(clickIndex);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Requires a non-empty list, since it reads item 0. Example: flags [false, true, true] become
     * [true, false, false].
     */
    public void reset() {
        if (!mList.get(0).isChecked) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isChecked = i == 0;
            }
            // Any row may have changed, so everything is rebound.
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
