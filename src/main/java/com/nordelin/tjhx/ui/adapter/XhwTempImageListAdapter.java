/*
 * Shows temporary images as rows, each with a thumbnail and a check box that writes its state back
 * into its TempImage entry while selection is enabled. Taps on a row go to OnItemClickListener
 * with the position given at bind time.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.greendao.bean.TempImage;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class XhwTempImageListAdapter extends RecyclerView.Adapter<XhwTempImageListAdapter.ViewHolder> {
    private List<TempImage> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When false, check box changes still toggle on screen but aren't written to the entries;
     * defaults to true.
     */
    private boolean mSelectable = true;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public XhwTempImageListAdapter(Context context, List<TempImage> list) {
        mContext = context;
        mList = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_selector, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    @Override
    public void onBindViewHolder(@NonNull XhwTempImageListAdapter.ViewHolder holder, final int position) {
        // A null path clears the image, so a recycled holder shows no leftover picture.
        if (mList.get(position).getPath() != null) {
            GlideUtils.loadImageView(mContext, mList.get(position).getPath(), holder.imageView);
        } else {
            holder.imageView.setImageDrawable(null);
        }
        // The old listener is detached before setChecked; otherwise restoring the state would fire
        // the previous bind's listener and write into the entry that listener was bound to.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(mList.get(position).isChecked());
        holder.checkBox.setClickable(true);
        // The listener captures the bound position, so its write goes to the entry this row showed
        // at bind time.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSelectable) {
                mList.get(position).setChecked(isChecked);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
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

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList != null ? mList.size() : 0;
    }

}
