/*
 * Binds each ImageRow of a working project to a row with a thumbnail, upload status, labels and
 * action buttons. A row flagged as loading shows only a spinner. Other rows set their controls
 * from the row's upload state and from whether the project type is PROJECT_TYPE_MASTER. Every tap
 * or long-press goes to one of two listeners together with the view that was touched. Upload
 * progress arrives as string payloads that redraw only the progress bar and its label. The name
 * passed to setHeadImg feeds the tag indicator on master projects.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class ProjectEditListAdapter extends RecyclerView.Adapter<ProjectEditListAdapter.ViewHolder> {

    /**
     * Passed to every Glide load in this adapter.
     */
    private Context mContext;
    private List<ImageRow> mList;
    /**
     * File name of the image treated as the head image; on master projects a row with this name
     * shows its tag indicator selected. setHeadImg does not notify, so a change shows on the next
     * bind.
     */
    private String mHeadImgName;
    /**
     * Its project type, compared with the ordinal of PROJECT_TYPE_MASTER, decides whether the tag,
     * mark, note and height controls appear; it must be non-null for any non-loading row.
     */
    private FactoryProject mWorkingProject;

    public ProjectEditListAdapter(Context context, List<ImageRow> list, FactoryProject workingProject) {
        mContext = context;
        mList = list;
        mWorkingProject = workingProject;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_edit_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A loading row shows only the progress spinner. Every action button and label is hidden,
        // and the image listeners are cleared in this branch.
        if (mList.get(position).isLoading()) {
            // Loads no image, so the none_img placeholder shows; clearing both listeners stops a
            // recycled holder from still forwarding clicks for a row that is loading.
            GlideUtils.loadImageViewLoding(mContext, null, holder.mImageView, R.mipmap.none_img, R.mipmap.none_img);
            holder.mImageView.setOnClickListener(null);
            holder.mImageView.setOnLongClickListener(null);

            holder.okImg.setVisibility(View.GONE);
            holder.hasTagImg.setVisibility(View.GONE);
            holder.tvSceneName.setVisibility(View.GONE);
            holder.tvImgName.setVisibility(View.GONE);
            holder.tvHeight.setVisibility(View.GONE);
            holder.btnMarkImg.setVisibility(View.GONE);
            holder.btnPreviewImg.setVisibility(View.GONE);
            holder.btnDeleteImg.setVisibility(View.GONE);
            holder.btnContinueImg.setVisibility(View.GONE);
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.tvProgress.setVisibility(View.GONE);
            holder.btnNote.setVisibility(View.GONE);
        } else {
            //如果这张图片任务不存在，或者上张图片任务已经完成，则小伙伴可以点击继续操作。
            if (!mList.get(position).getIsOssUploaded() && (position == 0 || mList.get(position - 1).getIsOssUploaded())) {
                // Example with upload flags [true, false, false]: only row 1 gets the continue
                // button, since row 2's predecessor is not uploaded; with [false, true, false],
                // rows 0 and 2 both show it.
                holder.btnContinueImg.setVisibility(View.VISIBLE);
            } else {
                holder.btnContinueImg.setVisibility(View.GONE);
            }

            holder.mProgressBar.setVisibility(View.GONE);
            holder.tvProgress.setVisibility(View.GONE);
            // A local file path is loaded when present; rows without one fall back to the
            // placeholder.
            if (mList.get(position).getFilePath() != null) {
                GlideUtils.loadImageView(mContext, mList.get(position).getFilePath(), holder.mImageView);
            } else {
                TextUtils.isEmpty(mList.get(position).getFileName());
                GlideUtils.loadImageViewLoding(mContext, null, holder.mImageView, R.mipmap.none_img, R.mipmap.none_img);
            }
            // Each listener captures the position from this bind, and the receiver tells actions
            // apart by the view passed along. Both listener fields must be set before any
            // non-loading row can be clicked.
            holder.mImageView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.mImageView, position);
            });
            holder.mImageView.setOnLongClickListener(v -> {
                mOnItemLongClickListener.onItemLongClick(holder.mImageView, position);
                return true;
            });
            // Long-presses on the mark, delete, preview and continue buttons are reported as
            // ordinary clicks; only the image, scene name and note go to the long-click listener.
            holder.btnMarkImg.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnMarkImg, position);
            });
            holder.btnMarkImg.setOnLongClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnMarkImg, position);
                return true;
            });
            holder.btnDeleteImg.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnDeleteImg, position);
            });
            holder.btnDeleteImg.setOnLongClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnDeleteImg, position);
                return true;
            });
            holder.btnPreviewImg.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnPreviewImg, position);
            });
            holder.btnPreviewImg.setOnLongClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnPreviewImg, position);
                return true;
            });
            holder.tvSceneName.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.tvSceneName, position);
            });
            holder.tvSceneName.setOnLongClickListener(v -> {
                mOnItemLongClickListener.onItemLongClick(holder.tvSceneName, position);
                return true;
            });
            holder.btnContinueImg.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnContinueImg, position);
            });
            holder.btnContinueImg.setOnLongClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnContinueImg, position);
                return true;
            });
            holder.btnNote.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(holder.btnNote, position);
            });
            holder.btnNote.setOnLongClickListener(v -> {
                mOnItemLongClickListener.onItemLongClick(holder.btnNote, position);
                return true;
            });


            // Selected means the row's upload has finished; the indicator is shown on every
            // non-loading row either way.
            holder.okImg.setSelected(mList.get(position).getIsOssUploaded());
            holder.okImg.setVisibility(View.VISIBLE);
            if (mWorkingProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal()) {
                // The tag shows as set when the row carries a tag or its file name equals
                // mHeadImgName; a null file name never matches.
                holder.hasTagImg.setSelected(mList.get(position).getHasTag() || (mList.get(position).getFileName() != null && mList.get(position).getFileName().equals(mHeadImgName)));
                holder.hasTagImg.setVisibility(View.VISIBLE);
                holder.btnMarkImg.setVisibility(View.VISIBLE);
            } else {
                holder.hasTagImg.setVisibility(View.GONE);
                holder.btnMarkImg.setVisibility(View.GONE);
            }
            holder.btnPreviewImg.setVisibility(View.VISIBLE);
            holder.btnDeleteImg.setVisibility(View.VISIBLE);

            if (mWorkingProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal()) {
                if (mList.get(position).getNote() != null) {
                    // A note turns the button into a bordered text label; without one it shows the
                    // note icon with empty text, which also clears text left over from a recycled
                    // row.
                    holder.btnNote.setBackgroundResource(R.drawable.circle_white_border_grey);
                    holder.btnNote.setText(mList.get(position).getNote());
                } else {
                    holder.btnNote.setBackgroundResource(R.mipmap.icon_note);
                    holder.btnNote.setText("");
                }
                holder.btnNote.setVisibility(View.VISIBLE);
            } else {
                //不可见但强制占位
                holder.btnNote.setVisibility(View.INVISIBLE);
            }
            holder.tvSceneName.setVisibility(View.VISIBLE);
            // Null names become empty text, so a recycled holder never keeps another row's label.
            if (mList.get(position).getSceneName() != null) {
                holder.tvSceneName.setText(mList.get(position).getSceneName());
            } else {
                holder.tvSceneName.setText("");
            }
            holder.tvImgName.setVisibility(View.VISIBLE);
            if (mList.get(position).getFileName() != null) {
                holder.tvImgName.setText(mList.get(position).getFileName());
            } else {
                holder.tvImgName.setText("");
            }

            if (mWorkingProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal() && mList.get(position).getHeight() != null) {
                // Two stored values map to fixed labels, "1500" to 室内 and "1700" to 室外; any other
                // value is shown as stored.
                if (mList.get(position).getHeight().equals("1500")) {
                    holder.tvHeight.setText("室内");
                } else if (mList.get(position).getHeight().equals("1700")) {
                    holder.tvHeight.setText("室外");
                } else {
                    holder.tvHeight.setText(mList.get(position).getHeight());
                }
                holder.tvHeight.setVisibility(View.VISIBLE);
            } else {
                holder.tvHeight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is the full bind; otherwise only the first payload is read, and it
        // must be a String.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String payload = (String) payloads.get(0);
            // This payload is accepted but changes nothing; strings that match no branch are
            // ignored the same way.
            if (payload.equals("getThetaProgress")) {

            } else if (payload.equals("uploadPictureProgress")) {
                // Example: stored progress 42 sets the bar to 42 and the label to 42%. The first
                // update for a row also reveals the bar and label and hides the continue button;
                // later ones skip these visibility changes.
                holder.mProgressBar.setProgress(mList.get(position).getUploadProgress());
                String progress = mList.get(position).getUploadProgress() + "%";
                holder.tvProgress.setText(progress);
                if (holder.mProgressBar.getVisibility() != View.VISIBLE) {
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    holder.tvProgress.setVisibility(View.VISIBLE);
                    holder.btnContinueImg.setVisibility(View.GONE);
                }
            } else if (payload.equals("uploadPictureStart")) {
                // Sets the bar from the row's stored progress, but the label is always 0%.
                holder.mProgressBar.setProgress(mList.get(position).getUploadProgress());
                String progress = "0%";
                holder.tvProgress.setText(progress);
                if (holder.mProgressBar.getVisibility() != View.VISIBLE) {
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    holder.tvProgress.setVisibility(View.VISIBLE);
                    holder.btnContinueImg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    public void setHeadImg(String headImg) {
        mHeadImgName = headImg;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSceneName;
        TextView tvImgName;
        TextView tvHeight;
        ImageView okImg;
        ImageView hasTagImg;
        ImageView btnMarkImg;
        ProgressBar mProgressBar;
        TextView tvProgress;
        ImageView btnContinueImg;
        ImageView mImageView;
        ImageView btnDeleteImg;
        ImageView btnPreviewImg;
        Button btnNote;

        ViewHolder(View v) {
            super(v);
            tvSceneName = v.findViewById(R.id.tv_scene_name);
            tvImgName = v.findViewById(R.id.tv_img_name);
            tvHeight = v.findViewById(R.id.tv_height);
            okImg = v.findViewById(R.id.is_ok);
            hasTagImg = v.findViewById(R.id.has_tag);
            btnMarkImg = v.findViewById(R.id.btn_mark);
            mProgressBar = v.findViewById(R.id.thumb_progress_bar);
            tvProgress = v.findViewById(R.id.tv_progress);
            btnContinueImg = v.findViewById(R.id.btn_continue);
            mImageView = v.findViewById(R.id.imageView);
            btnDeleteImg = v.findViewById(R.id.btn_delete);
            btnPreviewImg = v.findViewById(R.id.btn_preview);
            btnNote = v.findViewById(R.id.btn_note);
        }
    }

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemClickListener) {
        mOnItemLongClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(View view, int position);
    }
}
