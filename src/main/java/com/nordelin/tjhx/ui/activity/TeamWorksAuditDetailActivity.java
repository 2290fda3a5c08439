/*
 * Shows one work under audit and sends the pass or reject decision. The worksUid and subordinate
 * uid come from intent extras, and the detail is requested from the presenter when the network is
 * available. getSubordinateWorkAuditDetailRet stores the bean and loads four thumbnails. Tapping a
 * thumbnail selects it and shows its image in the large view. Pass and reject call
 * auditWorkLogosState, and its callback sets TEAM_WORKS_AUDIT_DETAIL_RESULT_CODE and closes the
 * screen; TeamWorksAuditActivity waits for that code to reload its list. Until the detail arrives,
 * every button except back does nothing.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditDetailBean;
import com.nordelin.tjhx.mvp.contract.TeamWorksAuditDetailContract;
import com.nordelin.tjhx.mvp.presenter.TeamWorksAuditDetailPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

public class TeamWorksAuditDetailActivity extends BaseActivity<TeamWorksAuditDetailContract.Presenter> implements TeamWorksAuditDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_plan)
    ImageView ivPlan;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_express)
    ImageView ivExpress;

    private long mWorksUid;
    private long mSubordinateUid;

    /**
     * Stays null until the detail callback runs; the click cases use this to ignore thumbnail and
     * audit taps made too early.
     */
    private TeamWorkAuditDetailBean mTeamWorkAuditDetailBean;
    /**
     * TeamWorksAuditActivity compares against this code to decide whether to reload its list.
     */
    public static final int TEAM_WORKS_AUDIT_DETAIL_RESULT_CODE = 0x24A8;

    @Override
    public int gerResId() {
        return R.layout.activity_teamworksauditdetail;
    }

    @Override
    public void initFragment() {
        // Both ids fall back to -1 when the extra is missing, and both are sent to the presenter
        // as they are.
        mWorksUid = getIntent().getLongExtra("worksUid", -1);
        mSubordinateUid = getIntent().getLongExtra("uid", -1);
        // There is no retry on this screen: when offline, the bean stays null, so only back does
        // anything.
        if (ToolUtils.isOpenNetwork(this)){
            ToolUtils.showLoadingCanCancel(this);
            presenter.getSubordinateWorkAuditDetail(mSubordinateUid,mWorksUid);
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public TeamWorksAuditDetailContract.Presenter setPresenter() {
        return new TeamWorksAuditDetailPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.iv_cover, R.id.iv_plan, R.id.iv_logo, R.id.iv_express, R.id.tv_reject, R.id.tv_pass})
    public void onClick(View view){
        // Drops rapid repeat taps before the switch on the view id.
        if (ToolUtils.isInvalidClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // Each thumbnail case deselects all four thumbnails and blanks the large view, then
            // selects itself and loads its URL. If that URL is null, the large view stays
            // transparent and does not keep the previous image.
            case R.id.iv_cover:
                if(mTeamWorkAuditDetailBean == null) {
                    return;
                }
                clearChecked();
                ivCover.setSelected(true);
                if(mTeamWorkAuditDetailBean.getCoverUrl() != null) {
                    GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getCoverUrl(), ivDetail);
                }
                break;
            case R.id.iv_plan:
                if(mTeamWorkAuditDetailBean == null) {
                    return;
                }
                clearChecked();
                ivPlan.setSelected(true);
                if(mTeamWorkAuditDetailBean.getApartmentLogoUrl() != null) {
                    GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getApartmentLogoUrl(), ivDetail);
                }
                break;
            case R.id.iv_logo:
                if(mTeamWorkAuditDetailBean == null) {
                    return;
                }
                clearChecked();
                ivLogo.setSelected(true);
                if(mTeamWorkAuditDetailBean.getBusinessLogoUrl() != null) {
                    GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getBusinessLogoUrl(), ivDetail);
                }
                break;
            case R.id.iv_express:
                if(mTeamWorkAuditDetailBean == null) {
                    return;
                }
                clearChecked();
                ivExpress.setSelected(true);
                if(mTeamWorkAuditDetailBean.getExpressLogoUrl() != null) {
                    GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getExpressLogoUrl(), ivDetail);
                }
                break;
            // Reject and pass make the same call and differ only in the "reject" or "pass" string.
            // Nothing changes locally; the screen closes only when auditWorkLogosStateRet is
            // called.
            case R.id.tv_reject:
                if(mTeamWorkAuditDetailBean == null) {
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                presenter.auditWorkLogosState(mSubordinateUid,mWorksUid, "reject");
                break;
            case R.id.tv_pass:
                if(mTeamWorkAuditDetailBean == null) {
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                presenter.auditWorkLogosState(mSubordinateUid,mWorksUid, "pass");
                break;
        }
    }

    /**
     * Resets the selected state of all four thumbnails and clears the large image before a new one
     * is chosen.
     */
    private void clearChecked() {
        ivCover.setSelected(false);
        ivPlan.setSelected(false);
        ivLogo.setSelected(false);
        ivExpress.setSelected(false);
        ivDetail.setImageResource(R.color.transparent);
    }

    /**
     * Dereferences the bean without a null check, so the presenter must deliver a non-null bean.
     * Only thumbnails with non-null URLs are loaded. No thumbnail starts selected, and the large
     * view stays empty until one is tapped.
     */
    @Override
    public void getSubordinateWorkAuditDetailRet(TeamWorkAuditDetailBean teamAuthAppBean) {
        mTeamWorkAuditDetailBean = teamAuthAppBean;
        tvTitle.setText(teamAuthAppBean.getWorksName());
        tvUsername.setText(teamAuthAppBean.getOwner());
        if(teamAuthAppBean.getCoverUrl() != null) {
            GlideUtils.loadImageViewNoCache(this, teamAuthAppBean.getCoverUrl(), ivCover);
        }
        if(teamAuthAppBean.getApartmentLogoUrl() != null) {
            GlideUtils.loadImageViewNoCache(this, teamAuthAppBean.getApartmentLogoUrl(), ivPlan);
        }
        if(teamAuthAppBean.getBusinessLogoUrl() != null) {
            GlideUtils.loadImageViewNoCache(this, teamAuthAppBean.getBusinessLogoUrl(), ivLogo);
        }
        if(teamAuthAppBean.getExpressLogoUrl() != null) {
            GlideUtils.loadImageViewNoCache(this, teamAuthAppBean.getExpressLogoUrl(), ivExpress);
        }
    }

    /**
     * The result is set before finish so that it reaches TeamWorksAuditActivity's
     * onActivityResult.
     */
    @Override
    public void auditWorkLogosStateRet() {
        setResult(TEAM_WORKS_AUDIT_DETAIL_RESULT_CODE);
        finish();
    }

}
