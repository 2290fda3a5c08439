/*
 * Shows cover images and tracks a current position, taken from the adapter position of the item
 * view most recently attached to the window. Each attach updates mCurrentPosition and then
 * notifies the optional callback, so getCurrentPosition returns the latest attached item, not
 * necessarily the one most visible.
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
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 空间封面预览适配器
 */
public class SpaceCoversPreviewAdapter extends RecyclerView.Adapter<SpaceCoversPreviewAdapter.ViewHolder> {

    private List<SpaceCoverBean> mList;
    /**
     * Stays 0 until the first item view is attached.
     */
    private int mCurrentPosition;
    private CurrentPositionChangedCallback mCurrentPositionChangedCallback;

    public SpaceCoversPreviewAdapter(List<SpaceCoverBean> list) {
        mList = list;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPositionChangedCallback(CurrentPositionChangedCallback currentPositionChangedCallback) {
        mCurrentPositionChangedCallback = currentPositionChangedCallback;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_covers_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getPicUrl(), holder.ivImage);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder's position
        // is pending, and that value would be stored and reported as is.
        mCurrentPosition = holder.getAdapterPosition();
        // The callback is optional; without it the position is still recorded.
        if (mCurrentPositionChangedCallback!=null){
            mCurrentPositionChangedCallback.onPositionChanged(mCurrentPosition);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no pages.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }


    public interface CurrentPositionChangedCallback {
        void onPositionChanged(int position);
    }
}
