/*
 * Binds SubjectSearchBean search results into rows of the same item_house_search_ret layout that
 * HouseSearchAdapter uses, with no mode flag and always the for-rent wording. onCreateViewHolder
 * inflates a row and caches its views in ViewHolder. onBindViewHolder copies one record's cover,
 * avatar, VR badge, owner, counts, profile, discount, project name, distance, page views and
 * verified badge into them. Clicks go through an optional OnItemClickListener that is attached
 * while binding, so it must be set before rows are bound.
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
import com.nordelin.tjhx.bean.callback.SubjectSearchBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.CornerImageView;

import java.util.List;
import java.util.Locale;

/**
 * 搜索结果的房源 adapter
 *
 */
public class HouseSearchRetAdapter extends RecyclerView.Adapter<HouseSearchRetAdapter.ViewHolder> {

    /**
     * Kept as passed, with no copy; a null list gives zero rows through getItemCount.
     */
    private List<SubjectSearchBean> mList;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public HouseSearchRetAdapter(List<SubjectSearchBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's XML layout params without
        // attaching the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_search_ret, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holders are recycled, so each conditional view below gets both its text and its visibility
     * set. A null profile becomes an empty string, so the previous row's text never stays behind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //房源封面
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(),
                mList.get(position).getCoverUrl(), holder.ivCover);
        //业主头像
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(),
                mList.get(position).getAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        //是否展示Vr图标
        holder.ivIsVR.setVisibility(mList.get(position).isVR() ? View.VISIBLE : View.GONE);
        //业主用户名
        holder.tvUsername.setText(mList.get(position).getOwner());
        // The counts fill the placeholders in order; for example, 2 online and 5 passed give
        // "2套在租/5套房源".
        holder.tvOverview.setText(String.format(Locale.CHINA, "%d套在租/%d套房源",
                mList.get(position).getOnlineWorksNum(), mList.get(position).getPassWorksNum()));
        //个人简介
        holder.tvProfile.setText(mList.get(position).getProfile() == null ? "" : mList.get(position).getProfile());
        //折扣描述
        if (TextUtils.isEmpty(mList.get(position).getDiscountDesc())) {
            // INVISIBLE keeps the discount view's space, so rows line up whether or not they have
            // a discount.
            holder.tvDiscountDesc.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDiscountDesc.setText(mList.get(position).getDiscountDesc());
            holder.tvDiscountDesc.setVisibility(View.VISIBLE);
        }
        //楼盘名字
        holder.tvProjectName.setText(mList.get(position).getModelName());
        //距离
        holder.tvDistance.setText(mList.get(position).getLinearDist());
        //浏览量
        float fIN = (float) mList.get(position).getPv() / 1000;
        // Only a count strictly above 1000 switches to the K form: 2400 gives 2.4 and shows
        // "2.4K", while 999 gives 0.999 and shows "999".
        if (fIN > 1) {
            holder.tvPageviews.setText(String.format(Locale.CHINA, "%.1fK", fIN));
        } else {
            holder.tvPageviews.setText(String.valueOf(mList.get(position).getPv()));
        }
        //是否展示认证身份
        if (!TextUtils.isEmpty(mList.get(position).getAuthIdentity())) {
            holder.tvVerified.setText(mList.get(position).getAuthIdentity());
            holder.tvVerified.setVisibility(View.VISIBLE);
        } else {
            holder.tvVerified.setVisibility(View.GONE);
        }

        // Listeners are attached only if one was registered before this bind, and each captures
        // the bind-time position.
        if (mOnItemClickListener != null) {
            holder.llBaseInfo.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
            // A click on the row outside the inner layouts passes a null view, which separates it
            // from clicks on llBaseInfo and llBottomBar.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(null, position));
            holder.llBottomBar.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CornerImageView ivCover;//房源封面
        ImageView ivIsVR;      //是否展示Vr
        ImageView ivAvatar;    //头像
        TextView tvUsername;   //用户名
        TextView tvSeeWorks;   //在售房源
        TextView tvOverview;   //在售房源
        TextView tvProfile;    //简介
        TextView tvDiscountDesc;//折扣描述
        TextView tvProjectName;//园区名
        TextView tvDistance;   //所部距离
        TextView tvPageviews;  //浏览数量
        TextView tvVerified;   //认证身份
        LinearLayout llBaseInfo;
        LinearLayout llBottomBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivIsVR = itemView.findViewById(R.id.iv_is_vr);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvSeeWorks = itemView.findViewById(R.id.tv_see_works);
            tvOverview = itemView.findViewById(R.id.tv_overview);
            tvProfile = itemView.findViewById(R.id.tv_profile);
            tvDiscountDesc = itemView.findViewById(R.id.tv_discount_desc);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvPageviews = itemView.findViewById(R.id.tv_pageviews);
            tvVerified = itemView.findViewById(R.id.tv_verified);
            llBaseInfo = itemView.findViewById(R.id.ll_base_info);
            llBottomBar = itemView.findViewById(R.id.ll_bottom_bar);
        }
    }

}
