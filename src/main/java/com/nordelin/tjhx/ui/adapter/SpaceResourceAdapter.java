/*
 * Shows a space's folders and files in a RecyclerView grid, with a new-folder header at position 0
 * only for one's own space at root level. Because of that header, adapter positions and list
 * indices can differ by one: toIndex subtracts the offset and toggle adds it back. A long press in
 * one's own space turns on multiple choice, after which taps toggle checks instead of opening
 * items, until cancelMultipleChoice. setData swaps the list but leaves notifying to the caller.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.BaseFileBean;
import com.nordelin.tjhx.bean.callback.FileBean;
import com.nordelin.tjhx.bean.callback.FolderBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间资料宫格：文件夹在前、文件在后。自己的空间在根目录多一个“新建文件夹”头部，
 * 长按进入多选，文件可改位置
 */
public class SpaceResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 0;
    /**
     * File type code for images; only these files get a thumbnail, and other files show the
     * generic file icon.
     */
    private static final String FILE_TYPE_IMAGE = "1";

    private final boolean mIsMine;
    private final OnItemClickListener mOnItemClickListener;
    private List<BaseFileBean> mData;
    private boolean mIsRoot;
    /**
     * Set by a long press and cleared only by cancelMultipleChoice; setData leaves it unchanged.
     */
    private boolean mMultipleChoice;
    /**
     * Checked items are stored as indices into mData, not as adapter positions, so they never
     * include the header offset.
     */
    private final List<Integer> mCheckedPositions = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(BaseFileBean item);

        void onNewFolderClick();

        void onEnterMultipleChoiceMode();

        void onEditLocation(FileBean fileBean);
    }

    public SpaceResourceAdapter(boolean isMine, OnItemClickListener onItemClickListener) {
        mIsMine = isMine;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the shown list; the caller notifies.
     */
    public void setData(List<BaseFileBean> data, boolean isRoot) {
        mData = data;
        mIsRoot = isRoot;
        // Old indices would point at other items in the new list, so the checks are dropped.
        mCheckedPositions.clear();
    }

    public List<BaseFileBean> getData() {
        return mData;
    }

    /**
     * Indices into getData() of the checked items.
     */
    public List<Integer> getCheckedPositions() {
        // Returns the adapter's own list, so later toggles show up in it, and changes the caller
        // makes reach the adapter.
        return mCheckedPositions;
    }

    public void cancelMultipleChoice() {
        mMultipleChoice = false;
        mCheckedPositions.clear();
        notifyDataSetChanged();
    }

    private boolean hasHeader() {
        return mIsMine && mIsRoot;
    }

    @Override
    public int getItemViewType(int position) {
        return hasHeader() && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Example: one's own space at root with 5 entries gives 6 rows; a subfolder with 5 entries
        // gives 5; a null list with the header gives 1.
        return (mData == null ? 0 : mData.size()) + (hasHeader() ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new Header(inflater.inflate(R.layout.header_space_resource, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_space_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Header) {
            holder.itemView.setOnClickListener(v -> {
                if (!mMultipleChoice) mOnItemClickListener.onNewFolderClick();
            });
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // With the header shown, position 3 reads mData index 2.
        BaseFileBean item = mData.get(toIndex(position));
        Context context = viewHolder.itemView.getContext();
        viewHolder.tvName.setText(item.getName());
        if (item instanceof FolderBean) {
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_folder);
        } else if (item instanceof FileBean && FILE_TYPE_IMAGE.equals(((FileBean) item).getFile_type())) {
            GlideUtils.loadImageViewNoCache(context, ((FileBean) item).getFile_path(), viewHolder.ivIcon);
        } else {
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_file);
        }
        boolean canLocate = mIsMine && !mMultipleChoice && item instanceof FileBean;
        viewHolder.ivLocation.setVisibility(canLocate ? View.VISIBLE : View.GONE);
        viewHolder.ivLocation.setOnClickListener(v -> mOnItemClickListener.onEditLocation((FileBean) item));
        viewHolder.ivCheck.setVisibility(mMultipleChoice ? View.VISIBLE : View.GONE);
        // Check state comes from the index list, so a recycled holder shows the state of the item
        // it now shows.
        viewHolder.ivCheck.setSelected(mCheckedPositions.contains(toIndex(position)));

        viewHolder.itemView.setOnClickListener(v -> {
            int index = toIndex(holder.getAdapterPosition());
            if (index < 0) return;
            if (mMultipleChoice) {
                toggle(index);
            } else {
                mOnItemClickListener.onItemClick(mData.get(index));
            }
        });
        viewHolder.itemView.setOnLongClickListener(v -> {
            int index = toIndex(holder.getAdapterPosition());
            // Returning false leaves the long press unconsumed when the space is not one's own,
            // when selection is already on, or when the row has no position.
            if (!mIsMine || mMultipleChoice || index < 0) return false;
            mMultipleChoice = true;
            mCheckedPositions.add(index);
            // Full refresh, because every row must show its check box and hide its location icon.
            notifyDataSetChanged();
            mOnItemClickListener.onEnterMultipleChoiceMode();
            return true;
        });
    }

    private int toIndex(int adapterPosition) {
        // Example: with the header, position 1 becomes index 0; without it, position 1 stays 1; -1
        // stays -1.
        return adapterPosition < 0 ? -1 : adapterPosition - (hasHeader() ? 1 : 0);
    }

    private void toggle(int index) {
        if (mCheckedPositions.contains(index)) {
            // Boxed so that List.remove(Object) removes the value index, not the element at that
            // index.
            mCheckedPositions.remove(Integer.valueOf(index));
        } else {
            mCheckedPositions.add(index);
        }
        // Index 2 with the header redraws adapter position 3.
        notifyItemChanged(index + (hasHeader() ? 1 : 0));
    }

    static class Header extends RecyclerView.ViewHolder {
        public Header(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon, ivLocation, ivCheck;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            ivLocation = (ImageView) itemView.findViewById(R.id.iv_location);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
