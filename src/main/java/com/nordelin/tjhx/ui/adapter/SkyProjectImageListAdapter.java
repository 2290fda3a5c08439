/*
 * Lists scene images below one header row at position 0, so a row's list index is its adapter
 * position minus one. Each row shows an uploaded tick, scene name, thumbnail and a continue
 * button; full binds hide the progress views. Partial binds with the string payloads
 * "uploadPictureProgress" or "uploadPictureStart" show the progress bar and percentage and hide
 * the continue button. All taps go to one listener, with the tapped view and the list index for
 * rows, or a null view and the adapter position for the header.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 当前天空场景图片列表适配器
 */
public class SkyProjectImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER = 1;

    private List<ImageRow> mList;
    /**
     * Must be set before rows are bound, because click handlers are attached only during binding
     * and only when this is non-null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public SkyProjectImageListAdapter(List<ImageRow> list) {
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sky_image_list_header, parent, false);
            return new Header(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sky_image_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder originHolder, int originPosition) {

        //根据类型获取holder
        if (originHolder instanceof ViewHolder) {

            ViewHolder holder = (ViewHolder) originHolder;
            // For example, adapter position 1 reads mList index 0.
            int position = originPosition - 1;//skip header
            holder.ivOk.setSelected(mList.get(position).getIsOssUploaded());
            // A full bind always hides the progress views; only payload binds show them again.
            holder.pbProgress.setVisibility(View.GONE);
            holder.tvProgress.setVisibility(View.GONE);

            //是否可点击继续上传
            if (mList.get(position).getIsOssUploaded() || !(position == 0 || mList.get(position - 1).getIsOssUploaded())) {
                holder.ivContinue.setVisibility(View.GONE);
            } else {
                holder.ivContinue.setVisibility(View.VISIBLE);
            }
            // A null scene name is shown as empty text.
            holder.tvSceneName.setText(mList.get(position).getSceneName() == null ? "" : mList.get(position).getSceneName());
            GlideUtils.loadImageView(SealsApplication.application, mList.get(position).getFilePath(), holder.ivImage);

            // All four views report the same callback with the bind-time list index; the listener
            // tells them apart by the view passed in.
            if (mOnItemClickListener != null) {
                holder.ivContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });

                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
                holder.tvSceneName.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
            }
        } else if (mOnItemClickListener != null) {
            // The header passes a null view and its adapter position, which is 0, the same number
            // the first row passes as its list index; the null view is what distinguishes them.
            originHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(null, originHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        // No payload means a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Same header offset as the full bind.
            position = position - 1;
            //图片上传中显示进度条
            if (((String) payloads.get(0)).equals("uploadPictureProgress")) {
                viewHolder.pbProgress.setProgress(mList.get(position).getUploadProgress());
                // For example, an upload progress of 45 shows "45%".
                viewHolder.tvProgress.setText(mList.get(position).getUploadProgress() + "%");
                // Visibility is switched only once per display, and showing progress also hides
                // the continue button.
                if (viewHolder.pbProgress.getVisibility() != View.VISIBLE) {
                    viewHolder.pbProgress.setVisibility(View.VISIBLE);
                    viewHolder.tvProgress.setVisibility(View.VISIBLE);
                    viewHolder.ivContinue.setVisibility(View.GONE);
                }
            } else if (((String) payloads.get(0)).equals("uploadPictureStart")) { //开始准备上传
                viewHolder.pbProgress.setProgress(mList.get(position).getUploadProgress());
                // The text is forced to "0%" while the bar takes the item's current progress
                // value.
                viewHolder.tvProgress.setText("0%");
                if (viewHolder.pbProgress.getVisibility() != View.VISIBLE) {
                    viewHolder.pbProgress.setVisibility(View.VISIBLE);
                    viewHolder.tvProgress.setVisibility(View.VISIBLE);
                    viewHolder.ivContinue.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, which still shows when the list is null.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvSceneName;
        ImageView ivDelete;
        ImageView ivContinue; //上传状态按钮
        ProgressBar pbProgress;
        TextView tvProgress;
        ImageView ivOk;

        public ViewHolder(View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.iv_image);
            ivDelete = itemView.findViewById(R.id.btn_delete);
            pbProgress = itemView.findViewById(R.id.pb_progress);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            ivContinue = itemView.findViewById(R.id.btn_continue);
            ivOk = itemView.findViewById(R.id.iv_ok);
            tvSceneName=itemView.findViewById(R.id.tv_scene_name);
        }
    }

    class Header extends RecyclerView.ViewHolder {
        Header(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
