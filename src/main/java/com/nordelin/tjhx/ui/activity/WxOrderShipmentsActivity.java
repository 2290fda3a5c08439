/*
 * Drives the shipping screen for one store goods order, passed in as an intent extra. On start it
 * shows the buyer's contact and address, then asks the presenter for the carrier list and the
 * return-address list. The user picks both in bottom dialogs, and enters or requests a waybill
 * number. Results come back through the contract's `...Ret` callbacks, which fill the shared lists
 * and selection fields. Every change to the waybill, carrier or address goes through
 * `updateConfirmState`, and the selected state of the confirm button gates whether the shipment
 * request is sent.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.SfOrderBean;
import com.nordelin.tjhx.bean.callback.WxGoodsOrderBean;
import com.nordelin.tjhx.bean.request.EmptyReqData;
import com.nordelin.tjhx.bean.request.SfCreateOrderReqData;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.WxOrderShipmentsContract;
import com.nordelin.tjhx.mvp.model.entity.sf.CargoDetail;
import com.nordelin.tjhx.mvp.model.entity.sf.ContactInfo;
import com.nordelin.tjhx.mvp.model.entity.wxstore.AddressInfo;
import com.nordelin.tjhx.mvp.model.entity.wxstore.DeliveryInfo;
import com.nordelin.tjhx.mvp.presenter.WxOrderShipmentsPresenter;
import com.nordelin.tjhx.ui.adapter.AddressInfoAdapter;
import com.nordelin.tjhx.ui.adapter.DeliveriesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 微信小商店商品订单发货页面
 */
