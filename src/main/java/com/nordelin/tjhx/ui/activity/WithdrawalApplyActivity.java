/*
 * Runs the screen for withdrawing accumulated revenue to either WeChat or a bank card.
 * initFragment reads a statistics bean from the intent and shows its total. If the network check
 * passes, it also asks the presenter for the WeChat account, which getWxUserInfoRet fills into the
 * avatar and nickname views. The chosen way is stored only as which of the two panels, llByWechat
 * or llByBank, is visible. On commit the code validates the visible panel, shows a loading dialog
 * and sends a form map built from the panel's fields plus the bean's revenue id lists; the
 * presenter answers through the *Ret callbacks, which close the screen with RESULT_OK.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.WithdrawalApplyContract;
import com.nordelin.tjhx.mvp.presenter.WithdrawalApplyPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WithdrawalApplyActivity extends BaseEditActivity<WithdrawalApplyContract.Presenter> implements WithdrawalApplyContract.View {

    @BindView(R.id.tv_total_withdrawal)
    TextView tvTotalWithdrawal;
    @BindView(R.id.tv_withdrawal_way)
    TextView tvWithdrawalWay;
    @BindView(R.id.ll_by_wechat)
    LinearLayout llByWechat;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_by_bank)
    LinearLayout llByBank;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_credit_card_num)
    EditText etCreditCardNum;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;

    /**
     * Parcelable taken from the "bean" intent extra, so it is null when the caller did not supply
     * one. Both commit branches read every revenue id list from it.
     */
    private WithdrawalStatisticBean mWithdrawalStatisticBean;

    @Override
    public int gerResId() {
        return R.layout.activity_withdrawalapply;
    }

    @Override
    public void initFragment() {
        // The key "bean" must match the extra name the launching code uses.
        mWithdrawalStatisticBean = getIntent().getParcelableExtra("bean");
        if (mWithdrawalStatisticBean != null) {
            // The revenue value is inserted through %s, so whatever its string form is gets shown
            // as is; Locale.CHINA fixes the formatting locale.
            tvTotalWithdrawal.setText(String.format(Locale.CHINA, "本次共提现 %s元", mWithdrawalStatisticBean.getAccumulatedRevenue()));
        }
        // The WeChat account is requested only when this check passes; otherwise the avatar and
        // nickname keep their layout defaults.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getWxUserInfo();
        }
    }

    @Override
    public WithdrawalApplyContract.Presenter setPresenter() {
        return new WithdrawalApplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_withdrawal_way, R.id.tv_commit})
    public void onClick(View v) {
        // Every click is dropped early when ToolUtils.isInvalidClick returns true, on top of the
        // binding's own debouncing.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_withdrawal_way:
                // The way chooser refuses to open until the statistics bean is present.
                if (mWithdrawalStatisticBean == null) {
                    showMsg("未获取提现统计详情");
                    return;
                }

                // The array order defines the bottom-sheet positions, 0 for WeChat and 1 for bank
                // card; the callback indexes back into this same array, so any reordering must be
                // mirrored in the switch below.
                final String[] items = {"提现到微信", "提现到银行卡"};

                NordelinDialogs.showItemBottomSheet(this, "选择提现方式", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        // Each case hides the other panel and shows its own, so at most one panel
                        // ends up visible and the commit branch follows from it. Any position
                        // other than 0 or 1 changes nothing.
                        switch (position) {
                            case 0:
                                tvWithdrawalWay.setText(items[position]);
                                llByBank.setVisibility(View.GONE);
                                llByWechat.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                tvWithdrawalWay.setText(items[position]);
                                llByWechat.setVisibility(View.GONE);
                                llByBank.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    // Dismissing the sheet leaves the previous choice and panels untouched.
                    @Override
                    public void onCancel() {

                    }
                }, items);
                break;
            case R.id.tv_commit:
                // The WeChat panel is tested first, so it wins if both are visible; if neither is
                // visible, the commit click does nothing.
                if (llByWechat.getVisibility() == View.VISIBLE) {
                    // Trimming makes a whitespace-only name count as empty.
                    String realName = etRealName.getText().toString().trim();
                    if (TextUtils.isEmpty(realName)) {
                        showMsg("姓名不能为空");
                        return;
                    }
                    // The loading dialog appears only after validation passes, so a rejected form
                    // never shows it.
                    ToolUtils.showLoadingCanCancel(this);
                    // Keys are the request parameter names. The 18 revenue id entries below are
                    // identical in both branches; only the account fields differ.
                    Map<String, String> map = new HashMap<>();
                    map.put("fullname", realName);
                    map.put("projectRevenueIds", mWithdrawalStatisticBean.getProjectRevenueIds());
                    map.put("projectPromotionRevenueIds", mWithdrawalStatisticBean.getProjectPromotionRevenueIds());
                    map.put("worksPromotionRevenueIds", mWithdrawalStatisticBean.getWorksPromotionRevenueIds());
                    map.put("flowPromotionRevenueIds", mWithdrawalStatisticBean.getFlowPromotionRevenueIds());
                    map.put("receiptSaleRevenueIds", mWithdrawalStatisticBean.getReceiptSaleRevenueIds());
                    map.put("middleSaleRevenueIds", mWithdrawalStatisticBean.getMiddleSaleRevenueIds());
                    map.put("adSaleFcRevenueIds", mWithdrawalStatisticBean.getAdSaleFcRevenueIds());
                    map.put("adMgtFcRevenueIds", mWithdrawalStatisticBean.getAdMgtFcRevenueIds());
                    map.put("adTgRevenueIds", mWithdrawalStatisticBean.getAdTgRevenueIds());
                    map.put("scanTgRevenueIds", mWithdrawalStatisticBean.getScanTgRevenueIds());
                    map.put("businessmanTotalRevenueIds", mWithdrawalStatisticBean.getBusinessmanTotalRevenueIds());
                    map.put("businessmanSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getBusinessmanSuperiorTotalRevenueIds());
                    map.put("consumerSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getConsumerSuperiorTotalRevenueIds());
                    map.put("unionConsumerSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getUnionConsumerSuperiorTotalRevenueIds());
                    map.put("salesmanRevenueIds", mWithdrawalStatisticBean.getSalesmanRevenueIds());
                    map.put("salesmanSuperior1stRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior1stRevenueIds());
                    map.put("salesmanSuperior2ndRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior2ndRevenueIds());
                    map.put("salesmanSuperior3rdRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior3rdRevenueIds());
                    // Success comes back through commitWithdrawalWxRet.
                    presenter.commitWithdrawalWx(map);
                } else if (llByBank.getVisibility() == View.VISIBLE) {
                    String name = etName.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                    String idNum = etIdNum.getText().toString().trim();
                    String creditCardNum = etCreditCardNum.getText().toString().trim();
                    String openingBank = etOpeningBank.getText().toString().trim();

                    // All five fields are required, and one generic message is shown without
                    // naming which field is empty.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(idNum)
                            || TextUtils.isEmpty(creditCardNum) || TextUtils.isEmpty(openingBank)) {
                        showMsg("请完整填写账户信息");
                        return;
                    }
                    ToolUtils.showLoadingCanCancel(this);
                    // "fullname" is the same key the WeChat branch uses; the bank branch adds the
                    // idCard, phone, icbcCard and icbcBank keys.
                    Map<String, String> map = new HashMap<>();
                    map.put("fullname", name);
                    map.put("idCard", idNum);
                    map.put("phone", phone);
                    map.put("icbcCard", creditCardNum);
                    map.put("icbcBank", openingBank);

                    map.put("projectRevenueIds", mWithdrawalStatisticBean.getProjectRevenueIds());
                    map.put("projectPromotionRevenueIds", mWithdrawalStatisticBean.getProjectPromotionRevenueIds());
                    map.put("worksPromotionRevenueIds", mWithdrawalStatisticBean.getWorksPromotionRevenueIds());
                    map.put("flowPromotionRevenueIds", mWithdrawalStatisticBean.getFlowPromotionRevenueIds());
                    map.put("receiptSaleRevenueIds", mWithdrawalStatisticBean.getReceiptSaleRevenueIds());
                    map.put("middleSaleRevenueIds", mWithdrawalStatisticBean.getMiddleSaleRevenueIds());
                    map.put("adSaleFcRevenueIds", mWithdrawalStatisticBean.getAdSaleFcRevenueIds());
                    map.put("adMgtFcRevenueIds", mWithdrawalStatisticBean.getAdMgtFcRevenueIds());
                    map.put("adTgRevenueIds", mWithdrawalStatisticBean.getAdTgRevenueIds());
                    map.put("scanTgRevenueIds", mWithdrawalStatisticBean.getScanTgRevenueIds());
                    map.put("businessmanTotalRevenueIds", mWithdrawalStatisticBean.getBusinessmanTotalRevenueIds());
                    map.put("businessmanSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getBusinessmanSuperiorTotalRevenueIds());
                    map.put("consumerSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getConsumerSuperiorTotalRevenueIds());
                    map.put("unionConsumerSuperiorTotalRevenueIds", mWithdrawalStatisticBean.getUnionConsumerSuperiorTotalRevenueIds());
                    map.put("salesmanRevenueIds", mWithdrawalStatisticBean.getSalesmanRevenueIds());
                    map.put("salesmanSuperior1stRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior1stRevenueIds());
                    map.put("salesmanSuperior2ndRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior2ndRevenueIds());
                    map.put("salesmanSuperior3rdRevenueIds", mWithdrawalStatisticBean.getSalesmanSuperior3rdRevenueIds());
                    // Success comes back through commitWithdrawalBankRet.
                    presenter.commitWithdrawalBank(map);
                }
                break;
        }
    }

    @Override
    public void getWxUserInfoRet(WxUserInfoBean wxUserInfoBean) {
        // A null result is ignored and leaves the avatar and nickname views as they were.
        if (wxUserInfoBean != null) {
            GlideUtils.loadImageViewASBitmapNoCache(this, wxUserInfoBean.getAvatarUrl(), ivAvatar);
            tvUsername.setText(wxUserInfoBean.getNickname());
        }
    }

    @Override
    public void commitWithdrawalWxRet() {
        showMsg("提交成功");
        // A caller that started this screen for a result receives RESULT_OK before the activity
        // finishes; the bank callback below does exactly the same.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void commitWithdrawalBankRet() {
        showMsg("提交成功");
        setResult(RESULT_OK);
        finish();
    }
}
