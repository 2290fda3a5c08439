/*
 * Feeds a ListView with notice entries. The list given at construction or through Updata is read
 * by position, and getView inflates item_notice only for a fresh row, caching its four child views
 * in a ViewHolder stored as the row's tag. Each row shows the title, the summary, the creation
 * time formatted as date and time, and an image loaded through GlideUtils with a fixed drawable as
 * fallback.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.GetNoticeBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeListViewAdapter extends BaseAdapter {
    /**
     * Backing data that getCount and getItem read directly, so it must be non-null before the list
     * view asks for rows.
     */
    List<GetNoticeBean.NoticesListBean> list;
    private Context context;
    /**
     * Holder of the row being bound; it is reassigned on every getView call and only read within
     * that call.
     */
    private ViewHolder holder;

    public NoticeListViewAdapter(Context context, List<GetNoticeBean.NoticesListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the passed list reference rather than a copy, then asks the attached view to redraw.
     */
    public void Updata(List<GetNoticeBean.NoticesListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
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
        // The position itself serves as the id, so ids are not stable across Updata.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflation and findViewById run only for a new row; a recycled row brings its holder back
        // through the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_notice, null);
            holder.Iv = (ImageView) convertView.findViewById(R.id.item_notice_iv);
            holder.Tvtitle = (TextView) convertView.findViewById(R.id.item_notice_title);
            holder.Tvbody = (TextView) convertView.findViewById(R.id.item_notice_content);
            holder.Tvtime = (TextView) convertView.findViewById(R.id.item_notice_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Tvtitle.setText(list.get(position).getTitle());
        // Date reads getCreateTime as milliseconds since the epoch, shown in the device's default
        // time zone; a new formatter is built for each row.
        holder.Tvtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(list.get(position).getCreateTime())));
        holder.Tvbody.setText(list.get(position).getSummary());
        // The same notice_picture drawable is passed for both of the helper's image arguments.
        GlideUtils.loadImageViewLoding(context, list.get(position).getPicUrl(), holder.Iv, R.mipmap.notice_picture, R.mipmap.notice_picture);
        return convertView;
    }

    static class ViewHolder {
        TextView Tvtitle, Tvbody, Tvtime;
        ImageView Iv;
    }
}
