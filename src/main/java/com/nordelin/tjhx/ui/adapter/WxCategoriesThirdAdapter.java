/*
 * Lists third-level category names inside each row of WxCategoriesOthersAdapter and reports the
 * index of a clicked child to a listener. The parent adapter sets the data and listener on every
 * bind and then notifies this adapter. This makes the rebind attach click handlers with the
 * current listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.WxCategoryGetListBean;

import java.util.List;

public class WxCategoriesThirdAdapter extends RecyclerView.Adapter<WxCategoriesThirdAdapter.ViewHolder> {
    private List<WxCategoryGetListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Does not refresh the view; the parent calls notifyDataSetChanged after setting the data.
     */
    public void setData(List<WxCategoryGetListBean> list) {
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_categories_third, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mList.get(position).getName());
        if (mOnItemClickListener != null) {
            // Uses the position captured at bind time. Rows bound while no listener is set get no
            // click handler.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(position));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_text);
        }
    }
}
