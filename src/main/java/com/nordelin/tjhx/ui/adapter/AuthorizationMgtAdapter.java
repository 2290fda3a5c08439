/*
 * Lists WorksAuthorizerBean authorizers in a RecyclerView. Each row shows avatar, name and phone,
 * plus a nested list of authorize items that is inflated by hand into a LinearLayout with a name
 * and a Switch per item. Taps go to a two-method listener: a tap on an item row reports its bean
 * and Switch through onSwitchClick, and the delete icon reports through onItemClick. One
 * LayoutInflater is created lazily in onCreateViewHolder and reused for the nested rows during
 * binding.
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
import com.nordelin.tjhx.bean.callback.AuthorizeItemBean;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class AuthorizationMgtAdapter extends RecyclerView.Adapter<AuthorizationMgtAdapter.ViewHolder> {
    private List<WorksAuthorizerBean> mList;

    public AuthorizationMgtAdapter(List<WorksAuthorizerBean> mList) {
        this.mList = mList;
    }

    /**
     * Set from the parent's context on the first onCreateViewHolder call. onBindViewHolder relies
     * on it for child rows, which holds because RecyclerView always creates a holder before
     * binding it.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * item点击事件
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.item_authorizationmgt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getAvatarUrl(), holder.ivAvatar);
        holder.tvUsername.setText(mList.get(position).getAuthorizerName());
        holder.tvPhone.setText(mList.get(position).getAuthorizerPhone());

        // Holders are recycled, so the previous row's child views are cleared first. Without this,
        // each rebind would append another copy of the items.
        holder.llContainer.removeAllViews();
        // A null or empty item list leaves the container empty after the clear above.
        if (mList.get(position).getAuthorizeItems() != null && mList.get(position).getAuthorizeItems().size() > 0) {
            for (int i = 0; i < mList.get(position).getAuthorizeItems().size(); i++) {
                View v = mLayoutInflater.inflate(R.layout.item_authorize, holder.llContainer, false);
                AuthorizeItemBean authorizeItem = mList.get(position).getAuthorizeItems().get(i);
                TextView tvName = v.findViewById(R.id.tv_name);
                tvName.setText(authorizeItem.getName());
                Switch switchAuthorize = v.findViewById(R.id.switch_authorize);
                // The switch only mirrors isSelected here. Clicks are taken on the whole row v and
                // passed to the listener along with this Switch, so the listener can decide
                // whether to change it.
                switchAuthorize.setChecked(authorizeItem.isSelected());

                holder.llContainer.addView(v);

                // getLayoutPosition is read when the tap happens, so the reported position tracks
                // the row's current place. The listener is called without a null check and must be
                // set before any tap.
                v.setOnClickListener(view -> mOnItemClickListener.onSwitchClick(holder.getLayoutPosition(), authorizeItem, switchAuthorize));
            }
        }

        // Delete taps pass the tapped view and the holder's layout position at tap time.
        holder.ivDelete.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getLayoutPosition()));

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvPhone;
        ImageView ivDelete;
        LinearLayout llContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            llContainer = itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * Callbacks for the two tap targets in a row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onSwitchClick(int position, AuthorizeItemBean authorizeItem, Switch switchAuthorize);
    }
}