public class WxOrderShipmentsActivity extends BaseEditActivity<WxOrderShipmentsContract.Presenter> implements WxOrderShipmentsContract.View {
    /**
     * Request code for the add-address screen; `onActivityResult` matches on it to reload the
     * address list.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 0;

    /**
     * The views below are assigned by the binding class and are only usable after binding has run.
     */
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default_return_address)
    TextView tvDefaultReturnAddress;
    @BindView(R.id.tv_delivery_company)
    TextView tvDeliveryCompany;
    /**
     * Its selected state serves as the readiness flag read by the confirm click, and only
     * `updateConfirmState` sets it.
     */
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    // 传递过来的微信订单
    private WxGoodsOrderBean mWxGoodsOrderBean;
    // 是否为老板帐号订单
    private boolean mForBoss;

    /**
     * Mirrors the trimmed express-number text through the watcher, so a waybill filled in by the
     * call-express result also lands here.
     */
    private String mWaybillId; // 运单号
    /**
     * Either the carrier picked in the dialog or the SF record set after a successful call-express
     * request.
     */
    private DeliveryInfo mDeliveryInfo; // 物流公司
    /**
     * Created on the first successful call-express result and reused afterwards.
     */
    private DeliveryInfo mFastDeliveryInfo; // 顺丰速运物流的记录对象
    /**
     * Null until the address list loads or the user picks one; cleared when the selected address
     * is deleted.
     */
    private AddressInfo mAddressInfo; //默认退货地址

    /**
     * Each dialog and its adapter is built on first open and reused, so the adapters stay null
     * before then.
     */
    private Dialog mDeliveriesDialog;
    private DeliveriesAdapter mDeliveriesAdapter;
    private Dialog mAddressInfoDialog;
    private AddressInfoAdapter mAddressInfoAdapter;
    // 顺丰物流编码
    private static final String SF_CODE = "SF";
    // 顺丰速运物流的名称
    private static final String SF_NAME = "顺丰速运";

    /**
     * Rejects an edit by returning an empty string when the inserted text has no letter or digit,
     * and returns null to keep it unchanged. One match is enough, so pasting "a-1" is kept whole
     * while typing "-" alone is dropped.
     */
    private InputFilter mTextFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern pattern = Pattern.compile("[0-9a-zA-Z]");
            Matcher matcher = pattern.matcher(source.toString());
            //如果输入的字符中不含字母或数字，则丢弃
            if (!matcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * These lists are handed to the adapters by reference, so they are cleared and refilled in
     * place rather than replaced.
     */
    private List<DeliveryInfo> mDeliveryList = new ArrayList<>();
    private List<AddressInfo> mAddressInfoList = new ArrayList<>();

    /**
     * 页面跳转，通过startActivityForResult
     */
    public static void startForResult(@NonNull Activity from, @NonNull WxGoodsOrderBean goodsOrderBean, boolean forBoss, int requestCode) {
        // The extra keys "bean" and "forBoss" must match the ones read in `initFragment`.
        from.startActivityForResult(new Intent(from, WxOrderShipmentsActivity.class)
                .putExtra("bean", goodsOrderBean).putExtra("forBoss", forBoss), requestCode);
    }

    /**
     * 页面跳转，通过startActivityForResult
     */
    public static void startForResult(@NonNull Fragment from, @NonNull WxGoodsOrderBean goodsOrderBean, boolean forBoss, int requestCode) {
        from.startActivityForResult(new Intent(from.getContext(), WxOrderShipmentsActivity.class)
                .putExtra("bean", goodsOrderBean).putExtra("forBoss", forBoss), requestCode);
    }

    @Override
    public void initFragment() {
        // The extras are read before `initView`, which dereferences the order bean.
        mWxGoodsOrderBean = getIntent().getParcelableExtra("bean");
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        initView();
        initEditText();
        // When offline, neither list is fetched, and the carrier dialog then refuses to open
        // because its list is empty.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getWxDeliveryCompanyList(new EmptyReqData());
            presenter.getWxAddressInfoList(null, mForBoss);
        }
    }

    @Override
    public WxOrderShipmentsContract.Presenter setPresenter() {
        return new WxOrderShipmentsPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.iv_copy, R.id.ll_delivery_company, R.id.tv_call_express, R.id.rl_default_return_address, R.id.tv_confirm})
    public void onClick(View view) {
        // A click rejected by `isInvalidClick` is ignored entirely.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.iv_copy:
                //复制地址，联系人
                ToolUtils.copy(this, tvConsignee.getText().toString() + " " + tvAddress.getText().toString());
                showMsg("复制成功");
                break;

            case R.id.ll_delivery_company:
                //一键发货-物流公司
                showDeliveriesDialog();
                break;

            case R.id.rl_default_return_address:
                //一键发货-默认退货地址
                showAddressInfoDialog();
                break;

            case R.id.tv_call_express:
                //一键发货-呼叫快递（无运单号情况）

                if (mAddressInfo == null) {
                    showMsg("请先选择默认退货地址");
                    return;
                }
                SfCreateOrderReqData reqData = new SfCreateOrderReqData();
                // 订单号
                String orderId = String.valueOf(mWxGoodsOrderBean.getOrder_id() + System.currentTimeMillis()); // 使用微信订单id加上当前时间戳
                reqData.setOrderId(orderId);
                // 货件列表
                List<CargoDetail> cargoDetails = new ArrayList<>();
                // Sends a single cargo entry named after the order title.
                cargoDetails.add(new CargoDetail(mWxGoodsOrderBean.getTitle()));
                reqData.setCargoDetails(cargoDetails);
                // 联系人列表
                List<ContactInfo> contactInfoList = new ArrayList<>();
                // 收件人，使用微信订单内的地址
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setContactType(2);
                contactInfo.setContact(mWxGoodsOrderBean.getUser_name());
                contactInfo.setTel(mWxGoodsOrderBean.getTel_number());
                contactInfo.setPostCode(mWxGoodsOrderBean.getPostal_code());
                // Takes the text built in `initView` rather than the separate address fields of
                // the bean.
                contactInfo.setAddress(tvAddress.getText().toString());
                contactInfoList.add(contactInfo);
                // 寄件人，使用默认退货地址
                ContactInfo contactInfo1 = new ContactInfo();
                contactInfo1.setContactType(1);
                contactInfo1.setContact(mAddressInfo.getUser_name());
                contactInfo1.setTel(mAddressInfo.getTel_number());
                contactInfo1.setPostCode(mAddressInfo.getPostal_code());
                // This is the displayed `toString()` of the chosen return address.
                contactInfo1.setAddress(tvDefaultReturnAddress.getText().toString());
                contactInfoList.add(contactInfo1);
                reqData.setContactInfoList(contactInfoList);

                // The reply arrives in `getNewExpressOrderRet`, which fills the waybill and
                // carrier.
                presenter.getNewExpressOrder(reqData);
                break;

            case R.id.tv_confirm:
                //一键发货-确认发货
                if (!tvConfirm.isSelected()) {
                    if (TextUtils.isEmpty(mWaybillId)) {
                        showMsg("请先填写快递单号");
                    } else if (mDeliveryInfo == null) {
                        showMsg("请先选择物流公司");
                    } else if (mAddressInfo == null) {
                        showMsg("请先选择退货地址");
                    }
                    return;
                }
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    //微信小商店商品发货
                    presenter.expressDeliveryWxGoods(mWxGoodsOrderBean.getOrder_id(), mWxGoodsOrderBean.getProduct_id(),
                            mWxGoodsOrderBean.getSku_id(), mDeliveryInfo.getDelivery_id(), mWaybillId, mAddressInfo.getAddress_info_id(),
                            mForBoss);

                }
                break;
            default:
                break;
        }

    }

    /**
     * 初始化界面
     */
    private void initView() {

        // Shows "name phone" on one line.
        tvConsignee.setText(String.format(Locale.CHINA, "%s %s", mWxGoodsOrderBean.getUser_name(), mWxGoodsOrderBean.getTel_number()));
        // Joins province, city, county and detail with no separators.
        tvAddress.setText(String.format(Locale.CHINA, "%s%s%s%s", mWxGoodsOrderBean.getProvince_name(), mWxGoodsOrderBean.getCity_name(),
                mWxGoodsOrderBean.getCounty_name(), mWxGoodsOrderBean.getDetail_info()));

    }

    /**
     * 初始化输入框
     */
    private void initEditText() {
        //一键发货-快递单号
        etExpressNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input made only of spaces counts as empty.
                mWaybillId = s.toString().trim();
                updateConfirmState();
            }
        });
        //只接受含字母或数字的输入
        etExpressNo.setFilters(new InputFilter[]{mTextFilter});
    }

    /**
     * 更新确认状态
     */
    private void updateConfirmState() {
        // All three of waybill, carrier and return address must be present for the button to be
        // selected.
        if (mDeliveryInfo == null || mAddressInfo == null || TextUtils.isEmpty(mWaybillId)) {
            tvConfirm.setSelected(false);
        } else {
            tvConfirm.setSelected(true);
        }
    }

    /**
     * 一键发货-物流公司
     */
    public void showDeliveriesDialog() {
        // Nothing opens until the carrier list has loaded at least one entry.
        if (mDeliveryList.size() == 0) return;
        if (mDeliveriesDialog == null) {
            final Dialog deliveriesDialog = new Dialog(this, R.style.BaseDialog);
            deliveriesDialog.setCancelable(true);
            deliveriesDialog.setCanceledOnTouchOutside(true);
            deliveriesDialog.setContentView(R.layout.dialog_deliveries);
            ImageView ivClose = deliveriesDialog.findViewById(R.id.iv_close);
            EditText etSearch = deliveriesDialog.findViewById(R.id.et_search);
            ListView listView = deliveriesDialog.findViewById(R.id.listView);
            mDeliveriesAdapter = new DeliveriesAdapter(mDeliveryList);
            listView.setAdapter(mDeliveriesAdapter);

            //输入框事件
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Filtering changes the adapter's showing list, which the item click below
                    // indexes.
                    mDeliveriesAdapter.getFilter().filter(s.toString().trim());
                }
            });
            View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.iv_close:
                        deliveriesDialog.dismiss();
                        break;
                    default:
                        break;
                }
            };
            //Item点击事件
            mDeliveriesAdapter.setOnItemClickListener(new DeliveriesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (ToolUtils.isInvalidClick() || position < 0) return;
                    // The position refers to the filtered list, so the item is read from
                    // `getShowingList` and not from `mDeliveryList`.
                    mDeliveryInfo = mDeliveriesAdapter.getShowingList().get(position);
                    tvDeliveryCompany.setText(mDeliveryInfo.getDelivery_name());
                    // Hides the search keyboard before dismissing the dialog.
                    KeyboardUtils.hideSoftInput(etSearch);
                    deliveriesDialog.dismiss();
                    updateConfirmState();
                }
            });

            ivClose.setOnClickListener(onClickListener);

            Window window = deliveriesDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getResources().getDisplayMetrics().widthPixels;
            // Integer division runs before the multiplication: a height of 2340 gives 780 × 2 =
            // 1560, and 2341 also gives 1560.
            lp.height = getResources().getDisplayMetrics().heightPixels / 3 * 2;
            window.setAttributes(lp);

            mDeliveriesDialog = deliveriesDialog;

        }

        mDeliveriesDialog.show();
    }

    /**
     * 一键发货-默认退货地址
     */
    public void showAddressInfoDialog() {
        // There is no empty-list check here, so the dialog can open with no entries and still
        // offer the add-address button.
        if (mAddressInfoDialog == null) {
            final Dialog addressInfoDialog = new Dialog(this, R.style.BaseDialog);
            addressInfoDialog.setCancelable(true);
            addressInfoDialog.setCanceledOnTouchOutside(true);
            addressInfoDialog.setContentView(R.layout.dialog_return_address);
            ImageView ivClose = addressInfoDialog.findViewById(R.id.iv_close);
            TextView tvAddAddress = addressInfoDialog.findViewById(R.id.tv_add_address);
            ListView listView = addressInfoDialog.findViewById(R.id.listView);
            mAddressInfoAdapter = new AddressInfoAdapter(mAddressInfoList);
            listView.setAdapter(mAddressInfoAdapter);

            //Item点击事件
            mAddressInfoAdapter.setOnItemClickListener(new AddressInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Unlike the carrier dialog, the position is read directly from
                    // `mAddressInfoList`.
                    mAddressInfo = mAddressInfoList.get(position);
                    tvDefaultReturnAddress.setText(mAddressInfo.toString());
                    addressInfoDialog.dismiss();
                    updateConfirmState();
                }

                @Override
                public boolean onItemLongClick(int position) {
                    // A long press rejected by the click guard, or with a negative position, is
                    // ignored and returns false.
                    if (ToolUtils.isInvalidClick() || position < 0) return false;
                    //弹出删除确认
                    NordelinDialogs.showConfirmDialogSingleton(WxOrderShipmentsActivity.this, "提示",
                            "是否确认删除", null, new NordelinDialogs.ConfirmCallback() {
                                @Override
                                public void onConfirmClick() {
                                    if (ToolUtils.checkNetwork(WxOrderShipmentsActivity.this)) {
                                        // The position captured at long-press time is looked up
                                        // when the user confirms. The presenter hands it back to
                                        // `deleteWxAddressInfoRet`.
                                        AddressInfo addressInfo = mAddressInfoList.get(position);
                                        ToolUtils.showLoadingCanCancel(WxOrderShipmentsActivity.this);
                                        //删除微信小商店地址信息
                                        presenter.deleteWxAddressInfo(position, addressInfo.getAddress_info_id(), mForBoss);

                                    }
                                }
                            });
                    // Returns true once the confirm dialog has been requested.
                    return true;
                }
            });

            View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.iv_close:
                        addressInfoDialog.dismiss();
                        break;

                    case R.id.tv_add_address:
                        // The result comes back to `onActivityResult` under the same request code.
                        startActivityForResult(new Intent(this, WxAddressInfoEditActivity.class).putExtra("forBoss", mForBoss), REQUEST_CODE_ADD_ADDRESS);
                        break;

                    default:
                        break;
                }
            };

            ivClose.setOnClickListener(onClickListener);
            tvAddAddress.setOnClickListener(onClickListener);

            Window window = addressInfoDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getResources().getDisplayMetrics().widthPixels;
            // Only the width is forced here; the height comes from the layout.
            window.setAttributes(lp);
            mAddressInfoDialog = addressInfoDialog;

            //初始化选中项
            initAddressInfoListChecked();
        }

        mAddressInfoDialog.show();
    }

    /**
     * 初始化选中项
     */
    private void initAddressInfoListChecked() {
        // Stays -1 when the list is empty or no entry's id matches the chosen address.
        int selectedPosition = -1;
        if (mAddressInfoList.size() > 0) {
            // When nothing is chosen, the first entry is auto-selected, so a loaded list can make
            // the address ready with no user action.
            if (mAddressInfo == null) {
                // 默认选中第一项
                mAddressInfo = mAddressInfoList.get(0);
            }
            tvDefaultReturnAddress.setText(mAddressInfo.toString());
            updateConfirmState();
            for (int i = 0; i < mAddressInfoList.size(); i++) {
                // Matches by id, not by reference, because a reload replaces the list objects.
                if (mAddressInfo.getAddress_info_id() == mAddressInfoList.get(i).getAddress_info_id()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        // Before the dialog is first opened the adapter is null, so only the field and the text
        // are updated.
        if (mAddressInfoAdapter != null) {
            mAddressInfoAdapter.setSelectedPosition(selectedPosition);
            mAddressInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取小程序物流公司列表返回
     *
     * @param waybillCompanyList
     */
    @Override
    public void getWxDeliveryCompanyListRet(List<DeliveryInfo> waybillCompanyList) {
        // Refilled in place so the adapter, if it exists, sees the new data.
        mDeliveryList.clear();
        mDeliveryList.addAll(waybillCompanyList);
        if (mDeliveriesAdapter != null) mDeliveriesAdapter.notifyDataSetChanged();
    }

    /**
     * 获取地址信息列表返回
     *
     * @param list 地址列表
     */
    @Override
    public void getWxAddressInfoListRet(List<AddressInfo> list) {
        mAddressInfoList.clear();
        mAddressInfoList.addAll(list);
        initAddressInfoListChecked();
    }

    /**
     * 发货成功返回
     */
    @Override
    public void expressDeliveryWxGoodsRet() {
        showMsg("发货成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 删除地址信息返回
     */
    @Override
    public void deleteWxAddressInfoRet(int position) {
        // The position must still index the same entry it did at long-press time.
        AddressInfo removed = mAddressInfoList.remove(position);
        // If the removed entry was the chosen one, the selection is cleared; the call below then
        // picks the new first entry.
        if (mAddressInfo != null && removed.getAddress_info_id() == mAddressInfo.getAddress_info_id()) {
            mAddressInfo = null;
            tvDefaultReturnAddress.setText("");
            updateConfirmState();
        }
        // Example: for the list [A,B,C] with B chosen, deleting position 1 leaves [A,C] and A is
        // chosen. Deleting the last remaining entry leaves the position at -1 and the address
        // null.
        initAddressInfoListChecked();
        showMsg("删除成功");
    }

    /**
     * 呼叫快递返回
     *
     * @param sfOrderBean
     */
    @Override
    public void getNewExpressOrderRet(SfOrderBean sfOrderBean) {
        showMsg("呼叫成功");
        // Only the first waybill is used; a null or empty reply shows the message but changes
        // nothing else.
        if (sfOrderBean != null && sfOrderBean.getWaybillNoInfoList() != null && sfOrderBean.getWaybillNoInfoList().size() > 0) {
            // Setting the text fires the express-number watcher, which updates `mWaybillId`.
            etExpressNo.setText(sfOrderBean.getWaybillNoInfoList().get(0).getWaybillNo());
            if (mFastDeliveryInfo == null) {
                mFastDeliveryInfo = new DeliveryInfo(SF_CODE, SF_NAME);
            }
            tvDeliveryCompany.setText(mFastDeliveryInfo.getDelivery_name());
            // Overrides any carrier picked earlier with the SF record.
            mDeliveryInfo = mFastDeliveryInfo;
            updateConfirmState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only if the add screen returned `RESULT_OK`.
        if (requestCode == REQUEST_CODE_ADD_ADDRESS && resultCode == RESULT_OK) {
            if (ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                presenter.getWxAddressInfoList(null, mForBoss);
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_wxordershipments;
    }


}
