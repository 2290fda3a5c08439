/*
 * Shows local images in a list, each with a checkbox. Tapping a row flips the entity's checked
 * flag and the checkbox together. It also tracks latestSelectedPosition, the highest position
 * checked, which callers read via getLatestSelectedPosition and clear via
 * clearLatestSelectedPosition.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.LocalImageEntity;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class PictureSelectorAdapter extends RecyclerView.Adapter<PictureSelectorAdapter.ViewHolder> {

    /**
     * Checked state lives in these entities rather than in the holders, so it survives view
     * recycling.
     */
    private List<LocalImageEntity> mList;

    private Context mContext;

    //最近所选择的position
    private int latestSelectedPosition = RecyclerView.NO_POSITION;

    public PictureSelectorAdapter(Context context, List<LocalImageEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public PictureSelectorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_selector, parent, false);
        return new PictureSelectorAdapter.ViewHolder(view);
    }

    /**
     * RecyclerView.NO_POSITION (-1) when no checked position is being tracked.
     */
    public int getLatestSelectedPosition() {
        return latestSelectedPosition;
    }

    public void clearLatestSelectedPosition() {
        latestSelectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onBindViewHolder(PictureSelectorAdapter.ViewHolder holder, int position) {
        // The full path is preferred; the thumbnail path is used only when the full path is null.
        if(mList.get(position).getPath() != null) {
            GlideUtils.loadImageView(mContext, mList.get(position).getPath(), holder.imageView);
        } else if(mList.get(position).getThumbnailPath() != null) {
            GlideUtils.loadImageView(mContext, mList.get(position).getThumbnailPath(), holder.imageView);
        }
        // Set from the entity on every bind, because a recycled holder still shows its previous
        // item's checkbox state.
        holder.checkBox.setChecked(mList.get(position).isChecked());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // follows items that moved after binding.
                boolean isChecked = !mList.get(holder.getAdapterPosition()).isChecked();
                holder.checkBox.setChecked(isChecked);
                mList.get(holder.getAdapterPosition()).setChecked(isChecked);
                if (isChecked) {
                    // The tracked position only moves forward: checking 5 and then 2 keeps 5,
                    // while unchecking 5 resets it to NO_POSITION rather than falling back to 2.
                    if (holder.getAdapterPosition() > latestSelectedPosition) {
                        latestSelectedPosition = holder.getAdapterPosition();
                    }
                } else {
                    if (latestSelectedPosition == holder.getAdapterPosition()) {
                        latestSelectedPosition = RecyclerView.NO_POSITION;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            checkBox = itemView.findViewById(R.id.cb_choose);
        }
    }
}
