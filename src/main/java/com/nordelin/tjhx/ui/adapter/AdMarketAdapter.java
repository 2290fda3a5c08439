/*
 * Renders AdCategoryBean items as market rows in item_ad_market, showing a cover image, title, POI
 * name, distance text and intro. The POI block and the intro collapse when their text is empty.
 * Taps on the whole row and on the distance text go to one listener with the tapped view and the
 * adapter position, so the listener can treat a distance tap separately from opening the item.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class AdMarketAdapter extends RecyclerView.Adapter<AdMarketAdapter.ViewHolder> {

    /**
     * The list is held by reference; a null list produces zero rows.
     */
    private List<AdCategoryBean> mList;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        LinearLayout llPoiName;
        TextView tvPoiName;
        TextView tvDistance;
        TextView tvIntro;

        public ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            llPoiName = view.findViewById(R.id.ll_poi_name);
            tvPoiName = view.findViewById(R.id.tv_poi_name);
            tvDistance = view.findViewById(R.id.tv_distance);
            tvIntro = view.findViewById(R.id.tv_intro);
        }
    }

    public AdMarketAdapter(List<AdCategoryBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public AdMarketAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_market, parent, false);
        return new AdMarketAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdMarketAdapter.ViewHolder holder, int position) {
        // The cover is loaded through GlideUtils' no-cache method with the application context
        // each time the row binds.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getPicUrl(), holder.ivCover);
        holder.tvTitle.setText(mList.get(position).getName());
        holder.tvPoiName.setText(mList.get(position).getPoiName());
        // TextUtils.isEmpty treats both null and "" as empty, and the whole llPoiName container is
        // hidden, not just its text. Visibility is set on every bind so a recycled row does not
        // keep the previous item's state.
        holder.llPoiName.setVisibility(TextUtils.isEmpty(mList.get(position).getPoiName()) ? View.GONE : View.VISIBLE);
        holder.tvDistance.setText(mList.get(position).getLinearDistDesc());
        holder.tvIntro.setText(mList.get(position).getIntro());
        // Here only the intro TextView itself collapses when the intro is null or empty.
        holder.tvIntro.setVisibility(TextUtils.isEmpty(mList.get(position).getIntro()) ? View.GONE : View.VISIBLE);
        if (null != mOnItemClickListener) {
            // tvDistance gets its own handler, so a tap on it consumes the click and delivers the
            // tvDistance view instead of itemView. The listener compares the view to tell the two
            // apart.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.tvDistance.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
