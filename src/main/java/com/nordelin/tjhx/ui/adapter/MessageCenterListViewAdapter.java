/*
 * Renders message-center rows: title, content, creation time and a "check more" button whose
 * action and visibility follow the message's link type. Link type 1 opens AgreeServiceActivity
 * with the message url. Link type 2 opens CustomActivity with the message's html and title. Types
 * below 1 hide the button and widen the title row's right padding. Updata swaps the list and
 * redraws.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.MessageCenterBean;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.CustomActivity;
import com.blankj.utilcode.util.ConvertUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageCenterListViewAdapter extends BaseAdapter {

    private Context context;
    List<MessageCenterBean.MessageListBean> list;
    public boolean flage=false;
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private ViewHolder holder;

    public MessageCenterListViewAdapter(Context context, List<MessageCenterBean.MessageListBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Keeps the given list reference as it is, then redraws; getCount reads it directly, so it
     * must not be null.
     */
    public void Updata( List<MessageCenterBean.MessageListBean> mList) {
        this.list = mList;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_message_lv, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_msg_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_msg_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_msg_content);
            holder.tv_checkMore=convertView.findViewById(R.id.tv_msg_checkmore);
            holder.ll_title=convertView.findViewById(R.id.ll_title_msg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getContent());
        // createTime is read as epoch milliseconds and formatted in the default locale and time
        // zone; for example, 0 in a UTC zone gives "1970年01月01日 00:00".
        holder.tvTime.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(list.get(position).getCreateTime())));

        // The listener is replaced on each bind, so a recycled row opens the message now at this
        // position; link types other than 1 and 2 do nothing on click.
        holder.tv_checkMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getLinkType()==1){
                    context.startActivity(new Intent(context, AgreeServiceActivity.class)
                            .putExtra("url",list.get(position).getUrl()));
                }else if (list.get(position).getLinkType()==2){
                    context.startActivity(new Intent(context,CustomActivity.class)
                            .putExtra("html",list.get(position).getMainPara())
                            .putExtra("title",list.get(position).getTitle())
                    );

                }
            }
        });
        // With no link, the button is gone and the title row keeps 75dp of right padding instead
        // of the 10dp used when the button shows.
        if (list.get(position).getLinkType()<1){
            holder.tv_checkMore.setVisibility(View.GONE);
            // dp2px scales by screen density; for example, 75dp at density 2.0 becomes 150px.
            holder.ll_title.setPadding(0,0,ConvertUtils.dp2px(75.0f),0);

        }else if (list.get(position).getLinkType()==1){
            holder.ll_title.setPadding(0,0,ConvertUtils.dp2px(10.0f),0);
            holder.tv_checkMore.setVisibility(View.VISIBLE);
        }else if (list.get(position).getLinkType()==2){
            holder.ll_title.setPadding(0,0,ConvertUtils.dp2px(10.0f),0);
            holder.tv_checkMore.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
    /**
     * Child views of one message row, cached as the row view's tag.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tv_checkMore;
        LinearLayout ll_title;
    }
}
