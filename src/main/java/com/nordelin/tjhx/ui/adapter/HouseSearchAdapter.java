/*
 * Binds a list of LookAroundBean records into rows of the item_house_search_ret layout for a
 * RecyclerView. The constructor fixes the list and a mode flag. onCreateViewHolder inflates one
 * row and caches its child views in ViewHolder. onBindViewHolder copies one record's images,
 * texts, counts and badges into those views. The mode changes only the wording of the
 * listing-count line. Clicks go through an optional OnItemClickListener; because its listeners are
 * attached during binding, it must be set before rows are bound.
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
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.CornerImageView;

import java.util.List;
import java.util.Locale;

/**
 * 房源搜索的房源 adapter
 *
 */
public class HouseSearchAdapter extends RecyclerView.Adapter<HouseSearchAdapter.ViewHolder> {

    /**
     * Kept exactly as passed to the constructor, with no copy; a null list gives zero rows through
     * getItemCount.
     */
    private List<LookAroundBean> mList;

    //0: 租房  1: 二手房
    public static final int TYPE_RENTING = 0;
    public static final int TYPE_SECOND_HAND = 1;
    /**
     * Set once in the constructor. Only TYPE_SECOND_HAND selects the for-sale wording; every other
     * value, including TYPE_RENTING, gets the for-rent wording.
     */
    private int mType;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public HouseSearchAdapter(List<LookAroundBean> mList, int type) {
        this.mList = mList;
        this.mType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's XML layout params but
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_search_ret, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A recycled holder still carries the previous row's state, so every branch below sets both a
     * view's text and the visibility it depends on. For the same reason, a null profile is written
     * as an empty string rather than skipped. Images are requested with the application context
     * from SealsApplication, not the parent's context.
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

        // The two counts fill the placeholders in order, online works first and passed works
        // second; for example, 3 and 10 give "3套在售/10套房源".
        if (mType == TYPE_SECOND_HAND) {
            holder.tvOverview.setText(String.format(Locale.CHINA, "%d套在售/%d套房源",
                    mList.get(position).getOnlineWorksNum(), mList.get(position).getPassWorksNum()));
        } else {
            holder.tvOverview.setText(String.format(Locale.CHINA, "%d套在租/%d套房源",
                    mList.get(position).getOnlineWorksNum(), mList.get(position).getPassWorksNum()));
        }
        //个人简介
        holder.tvProfile.setText(mList.get(position).getProfile() == null ? "" : mList.get(position).getProfile());
        //折扣描述
        if (TextUtils.isEmpty(mList.get(position).getDiscountDesc())) {
            // INVISIBLE rather than GONE keeps the discount view's space, so rows with and without
            // a discount keep the same layout, while the verified badge further down collapses
            // with GONE.
            holder.tvDiscountDesc.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDiscountDesc.setText(mList.get(position).getDiscountDesc());
            holder.tvDiscountDesc.setVisibility(View.VISIBLE);
        }
        //楼盘名字
        holder.tvProjectName.setText(mList.get(position).getModelName());
        //户型描述
        holder.tvSummary.setText(mList.get(position).getModelSummary());
        //价格标签
        holder.tvPrice.setText(mList.get(position).getPriceTag());
        //楼盘位置
        holder.tvPoiName.setText(mList.get(position).getPoiName());
        //距离
        holder.tvDistance.setText(mList.get(position).getLinearDist());
        //浏览量
        float fIN = (float) mList.get(position).getPv() / 1000;
        // The count is divided by 1000 as a float, and only values strictly above 1 switch to the
        // K form. A count of 1500 gives 1.5 and shows "1.5K"; exactly 1000 gives 1.0 and shows
        // "1000".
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

        // Listeners are attached only when one was registered before this bind. The position is
        // captured at bind time, so callbacks report the index the row had when it was bound.
        if (mOnItemClickListener != null) {
            holder.llBaseInfo.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
            // A click on the row outside the two inner layouts reports a null view. Clicks on
            // llBaseInfo or llBottomBar pass the clicked layout, so the receiver can tell the two
            // cases apart.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(null, position));
            holder.llBottomBar.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Each child view is looked up once per inflated row, so binding does no view-tree search.
     * Every id used here must exist in item_house_search_ret for binding to find a view.
     */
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
        TextView tvSummary;    //主力户型
        TextView tvPrice;      //主力价格
        TextView tvPoiName;    //园区地址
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
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPoiName = itemView.findViewById(R.id.tv_poi_name);
            tvSummary = itemView.findViewById(R.id.tv_summary);
        }
    }

}
