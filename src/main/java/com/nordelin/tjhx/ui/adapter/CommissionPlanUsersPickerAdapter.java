/*
 * Multi-select list of plan users built on BaseAdapter. A tap on a row toggles that user's
 * membership in checkedUsers, and addCheckedUsers pre-fills the set. Each change made through
 * these two paths reports the new count to the ItemSelectListener. Membership is decided by
 * PlanUserBean equals and hashCode, so a fresh bean equal to a checked one shows as checked.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.bean.callback.PlanUserBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Multi-select user picker. Checked users live in a set keyed by PlanUserBean equality, so checks
 * survive scrolling and paging.
 */
public class CommissionPlanUsersPickerAdapter extends BaseAdapter<PlanUserBean, CommissionPlanUsersPickerAdapter.ViewHolder> {
    private final Set<PlanUserBean> checkedUsers = new HashSet<>();
    private ItemSelectListener itemSelectListener;

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * This is the live set, not a copy. Changes made through it reach the rows on their next bind,
     * but they do not notify the listener.
     */
    public Set<PlanUserBean> getCheckedUsers() {
        return checkedUsers;
    }

    public void addCheckedUsers(List<PlanUserBean> list) {
        // Null or empty input changes nothing and sends no callback. Users already in the set are
        // absorbed: adding 3 users when 1 of them is already checked raises the count from 2 to 4.
        if (list != null && list.size() > 0) {
            checkedUsers.addAll(list);
            if (itemSelectListener != null) itemSelectListener.onItemSelectChanged(checkedUsers.size());
        }
    }

    @NonNull
    @Override
    protected ViewHolder getViewHolder(@NonNull View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getResId() {
        return R.layout.item_commission_plan_users_picker;
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ctv_check)
        CheckedTextView ctvCheck;

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(int position) {
            final PlanUserBean item = getItem(position);
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), item.getTargetAvatarUrl(), ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            tvName.setText(item.getTargetName());
            tvPhone.setText(item.getTargetPhone());
            ctvCheck.setChecked(checkedUsers.contains(item));
            itemView.setOnClickListener(v -> {
                // remove returns true only when the user was checked, so one call both tests and
                // unchecks; otherwise the user is added.
                if (checkedUsers.remove(item)) {
                    ctvCheck.setChecked(false);
                } else {
                    checkedUsers.add(item);
                    ctvCheck.setChecked(true);
                }
                if (itemSelectListener != null)
                    itemSelectListener.onItemSelectChanged(checkedUsers.size());
            });
        }
    }

    public interface ItemSelectListener {
        void onItemSelectChanged(int size);
    }
}
