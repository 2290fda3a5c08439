/*
 * Shows one withdrawal's details. initDate sets up the title bar and, only when the network is
 * open, shows a loading dialog and asks the presenter for the detail. The presenter answers
 * through setApplyCashDetail or getError, and both cancel that dialog. A non-success return flag
 * shows the returned message and leaves the fields unset.
 */
package com.nordelin.tjhx.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseBean;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjhx.mvp.contract.ApplyCashDetailContract;
import com.nordelin.tjhx.mvp.presenter.ApplyCashDetailPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 提现详情：申请时间、到账时间、金额、账户与状态
 */
public class ApplyCashDetailFragment extends BaseFragment<ApplyCashDetailContract.Presenter> implements ApplyCashDetailContract.View {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_apply_account)
    TextView tvApplyAccount;
    @BindView(R.id.tv_application_time)
    TextView tvApplicationTime;
    @BindView(R.id.tv_agree_time)
    TextView tvAgreeTime;

    public static ApplyCashDetailFragment newInstance() {
        return new ApplyCashDetailFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_applycashdetail;
    }

    @Override
    public ApplyCashDetailContract.Presenter setPresenter() {
        return new ApplyCashDetailPresenter(this);
    }

    @Override
    public void initDate() {
        tvTitle.setText("提现详情");
        // Back closes the whole host activity, not just this fragment.
        ivBack.setOnClickListener(v -> getActivity().finish());
        // Without network nothing is requested here, and the fields stay empty.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            presenter.getApplyCashDetail();
        }
    }

    @Override
    public void setApplyCashDetail(ApplyCashDetailBean bean) {
        ToolUtils.cancelDialog2();
        // The constant comes first in equals, so a null return flag counts as failure instead of
        // throwing.
        if (!BaseBean.RET_FLAG_SUCCESS.equals(bean.getRetFlag())) {
            showMsg(bean.getRetMsg());
            return;
        }
        tvMoney.setText(bean.getMoney());
        tvState.setText(bean.getState());
        tvApplyAccount.setText(bean.getApplyAccount());
        tvApplicationTime.setText(bean.getApplicationTime());
        tvAgreeTime.setText(bean.getAgreeTime());
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // Only dismisses the dialog; the error is not shown to the user.
        ToolUtils.cancelDialog2();
    }
}
