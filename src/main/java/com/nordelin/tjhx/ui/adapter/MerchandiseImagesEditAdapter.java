/*
 * Drives an editable merchandise image grid with no limit on how many images it holds. Each URL is
 * shown in an image cell that has a delete button, and one add footer always follows the last
 * image. Clicks on the cover, on the delete button and on the footer all go to one listener method
 * with the view and position. The footer is the one whose position equals the list size.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class MerchandiseImagesEditAdapter extends BaseAdapter {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    private List<String> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MerchandiseImagesEditAdapter(List<String> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // Adds one footer cell after the images; a null list shows only the footer.
        return mList != null ? mList.size() + 1 : 1;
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
        // With 3 URLs, positions 0 to 2 are image cells and position 3 is the footer.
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

                // Each list entry is loaded directly as an image URL.
                GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position), holder.ivCover);
                // Cover and delete share the same position. The listener separates the two by the
                // view it receives.
                holder.ivCover.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
                holder.ivDelete.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
                break;
            case TYPE_FOOTER:
                if (convertView == null)
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_image_edit_footer, parent, false);

                // The footer's position equals mList.size(), which marks the call as the add
                // action.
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
