/*
 * Binds community posts into list rows and shows each row in one of two modes. When
 * ToolUtils.isNull reports both the discount price and the share money as empty, the row is in
 * long-image mode: the shop block is hidden and the picture's real size, read through a separate
 * Glide bitmap request, sets the frame's height. Otherwise the row is in product mode, with price,
 * shop name and a source icon. Taps are passed, with the bind-time position, to the listener given
 * to setmOnItemClickListener. That listener must be set before rows can be tapped.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.CommunityDetailBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.RoundImageView;
import com.nordelin.tjhx.view.ScaleImageView;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * 社区
 */
public class CommunityDetailAdapter extends RecyclerView.Adapter<CommunityDetailAdapter.ViewHolder> {
    /**
     * Used only to inflate rows and to start Glide requests.
     */
    private Context context;
    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    private List<CommunityDetailBean> list;

    public CommunityDetailAdapter(Context context, List<CommunityDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CommunityDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_community_detail, parent, false);
        return new CommunityDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityDetailAdapter.ViewHolder holder, final int position) {
        // A recycled holder may still have a size request from its previous row. Clearing it stops
        // a late bitmap from resizing this row's frame.
        if (holder.sizeTarget != null){
            Glide.with(context).clear(holder.sizeTarget);
            holder.sizeTarget = null;
        }
        holder.tv_content.setText(list.get(position).getContent());
        holder.tv_name.setText(list.get(position).getUserName());
        holder.tv_time.setText(ToolUtils.getTimeStateNew("" + list.get(position).getReleaseTime()));
        holder.tv_earn.setText("额外再返¥" + list.get(position).getShareMoney());
        holder.tv_price.setText("¥" + list.get(position).getDiscountPrice());
        holder.tv_share.setText("" + list.get(position).getShareNum());
        holder.tv_relyContent.setText(list.get(position).getComment());

        // Both image views get the same picture URL in either mode. The mode branch below decides
        // which one is visible.
        GlideUtils.loadImageViewASBitmap(context,list.get(position).getHeadPortrait(),holder.iv_head,R.mipmap.small_picture,R.mipmap.small_picture);//头像
        GlideUtils.loadImageViewLoding(context,list.get(position).getPicUrl(),holder.iv_lenth,R.color.bg_type_view0,R.color.bg_type_view0);//长图
        GlideUtils.loadImageViewLoding(context,list.get(position).getPicUrl(),holder.iv_product,R.color.bg_type_view0,R.color.bg_type_view0);//商品图片

        // The reply box and its pointer triangle show or hide together, and only show when the
        // post has a comment.
        if (ToolUtils.isNull(list.get(position).getComment())){
            holder.ll_reply.setVisibility(View.GONE);
            holder.iv_triangle.setVisibility(View.GONE);
        }else {
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.iv_triangle.setVisibility(View.VISIBLE);
        }

        // Both money fields empty means the post is a plain picture post rather than a product, so
        // the long-image layout is used.
        if (ToolUtils.isNull(list.get(position).getDiscountPrice()) && ToolUtils.isNull(list.get(position).getShareMoney())){//长图判定
            holder.rel_iv.setVisibility(View.GONE);
            holder.ll_price.setVisibility(View.GONE);
            holder.tv_copy.setVisibility(View.VISIBLE);

            holder.iv_lenth.setVisibility(View.VISIBLE);
            holder.ll_lenth.setVisibility(View.VISIBLE);
            // Resets the image to a 120dp square before the bitmap arrives, so a recycled row does
            // not keep the previous picture's size in the meantime.
            holder.iv_lenth.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(120), ConvertUtils.dp2px(120)));
            // Loads the picture again as a Bitmap only to learn its pixel size. Displaying it is
            // left to the GlideUtils call above.
            holder.sizeTarget = Glide.with(context).asBitmap().load(list.get(position).getPicUrl()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // Scales the height to a 120dp width and caps it at 213dp. At density 3, a
                    // 1000x3000 picture gives 360*3000/1000 = 1080px, which is above 639px, so the
                    // frame becomes 360x639. A 1000x1500 picture gives 540px, which is used as is.
                    if (ConvertUtils.dp2px(120)*height/width > ConvertUtils.dp2px(213)){
                        holder.ll_lenthindside.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(120),ConvertUtils.dp2px(213)));
                    }else {
                        holder.ll_lenthindside.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(120),ConvertUtils.dp2px(120)*height/width));
                    }
                    // This compares the bitmap's raw pixel height, not the scaled height. A tall
                    // bitmap gets a wrap-content height with the width capped at 120dp. Otherwise
                    // the image takes the proportional height.
                    if (height > ConvertUtils.dp2px(213)){
                        if (height > ConvertUtils.dp2px(213)){
                            holder.iv_lenth.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT));
                        }else {
                            holder.iv_lenth.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(120),ConvertUtils.dp2px(120)*height/width));
                        }
                        holder.iv_lenth.setMaxWidth(ConvertUtils.dp2px(120));
                    }else {
                        if (height > ConvertUtils.dp2px(213)){
                            holder.iv_lenth.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(120),ViewGroup.LayoutParams.WRAP_CONTENT));
                        }else {
                            holder.iv_lenth.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(120),ConvertUtils.dp2px(120)*height/width));
                        }
                    }
                }

                // The bitmap is not kept after onResourceReady, so there is nothing to release
                // here.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            //查看大图
            holder.iv_lenth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value fixed at bind time, so the listener gets the index the
                    // row had when it was last bound.
                    mOnItemClickListener.onCheckPicClick(view,position);
                }
            });
            // In this mode a share tap goes to onShareClick. The product branch sets
            // onTbShareClick on the same view, and each bind replaces the previous handler.
            holder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onShareClick(view,position);
                }
            });

            // Hides the shop block last, after the long-image views are made visible.
            holder.ll_shopdetail.setVisibility(View.GONE);
        }else {
            holder.ll_shopdetail.setVisibility(View.VISIBLE);
            holder.rel_iv.setVisibility(View.VISIBLE);
            holder.ll_price.setVisibility(View.VISIBLE);
            holder.tv_copy.setVisibility(View.VISIBLE);

            holder.iv_lenth.setVisibility(View.GONE);
            holder.ll_lenth.setVisibility(View.GONE);

            //查看-点进去看大图
            holder.iv_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onPicClick(view,position);
                }
            });
            holder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onTbShareClick(view,position);
                }
            });
            holder.tv_shopname.setText(list.get(position).getShopName());
            // Source codes "0" to "3" each pick their own icon. Any other value, including null,
            // gets the last icon.
            if ("0".equals(list.get(position).getSourceType())){//天猫
                holder.iv_shopType.setImageResource(R.mipmap.icon_tmall);
            }else if ("1".equals(list.get(position).getSourceType())){//淘宝
                holder.iv_shopType.setImageResource(R.mipmap.icon_tb_small);
            }else if ("2".equals(list.get(position).getSourceType())){//京东自营
                holder.iv_shopType.setImageResource(R.mipmap.icon_jdself);
            }else if ("3".equals(list.get(position).getSourceType())){//京东POP
                holder.iv_shopType.setImageResource(R.mipmap.icon_jd_small);
            }else {//拼多多
                holder.iv_shopType.setImageResource(R.mipmap.icon_pdd_small);
            }
        }
        // The copy buttons are wired in both modes, so recycled rows always get fresh handlers.
        holder.tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onCopyContent(view,position);
            }
        });
        holder.tv_copyReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onCopyReply(view,position);
            }
        });
    }

    /**
     * Swaps in a new list reference and redraws every row. The list must not be null.
     */
    public void Updata(List<CommunityDetailBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every row view once, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_head;//发布人头像
        TextView tv_name,tv_time,tv_share,tv_copy,tv_content,tv_relyContent,tv_copyReply;//发布人姓名，发布时间，分享次数，复制，发布内容，平台回复内容，复制平台回复
        TextView tv_price,tv_earn,tv_shopname;//预估到手价，额外返利
        RelativeLayout ll_share,rel_iv;//分享按钮
        LinearLayout ll_price,ll_reply,ll_shopdetail;//预估到手价底部，平台回复，商品详情
        ImageView iv_product,iv_triangle,iv_shopType;//商品图，小三角,商品类型
        ScaleImageView iv_lenth;//长图
        LinearLayout ll_lenth,ll_lenthindside;//长图背景
        View pic_bg;
        /**
         * Holds the pending size request for this row so the next bind can cancel it.
         */
        CustomTarget<Bitmap> sizeTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = (RoundImageView)itemView.findViewById(R.id.item_community_iv_head);
            tv_name = (TextView)itemView.findViewById(R.id.item_community_tv_name);
            tv_time = (TextView)itemView.findViewById(R.id.item_community_tv_time);
            tv_share = (TextView)itemView.findViewById(R.id.item_community_tv_sharecount);
            ll_share=(RelativeLayout) itemView.findViewById(R.id.item_community_ll_share);
            tv_copy = (TextView)itemView.findViewById(R.id.item_community_tv_copy);
            tv_content = (TextView)itemView.findViewById(R.id.item_community_tv_content);
            tv_relyContent = (TextView)itemView.findViewById(R.id.item_community_tv_reply);
            ll_reply = (LinearLayout)itemView.findViewById(R.id.item_community_ll_reply);
            tv_copyReply = (TextView)itemView.findViewById(R.id.item_community_tv_copyreply);
            tv_price=(TextView)itemView.findViewById(R.id.item_community_tv_price);
            tv_earn=(TextView)itemView.findViewById(R.id.item_community_tv_earn);
            iv_product = (ImageView) itemView.findViewById(R.id.item_community_iv_product);
            iv_triangle = (ImageView) itemView.findViewById(R.id.iv_triangle);
            pic_bg = itemView.findViewById(R.id.item_community_pic_bg);
            ll_price = (LinearLayout)itemView.findViewById(R.id.item_community_ll_price);
            rel_iv = (RelativeLayout)itemView.findViewById(R.id.rel_iv);
            iv_lenth = (ScaleImageView)itemView.findViewById(R.id.iv_content_lenth);
            ll_lenth = (LinearLayout)itemView.findViewById(R.id.ll_content_lenth);
            ll_lenthindside = (LinearLayout)itemView.findViewById(R.id.ll_content_lenth_inside);
            ll_shopdetail = (LinearLayout)itemView.findViewById(R.id.ll_shopdetail);
            tv_shopname = (TextView)itemView.findViewById(R.id.tv_shopname);
            iv_shopType = (ImageView)itemView.findViewById(R.id.iv_shoptype);
        }
    }


    /**
     * Stays null until setmOnItemClickListener is called.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener=null;

    /**
     * Each callback gets the tapped view and the row's position at bind time.
     */
    public interface OnRecyclerViewItemClickListener {
        void onCheckPicClick(View view, int positon);
        void onShareClick(View view, int positon);
        void onCopyReply(View view, int positon);
        void onCopyContent(View view, int positon);
        void onTbShareClick(View view, int positon);
        void onPicClick(View view, int positon);
    }

    //列表点击事件
    public void setmOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
