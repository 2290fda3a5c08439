/*
 * Shows business-card backgrounds as single-choice RecyclerView items. The chosen index is held in
 * mSelectedPosition, and the holder currently marked selected in mCheckedHolder. A tap moves the
 * mark directly between the old and new holders without notifying the adapter. setSelectedPosition
 * changes the choice from outside and rebinds every row.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.businesscard.BusinessCardBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class BusinessCardsAdapter extends RecyclerView.Adapter<BusinessCardsAdapter.ViewHolder> {
    private List<BusinessCardBean> mList;
    /**
     * -1 means no card is selected.
     */
    private int mSelectedPosition = -1;
    /**
     * The holder whose item view is marked selected, or null when the selected row is not bound.
     */
    private ViewHolder mCheckedHolder;

    public BusinessCardsAdapter(List<BusinessCardBean> list) {
        mList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCard;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCard = (ImageView) itemView;
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Setting the same position again does nothing, avoiding a full rebind.
        if (mSelectedPosition != selectedPosition) {
            mSelectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the position
        // it was created for.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_cards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Keeps mCheckedHolder in step with binding: the holder for the selected row claims it,
        // and a holder rebound to another row gives it up.
        holder.itemView.setSelected(position == mSelectedPosition);
        if (position == mSelectedPosition) {
            mCheckedHolder = holder;
        } else if (mCheckedHolder == holder) {
            mCheckedHolder = null;
        }
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getBgUrl(),
                holder.ivCard);
        holder.itemView.setOnClickListener(view -> {
            final int adapterPosition = holder.getAdapterPosition();
            // Ignores taps on a row being removed (position -1) and on the card already selected;
            // otherwise only the old and new holders are updated.
            if (adapterPosition >= 0 && mCheckedHolder != holder) {
                if (mCheckedHolder != null) {
                    mCheckedHolder.itemView.setSelected(false);
                }
                mSelectedPosition = adapterPosition;
                mCheckedHolder = holder;
                mCheckedHolder.itemView.setSelected(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
