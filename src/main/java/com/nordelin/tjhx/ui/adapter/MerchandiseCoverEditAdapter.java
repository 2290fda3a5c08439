/*
 * Drives a grid of up to MAX_SIZE merchandise cover images for editing. After the images it shows
 * an add footer, but only while there is room for another image. Each image cell reports clicks on
 * the cover and on its delete button to the same listener with the cell's position, and the footer
 * reports its own position. The row type is chosen by comparing the position with the list size.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class MerchandiseCoverEditAdapter extends BaseAdapter {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Maximum number of cells in the grid. Once the list has this many images, the add footer no
     * longer fits and is not shown.
     */
    private static final int MAX_SIZE = 6;
    private List<UrlBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MerchandiseCoverEditAdapter(List<UrlBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list still shows the footer alone.
        if (mList == null)
            return 1;
        // Below the cap there is room for the footer: 4 images give 5 cells, with the footer at
        // position 4. With 6 or more images the count stays at 6, and every cell is an image.
        if (mList.size() < MAX_SIZE)
            return mList.size() + 1;

        return MAX_SIZE;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A position below the list size is an image; the first position past the end is the
        // footer.
        return mList != null && position < mList.size() ? TYPE_NORMAL : TYPE_FOOTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_image_edit, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getUrl(), holder.ivCover);
                // The cover and delete buttons send the same position. The listener tells the two
                // actions apart by the view it receives.
                holder.ivCover.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
                holder.ivDelete.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
                break;
            case TYPE_FOOTER:
                if (convertView == null)
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_image_edit_footer, parent, false);

                // The footer reports its own position, which equals the current image count, so
                // the listener can recognise it as the add action.
                convertView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView ivCover, ivDelete;

        public ViewHolder(View itemView) {
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
