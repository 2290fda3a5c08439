/*
 * Grid of contract templates showing each template's name and cover image, with preview and select
 * buttons. The click listener is fixed at construction, and the data list is supplied later
 * through setData. Both buttons share one click handler that forwards the tapped view and the
 * row's current position, so the listener tells preview from select by the view.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.ContractTemplateBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 合同模板宫格：预览、选择交给监听
 */
public class ContractTemplatesAdapter extends RecyclerView.Adapter<ContractTemplatesAdapter.ViewHolder> {

    private List<ContractTemplateBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ContractTemplatesAdapter(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<ContractTemplateBean> getData() {
        return mData;
    }

    public void setData(List<ContractTemplateBean> data) {
        // Only the reference is replaced, so the caller has to notify the adapter for the grid to
        // redraw. Null data shows no items.
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract_templates, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContractTemplateBean bean = mData.get(position);
        holder.tvName.setText(bean.getTemplateName());
        // Cover images load with the application context rather than the row's context.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getTemplateUrl(), holder.ivCover);
        // A new handler is built on each bind, but it reads the position at click time. A negative
        // position means the holder is detached, and then nothing is sent.
        View.OnClickListener onClickListener = v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        };
        holder.tvPreview.setOnClickListener(onClickListener);
        holder.tvSelect.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName, tvPreview, tvSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPreview = (TextView) itemView.findViewById(R.id.tv_preview);
            tvSelect = (TextView) itemView.findViewById(R.id.tv_select);
        }
    }
}
