/*
 * Shows a list of pictures followed by one extra footer item, so the adapter has one more position
 * than the list has entries. A full bind resets the overlay views, loads the picture from path or
 * wxPath, and wires clicks. A partial bind with a "progress" or "fail" payload changes only the
 * progress bar, the percent text and the ivRepeat icon, so the image is not reloaded. Every click
 * goes to the one listener with the adapter position. For the footer, that position equals the
 * list size.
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

public class WxGoodsPicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer is the single item at position list size; every other position holds a picture.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    private final List<Picture> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public WxGoodsPicsAdapter(List<Picture> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 pictures, positions 0 to 2 are normal and position 3 is the footer. With a null
        // list, position 0 is the footer.
        return position == (mList != null ? mList.size() : 0) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    static class Footer extends RecyclerView.ViewHolder {

        public Footer(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivRepeat;
        ProgressBar pbProgress;
        TextView tvProgress;

        public ViewHolder(View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.iv_image);
            pbProgress = itemView.findViewById(R.id.pb_progress);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            ivRepeat = itemView.findViewById(R.id.iv_repeat);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View itemFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_pics_footer, parent, false);
            return new Footer(itemFooter);
        } else {
            View itemNormal = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_pics, parent, false);
            return new ViewHolder(itemNormal);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Holders are recycled, so a holder that last showed progress or the ivRepeat icon for
            // another picture would keep them unless they are hidden here.
            viewHolder.ivRepeat.setVisibility(View.GONE);
            viewHolder.pbProgress.setVisibility(View.GONE);
            viewHolder.tvProgress.setVisibility(View.GONE);
            // Nothing is loaded when path and wxPath are both empty. A non-empty path takes
            // precedence over wxPath.
            if (!TextUtils.isEmpty(mList.get(position).path) || !TextUtils.isEmpty(mList.get(position).wxPath)) {
                if (!TextUtils.isEmpty(mList.get(position).path)) {
                    GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).path, viewHolder.ivImage);
                } else {
                    GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).wxPath, viewHolder.ivImage);
                }
            }
            // Handlers are attached only if a listener is already set when the holder binds, so a
            // listener set later reaches bound rows only after they rebind. The position is read
            // at click time, not captured, so it follows moves.
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
                viewHolder.ivRepeat.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            }
        } else {
            // The footer click reports the footer's own position, which equals the list size, so
            // the listener can tell it apart from a picture.
            if (mOnItemClickListener != null)
                holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // it must be a String or the cast throws.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                String message = (String) payloads.get(0);
                // For a progress of 45 the bar is set to 45 and the text to "45%", because %%
                // prints a literal percent sign. The views are made visible only when the bar is
                // not already showing.
                if ("progress".equals(message)) {
                    viewHolder.ivRepeat.setVisibility(View.GONE);
                    viewHolder.pbProgress.setProgress(mList.get(position).progress);
                    viewHolder.tvProgress.setText(String.format(Locale.CHINA, "%d%%", mList.get(position).progress));
                    if (viewHolder.pbProgress.getVisibility() != View.VISIBLE) {
                        viewHolder.pbProgress.setVisibility(View.VISIBLE);
                        viewHolder.tvProgress.setVisibility(View.VISIBLE);
                    }
                } else if ("fail".equals(message)) {
                    viewHolder.ivRepeat.setVisibility(View.VISIBLE);
                    viewHolder.pbProgress.setVisibility(View.GONE);
                    viewHolder.tvProgress.setVisibility(View.GONE);
                }
            } else {
                // Footer holders ignore payloads and get a full bind.
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, which is counted even when the list is null.
        return mList != null ? mList.size() + 1 : 1;
    }

    /**
     * Receives the clicked view and its adapter position. For the footer, the position is the list
     * size.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
