/*
 * Shows a staff list in a RecyclerView, one row per StaffBean with avatar, name, phone, a delete
 * icon and a row per permission holding a switch. onCreateViewHolder inflates the row and caches a
 * LayoutInflater, which onBindViewHolder then reuses for the nested permission rows. Taps on the
 * delete icon and on permission rows go to the OnItemClickListener, which receives positions, the
 * permission bean and its Switch; this adapter changes no data itself.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.StaffBean;
import com.nordelin.tjhx.bean.callback.StaffPermBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class ClerkMgtAdapter extends RecyclerView.Adapter<ClerkMgtAdapter.ViewHolder> {

    /**
     * Held by reference, so edits made by the caller show after a notify call; getItemCount treats
     * null as an empty list.
     */
    private List<StaffBean> mList;
    private OnItemClickListener mOnItemClickListener;

    private LayoutInflater mLayoutInflater;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ClerkMgtAdapter(List<StaffBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context; onBindViewHolder relies on
        // this having run before it inflates permission rows.
        if (mLayoutInflater == null)
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        View view = mLayoutInflater.inflate(R.layout.item_clerk_mgt, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(),
                mList.get(position).getAvatarUrl(),holder.ivAvatar);
        holder.tvName.setText(mList.get(position).getStaffName());
        holder.tvPhone.setText(mList.get(position).getStaffPhone());
        // Holders are recycled, so permission rows left from the staff member bound before must be
        // removed first, or the rows would pile up across binds.
        holder.llContainer.removeAllViews();
        if (mList.get(position).getStaffPermissions() != null && mList.get(position).getStaffPermissions().size() > 0) {
            for (int i = 0; i < mList.get(position).getStaffPermissions().size(); i++) {

                // Each permission gets its own inflated row (attachToRoot false), added to the
                // container once its name and switch state are set.
                View itemView = mLayoutInflater.inflate(R.layout.item_authorize, holder.llContainer, false);

                StaffPermBean bean = mList.get(position).getStaffPermissions().get(i);

                TextView tvName = itemView.findViewById(R.id.tv_name);
                tvName.setText(bean.getPermName());

                Switch switchAuthorize = itemView.findViewById(R.id.switch_authorize);
                // The switch only mirrors the bean's checked flag; the tap handler below does not
                // toggle it, so the listener must set the new state.
                switchAuthorize.setChecked(bean.isChecked());

                holder.llContainer.addView(itemView);

                // Position is read when tapped, not captured at bind time, so it stays right after
                // rows move; the bean and Switch let the listener update both the data and the
                // view.
                itemView.setOnClickListener(v ->
                        mOnItemClickListener.onSwitchClick(holder.getLayoutPosition(), bean, switchAuthorize));
            }
        }

        // The delete handler is attached only if a listener was set before binding; a recycled
        // holder keeps any handler it was given earlier.
        if (mOnItemClickListener != null) {
            holder.ivDelete.setOnClickListener(v ->
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the row's child views once at creation so binding needs no findViewById for them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvPhone;
        ImageView ivDelete;
        LinearLayout llContainer;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            llContainer = itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * Callbacks for the delete icon (with the view and adapter position) and for a tapped
     * permission row.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onSwitchClick(int position, StaffPermBean permBean, Switch switchSelect);
    }

}
