/*
 * Binds a list of team VR order records into RecyclerView rows showing customer name, contact,
 * shoot version, address and an optional description. Each row's assign button is shown only for
 * records that allow allocation. Tapping it reports the view and the row's current adapter
 * position to the registered listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.TeamVrOrderBean;

import java.util.List;

public class TeamVrOrdersAdapter extends RecyclerView.Adapter<TeamVrOrdersAdapter.ViewHolder>{

    private List<TeamVrOrderBean> mList;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener is read during binding, so it only reaches rows bound after it is set; rows
     * already on screen get it on their next bind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TeamVrOrdersAdapter(List<TeamVrOrderBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public TeamVrOrdersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_vr_orders, parent, false);
        TeamVrOrdersAdapter.ViewHolder holder = new TeamVrOrdersAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamVrOrdersAdapter.ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getCustomerName());
        holder.tvContact.setText(mList.get(position).getCustomerContact());
        holder.tvVersion.setText(mList.get(position).getShootVersionName());
        // A null address is replaced by an empty string before it reaches the text view.
        holder.tvAddress.setText(mList.get(position).getDemandAddress() == null ? "" : mList.get(position).getDemandAddress());
        // Null and empty descriptions both hide the line, and visibility is set on both branches
        // because holders are recycled between records.
        if (TextUtils.isEmpty(mList.get(position).getDemandDesc())) {
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(mList.get(position).getDemandDesc());
        }
        holder.tvAssign.setVisibility(mList.get(position).isCanAllocated() ? View.VISIBLE : View.GONE);


        if (mOnItemClickListener != null) {
            // getAdapterPosition is read at click time rather than captured at bind, so the
            // position still matches after inserts or removals above the row; it can be
            // RecyclerView.NO_POSITION while the row is being removed.
            holder.tvAssign.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvAssign;
        TextView tvContact;
        TextView tvVersion;
        TextView tvAddress;
        TextView tvDesc;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAssign = view.findViewById(R.id.tv_assign);
            tvContact = view.findViewById(R.id.tv_contact);
            tvVersion = view.findViewById(R.id.tv_version);
            tvAddress = view.findViewById(R.id.tv_address);
            tvDesc = view.findViewById(R.id.tv_desc);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
