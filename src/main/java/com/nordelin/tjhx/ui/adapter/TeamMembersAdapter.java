/*
 * Binds team member beans to rows that show avatar, name, phone, area, invite code, superior name,
 * note, identity tags and a block of action entries. What shows depends on per-member fields of
 * each bean and on permission flags. Those flags are read once in the constructor from the
 * logged-in user's menu list, so a permission change only applies to a newly built adapter. Every
 * clickable part reports to one OnItemClickListener with the clicked view and the row's current
 * position. The receiver tells the actions apart by the view.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.TeamMemberBean;
import com.nordelin.tjhx.mvp.model.entity.AuthIdentityInputBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayout;

import java.util.List;
import java.util.Locale;

public class TeamMembersAdapter extends RecyclerView.Adapter<TeamMembersAdapter.ViewHolder> {

    private List<TeamMemberBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set in pixels on the first onCreateViewHolder, since converting 10 dp needs a Context. It is
     * used as the top and right margin of each identity tag.
     */
    private Integer mAuthMargin; //认证标签上、右margin

    /**
     * A snapshot of menu permissions, one flag per action. Each flag is true only if its
     * permission constant was in the user's menus when the adapter was built.
     */
    private boolean mPermAuthAudit, mPermWorksAudit, mPermAdOrderPlace, mPermVrOrderPlace, mPermAssignCamerist,
    mPermSpaceSetting, mPermNotes, mPermGoodsMgt,  mPermInvitedCode, mPermDaihuo;
    /**
     * Given by the caller; when true, each row shows the member's superior name.
     */
    private boolean mIsShowSuperiorName;//是否显示上级名称

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Each flag below runs the same lookup on NordelinLoginManager's personal info, so that info
     * and its menu list must be non-null when the adapter is built.
     */
    public TeamMembersAdapter(List<TeamMemberBean> list, boolean isShowSuperiorName) {
        mList = list;
        mIsShowSuperiorName = isShowSuperiorName;
        mPermAuthAudit = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.AUTH_AUDIT.ALL);
        mPermWorksAudit = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.WORKS_AUDIT);
        mPermAdOrderPlace = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.AD_ORDER_PLACE);
        mPermVrOrderPlace = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.VR_ORDER_PLACE);
        mPermAssignCamerist = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.ASSIGN_VR_ORDERS);
        mPermSpaceSetting = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.SPACE_SETTING);
        mPermNotes = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.NOTES);
        mPermGoodsMgt = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.GOODS_MGT);
        mPermInvitedCode = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.INVITED_CODE);
        mPermDaihuo = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.CUSTOMERS_MGT.CUSTOMER_DAIHUO_MGT.ADD_GOODS);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Computed once, and then every row shares the same margin.
        if(mAuthMargin == null) {
            mAuthMargin = ToolUtils.dp2px(parent.getContext(), 10.0F);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teammembers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //头像
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getAvatarUrl(), holder.ivAvatar);
        //昵称
        holder.tvUsername.setText(mList.get(position).getName());
        //电话
        holder.tvPhone.setText(mList.get(position).getPhone());
        //区域
        if(TextUtils.isEmpty(mList.get(position).getArea())) {
            // The area row collapses when the area is null or empty.
            holder.tvAddress.setVisibility(View.GONE);
        } else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(mList.get(position).getArea());
        }
        //邀请码
        if(mPermInvitedCode) {
            // Shown for every member when the user holds the invited-code permission: 认证码：
            // followed by the bean's code.
            holder.tvInvitedCode.setText(String.format(Locale.CHINA, "认证码：%s", mList.get(position).getCode()));
            holder.tvInvitedCode.setVisibility(View.VISIBLE);
        } else {
            holder.tvInvitedCode.setVisibility(View.GONE);
        }

        //是否显示所属团队信息
        if(mIsShowSuperiorName) {
            holder.tvSuperiorName.setVisibility(View.VISIBLE);
            holder.tvSuperiorName.setText(mList.get(position).getSuperiorName());
        } else {
            holder.tvSuperiorName.setVisibility(View.GONE);
        }

        //备注
        if(!mPermNotes || TextUtils.isEmpty(mList.get(position).getNote())) {
            // Notes need both the notes permission and non-empty note text; if either is missing,
            // the row is hidden.
            holder.tvNotes.setVisibility(View.GONE);
        } else {
            holder.tvNotes.setText(mList.get(position).getNote());
            holder.tvNotes.setVisibility(View.VISIBLE);
        }

        // Some audit entries need a permission plus a pending state on the member. Auth apply
        // needs an application, works audit needs works under review, and assigning a camerist
        // needs an unallocated shoot demand.
        boolean showAuthApply = mPermAuthAudit && mList.get(position).isApplied();
        boolean showWorkAudit = mPermWorksAudit && mList.get(position).isExistsUnderReviewWorks();

        boolean showAssignCamerist = (mPermAssignCamerist && mList.get(position).isExistsUnallocatedShootDemand());

        // The action block shows if any of these five conditions holds. The space setting, note,
        // goods and daihuo entries do not count toward it. A user holding only the notes
        // permission sees no action block. A user with the ad order permission sees it on every
        // row, with each entry then shown or hidden on its own.
        if(showAuthApply || showWorkAudit || mPermAdOrderPlace || mPermVrOrderPlace || showAssignCamerist) {
            holder.llAudit.setVisibility(View.VISIBLE);
            holder.llAuthApply.setVisibility(showAuthApply?View.VISIBLE:View.GONE);
            holder.llWorksAudit.setVisibility(showWorkAudit?View.VISIBLE:View.GONE);
            holder.llAdOrderPlace.setVisibility(mPermAdOrderPlace?View.VISIBLE:View.GONE);
            holder.llVrOrderPlace.setVisibility(mPermVrOrderPlace?View.VISIBLE:View.GONE);
            holder.llAssignCamerist.setVisibility(showAssignCamerist?View.VISIBLE:View.GONE);
            holder.llRentalSetting.setVisibility(mPermSpaceSetting?View.VISIBLE:View.GONE);
            holder.llNote.setVisibility(mPermNotes?View.VISIBLE:View.GONE);
            holder.llGoodsMgt.setVisibility(mPermGoodsMgt?View.VISIBLE:View.GONE);
            holder.llDaihuo.setVisibility(mPermDaihuo?View.VISIBLE:View.GONE);
        }
        else {
            // Hiding the container hides every entry inside it, whatever each entry's own
            // visibility.
            holder.llAudit.setVisibility(View.GONE);
        }
        //身份标签
        holder.flAuth.removeAllViews();
        // Tags from the previous bind were cleared just above, because holders are reused. A null
        // identity list leaves the flow layout empty.
        if(mList.get(position).getAuthIdentityInputs() != null) {
            for(AuthIdentityInputBean bean : mList.get(position).getAuthIdentityInputs()) {
                // Only identities marked checked become tags.
                if (!bean.isChecked()) {
                    continue;
                }
                // Inflated against the flow layout without attaching, so the XML width and height
                // end up in layout params that are read just below.
                TextView textView = (TextView) LayoutInflater.from(holder.flAuth.getContext()).inflate(R.layout.item_auth_identity, holder.flAuth, false);
                textView.setText(bean.getIdentityName());
                // New LinearLayout params copy that width and height. They then get a top and
                // right margin of mAuthMargin (10 dp each) and leave left and bottom at 0.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textView.getLayoutParams().width, textView.getLayoutParams().height);
                //上、右 边距
                params.setMargins(0, mAuthMargin, mAuthMargin, 0);
                textView.setLayoutParams(params);
                holder.flAuth.addView(textView);
            }
        }
        // Listeners are attached only if one was set before binding. Each lambda reads
        // getAdapterPosition at click time, so it reports the row the holder currently shows.
        if(mOnItemClickListener != null) {
            holder.ivAvatar.setOnClickListener((v)->{
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            });
            holder.tvUsername.setOnClickListener((v)->{
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            });
            // An entry gets a listener only under its permission. Because the flags never change
            // for this adapter, a reused holder keeps the same set of listeners.
            if(mPermAuthAudit) {
                holder.llAuthApply.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }
            if(mPermWorksAudit) {
                holder.llWorksAudit.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }

            if(mPermAdOrderPlace) {
                holder.llAdOrderPlace.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }

            if(mPermVrOrderPlace) {
                holder.llVrOrderPlace.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }

            if(mPermAssignCamerist) {
                holder.llAssignCamerist.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }

            if(mPermSpaceSetting) {
                holder.llRentalSetting.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }
            if(mPermNotes) {
                holder.llNote.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }

            if(mPermGoodsMgt) {
                holder.llGoodsMgt.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }

            if(mPermDaihuo) {
                holder.llDaihuo.setOnClickListener((v)->{
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Receives every row click; v tells which part was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

    /**
     * Holds the row's views, looked up once by id per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUsername, tvPhone, tvAddress, tvNotes, tvInvitedCode;
        TextView tvSuperiorName;
        ImageView ivAvatar;
        FlowLayout flAuth;
        LinearLayout llAudit,llAuthApply, llWorksAudit, llAdOrderPlace, llVrOrderPlace,
                llAssignCamerist, llRentalSetting, llNote, llGoodsMgt, llDaihuo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUsername = itemView.findViewById(R.id.tv_username);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvInvitedCode = itemView.findViewById(R.id.tv_invited_code);
            tvSuperiorName = itemView.findViewById(R.id.tv_superior_name);
            tvNotes = itemView.findViewById(R.id.tv_notes);
            flAuth = itemView.findViewById(R.id.fl_auth);
            llAudit = itemView.findViewById(R.id.ll_audit);
            llAuthApply = itemView.findViewById(R.id.ll_auth_apply);
            llWorksAudit = itemView.findViewById(R.id.ll_works_audit);
            llAdOrderPlace = itemView.findViewById(R.id.ll_ad_order_place);
            llVrOrderPlace = itemView.findViewById(R.id.ll_vr_order_place);
            llAssignCamerist = itemView.findViewById(R.id.ll_assign_camerist);
            llRentalSetting = itemView.findViewById(R.id.ll_rental_setting);
            llNote = itemView.findViewById(R.id.ll_note);
            llGoodsMgt = itemView.findViewById(R.id.ll_goods_mgt);
            llDaihuo = itemView.findViewById(R.id.ll_daihuo);
        }
    }
}
