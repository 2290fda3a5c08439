/*
 * Shows one image per string in the list, loaded through GlideUtils' no-cache loader. Each row's
 * root view is itself the ImageView.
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
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class WxGoodsShareImgsAdapter extends RecyclerView.Adapter<WxGoodsShareImgsAdapter.ViewHolder> {
    private List<String> mList;

    public WxGoodsShareImgsAdapter(List<String> mList) {
        this.mList = mList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root of item_wx_goods_share_imgs must be an ImageView, or this cast throws.
            ivImg = (ImageView) itemView;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_share_imgs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The string is passed unchanged to the loader with the application context, not the
        // parent's context.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position), holder.ivImg);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }
}
