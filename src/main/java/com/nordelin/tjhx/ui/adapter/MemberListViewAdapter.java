/*
 * Renders member rows for a ListView: avatar, level icon, nickname, phone with optional copy and
 * call buttons, order and monthly-target badges, last active time and team member count. The list,
 * a display type and two flags for the copy and call buttons come from the constructor, Upadta or
 * setCallStatus, and getView reads them each time it binds a row. Rows are recycled through a
 * ViewHolder kept as the row's tag, so most visibility changes are set in both branches to undo
 * what an earlier position left behind.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.MemberBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.RoundImageView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class MemberListViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced as a whole by Upadta; getCount and getView read it directly, so it must not be
     * null.
     */
    List<MemberBean.MemberListBean> list;
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private ViewHolder holder;
    /**
     * Any value other than 1 hides both of those lines.
     */
    private int type;//为1时显示团队会员数和最近活跃
    /**
     * The call button shows only when this is "1"; it stays null, hiding the button, until Upadta
     * or setCallStatus sets it.
     */
    private String mIsCall;
    /**
     * Follows the same "1" rule for the copy button.
     */
    private String mIsCopy;

    /**
     * Leaves both button flags null, so the copy and call buttons stay hidden until a flag is set.
     */
    public MemberListViewAdapter(Context context, List<MemberBean.MemberListBean> list,int type) {
        this.context = context;
        this.list = list;
        this.type=type;
    }
    /**
     * Swaps in a new list, type and both flags, then redraws; the copy flag comes before the call
     * flag in the arguments.
     */
    public void Upadta(List<MemberBean.MemberListBean> list, int type,String isCopy,String isTel) {
        this.list = list;
        this.type=type;
        this.mIsCall=isTel;
        this.mIsCopy=isCopy;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A row is inflated only when the ListView has no recycled view to offer; otherwise the
        // cached holder saves the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_memberlv, null);
            holder.rivItem = (RoundImageView) convertView.findViewById(R.id.riv_member_item);
            holder.tv_callPhone = (TextView) convertView.findViewById(R.id.tv_callphone);
            holder.tvNickname = (TextView) convertView.findViewById(R.id.tv_member_nickname_item);
            holder.ivVip = (ImageView) convertView.findViewById(R.id.iv_member_vip_item);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_member_phone_item);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_member_number_item);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_member_time_item);
            holder.tvNoPhone = (TextView) convertView.findViewById(R.id.tv_member_nophone_item);
            holder.tvVipNoPhone = (TextView) convertView.findViewById(R.id.tv_member_vip_nophone);
            holder.iv_reach = (ImageView) convertView.findViewById(R.id.iv_member_vip_reach);
            holder.iv_success = (ImageView) convertView.findViewById(R.id.iv_member_vip_success);
            holder.ll_copyTxt = convertView.findViewById(R.id.ll_copytxt);
            holder.tv_copy = convertView.findViewById(R.id.tv_copy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //头像
        GlideUtils.loadImageViewASBitmap(context, list.get(position).getHeadFace(), holder.rivItem, R.mipmap.icon_head_log,R.mipmap.icon_head_log);
        //vip等级图标
        if (ToolUtils.isZero(list.get(position).getLevelImg())) {
            // When ToolUtils.isZero flags the level image, the icon is hidden; otherwise it is
            // shown and loaded with empty_null as both placeholder and error image.
            holder.ivVip.setVisibility(View.GONE);
        } else {
            holder.ivVip.setVisibility(View.VISIBLE);
            GlideUtils.loadImageViewASBitmap(context, list.get(position).getLevelImg(), holder.ivVip,R.mipmap.empty_null,R.mipmap.empty_null);
        }
        //昵称
        holder.tvNickname.setText(list.get(position).getNickName());
        //手机号
        //没电话号码
        if ("0".equals(list.get(position).getPhone())||"".equals(list.get(position).getPhone())) {
            // A phone of "0" or "" counts as missing: the no-phone label shows, and the phone text
            // and copy row are hidden; a null phone goes to the other branch.
            holder.tvNoPhone.setVisibility(View.VISIBLE);
            holder.tvPhone.setVisibility(View.GONE);
            holder.ll_copyTxt.setVisibility(View.GONE);
        } else {
            holder.tvNoPhone.setVisibility(View.GONE);
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.ll_copyTxt.setVisibility(View.VISIBLE);
            //有电话号码
            holder.tvPhone.setText(list.get(position).getPhone());
            // A copy click puts the number on the clipboard and, when ToolUtils.isNotNull accepts
            // it, also saves it under "copyTxt" in the default SPUtils store.
            if ("1".equals(mIsCopy)) {
                holder.tv_copy.setVisibility(View.VISIBLE);
                // A new listener is set on each bind, replacing the one from the row's earlier
                // position, so a recycled row acts on the current item.
                holder.tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToolUtils.copy(context,list.get(position).getPhone());
                        ToastUtils.showShort("手机号复制成功");
                        if (ToolUtils.isNotNull(list.get(position).getPhone())){
                            SPUtils.getInstance().put("copyTxt",list.get(position).getPhone());
                        }

                    }
                });

            }else {
                holder.tv_copy.setVisibility(View.GONE);
            }
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            if ("1".equals(mIsCall)) {
                holder.tv_callPhone.setVisibility(View.VISIBLE);
                holder.tv_callPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i =new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+list.get(position).getPhone()));
                        // NEW_TASK lets the dialer start even when context is not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                });
            }else {
                holder.tv_callPhone.setVisibility(View.GONE);
            }
        }
        // The order badge shows only for "1"; any other value, null included, hides it.
        if ("1".equals(list.get(position).getIsOrder())) {
            holder.iv_success.setVisibility(View.VISIBLE);
        } else {
            holder.iv_success.setVisibility(View.GONE);
        }
        //本月是否达标
        if ("1".equals(list.get(position).getIsStandards())) {
            holder.iv_reach.setVisibility(View.VISIBLE);
        } else {
            holder.iv_reach.setVisibility(View.GONE);
        }
        // The last login time is made into a string first; only an empty string gives "未知", and
        // any other value is formatted by ToolUtils.getStandardDate.
        if ("".equals(String.valueOf(list.get(position).getLastLoginTime()))) {
            holder.tvTime.setText("最近活跃：未知");
        } else {
            holder.tvTime.setText("最近活跃：" + ToolUtils.getStandardDate(String.valueOf(list.get(position).getLastLoginTime())));
        }

        // The count text is set even when type hides it; for example, a count of 5 reads "团队会员:5".
        holder.tvNumber.setText("团队会员:"+String.valueOf(list.get(position).getDirectMemberCount()));

        if (type==1){
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
        }else {
            holder.tvNumber.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Only stores the flags without calling notifyDataSetChanged, so rows show them the next time
     * they are bound; the copy flag again comes first.
     */
    public void setCallStatus(String isCopy,String isCall) {
        this.mIsCall=isCall;
        this.mIsCopy=isCopy;
    }

    /**
     * Child views of one member row, cached as the row view's tag.
     */
    static class ViewHolder {
        RoundImageView rivItem;
        TextView tvNickname;
        ImageView ivVip;
        TextView tvPhone;
        TextView tvNumber;
        TextView tvTime;
        TextView tvNoPhone;
        TextView tvVipNoPhone;
        ImageView iv_reach;
        ImageView iv_success;
        TextView tv_callPhone;
        LinearLayout ll_copyTxt;
        TextView tv_copy;
    }
}
