/*
 * Shows a grid of pictures followed by one footer cell, and reflects per-picture progress and
 * failure without a full rebind. A full bind loads the picture's image and hides the progress bar,
 * progress text and retry icon. A partial bind with the payload "progress" or "fail" changes only
 * those three views. Clicks on a picture, its retry icon or the footer all go to one listener with
 * the clicked view and the current adapter position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.Picture;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class WxGoodsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read in place on every bind, so callers change this list and then notify the adapter; the
     * footer is never stored in it.
     */
    private List<Picture> mList;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public WxGoodsDetailsAdapter(List<Picture> list) {
        mList = list;
    }

    /**
     * With 3 pictures, positions 0 to 2 are pictures and position 3 is the footer; with a null
     * list the count is 1 and position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        return mList == null || position == mList.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_details_footer, parent, false);
            return new Footer(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder myHolder = (ViewHolder) holder;
            // A full bind resets the progress and retry views, so rebinding a row clears any
            // progress or failure it was showing.
            myHolder.ivRepeat.setVisibility(View.GONE);
            myHolder.pbProgress.setVisibility(View.GONE);
            myHolder.tvProgress.setVisibility(View.GONE);

            // Nothing is loaded into ivImage unless path or wxPath is non-empty. When one is, path
            // is used first and wxPath only if path is empty.
            if (!TextUtils.isEmpty(mList.get(position).path) || !TextUtils.isEmpty(mList.get(position).wxPath))  {
                if (!TextUtils.isEmpty(mList.get(position).path)) {
                    GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).path, myHolder.ivImage);
                } else {
                    GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).wxPath, myHolder.ivImage);
                }
            }

            // Listeners are attached only if one was set before binding, and each lambda reads the
            // position at click time so it stays right after items move.
            if (mOnItemClickListener != null) {
                myHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onDetailItemClick(v, holder.getAdapterPosition()));
                myHolder.ivRepeat.setOnClickListener(v -> mOnItemClickListener.onDetailItemClick(v, holder.getAdapterPosition()));
            }
        } else {
            // The footer reports a position equal to the list size, for example 3 when there are 3
            // pictures.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> mOnItemClickListener.onDetailItemClick(v, holder.getAdapterPosition()));
            }
        }
    }

    /**
     * Only the first payload is read and it must be a String; payloads other than "progress" and
     * "fail" leave the row unchanged, and an empty payload list or the footer gets a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty() || !(holder instanceof ViewHolder)) {
            onBindViewHolder(holder, position);
        } else {
            ViewHolder myHolder = (ViewHolder) holder;
            String payload = (String) payloads.get(0);
            if ("progress".equals(payload)) {
                myHolder.ivRepeat.setVisibility(View.GONE);
                myHolder.pbProgress.setProgress(mList.get(position).progress);
                // "%%" prints a literal percent sign, so a progress of 42 shows as "42%".
                myHolder.tvProgress.setText(String.format(Locale.CHINA, "%d%%", mList.get(position).progress));
                // The bar and text appear on the first progress payload and stay visible until a
                // "fail" payload or a full bind hides them.
                if (myHolder.pbProgress.getVisibility() != View.VISIBLE) {
                    myHolder.pbProgress.setVisibility(View.VISIBLE);
                    myHolder.tvProgress.setVisibility(View.VISIBLE);
                }
            } else if ("fail".equals(payload)) {
                // Clicks on the retry icon reach the listener through the handler attached in the
                // full bind.
                myHolder.ivRepeat.setVisibility(View.VISIBLE);
                myHolder.pbProgress.setVisibility(View.GONE);
                myHolder.tvProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty or null list still shows the footer.
        return mList != null ? mList.size() + 1 : 1;
    }

    class Footer extends RecyclerView.ViewHolder {
        public Footer(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage; // 图片
        ProgressBar pbProgress; // 进度条
        TextView tvProgress; // 进度文字
        ImageView ivRepeat; // 失败重试

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            pbProgress = itemView.findViewById(R.id.pb_progress);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            ivRepeat = itemView.findViewById(R.id.iv_repeat);
        }
    }

    /**
     * Callers tell a picture click from a retry click by the view; the position may be
     * RecyclerView.NO_POSITION if the row was removed before the click was handled.
     */
    public interface OnItemClickListener {
        void onDetailItemClick(View view, int position);
    }

}
