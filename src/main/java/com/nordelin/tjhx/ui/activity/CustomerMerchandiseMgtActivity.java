/*
 * Runs a four-step form that links a promotion work, goods, a promotion time range and tags to the
 * user whose uid arrives in the launching intent, plus a signed agreement. On start it asks the
 * presenter for the agreement record. Picking a work starts a chain: the work's already-bound
 * goods are fetched, their listing times fill step 3, and then the work's tags are fetched to set
 * step 4. Child screens report back through onActivityResult and the presenter reports through the
 * *Ret callbacks, each updating fields and ticking step checkboxes. Confirm checks those fields in
 * a fixed order before submitting.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.CustomerMerchandiseMgtContract;
import com.nordelin.tjhx.mvp.presenter.CustomerMerchandiseMgtPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 客户商品管理
 * 模块、商品绑定
 */
public class CustomerMerchandiseMgtActivity extends BaseEditActivity<CustomerMerchandiseMgtContract.Presenter>
        implements CustomerMerchandiseMgtContract.View{
    /**
     * Three child screens share this request code and are told apart by their result codes. The
     * tag editor uses REQUEST_CODE_TAGS.
     */
    private final static int MY_MERCHANDISE_MGT_REQUEST_CODE = 0x3ab;
    private final static int REQUEST_CODE_TAGS = 1;
    @BindView(R.id.cb_step_1)
    CheckBox cbStep1;
    @BindView(R.id.cb_step_2)
    CheckBox cbStep2;
    @BindView(R.id.cb_step_3)
    CheckBox cbStep3;
    @BindView(R.id.cb_step_4)
    CheckBox cbStep4;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.ll_add_promotion_time)
    LinearLayout llAddPromotionTime;
    @BindView(R.id.tv_promotion_time)
    TextView tvPromotionTime;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    /**
     * Always the first entry of mCheckedList, or null. It fills the goods card, and confirm treats
     * null as meaning no goods were chosen.
     */
    private BindingProductBean mBindingProductBean;
    /**
     * Defaults to -1 when the intent has no "uid". It is passed unchanged to the presenter and to
     * the child screens.
     */
    private long mSubordinateUid;
    /**
     * Null until a work is chosen. The tag step, ad ordering and confirm refuse to proceed while
     * it is null.
     */
    private WxAddWorkBean mWxAddWorkBean;
    /**
     * Confirm parses the start time with mDateFormat, so it must follow that pattern. The end time
     * is only passed through.
     */
    private String mPromotionStartTime;
    private String mPromotionEndTime;
    /**
     * Non-null means the agreement counts as signed. It is sent to the agreement screen as its
     * "bean" extra.
     */
    private GetCommissionProtocolBean mGetCommissionProtocolBean;

    private ArrayList<BindingProductBean> mCheckedList;
    private double mSpuCommissionRate;
    /**
     * A fixed locale keeps parsing of the start time independent of the device's locale.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    @Override
    public void initFragment() {
        mSubordinateUid = getIntent().getLongExtra("uid", -1);
        mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0);
        String mUsername = getIntent().getStringExtra("name");
        String mAvatar = getIntent().getStringExtra("avatar");
        if (!TextUtils.isEmpty(mAvatar)){
            GlideUtils.loadImageViewASBitmapNoCache(this,mAvatar,ivAvatar);
        }else {
            ivAvatar.setImageResource(R.mipmap.icon_user);
        }
        tvUsername.setText(mUsername);
        // Without a network the agreement stays unticked until the agreement screen returns a
        // result.
        if (ToolUtils.checkNetwork(this)){
            presenter.getCommissionProtocolCustomer(mSubordinateUid);
        }
    }

    @Override
    public CustomerMerchandiseMgtContract.Presenter setPresenter() {
        return new CustomerMerchandiseMgtPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_customermerchandisemgt;
    }

    @OnClick({R.id.btn_back, R.id.ll_add_promotion_time, R.id.ll_step_1, R.id.ll_step_2, R.id.ll_step_3, R.id.ll_step_4,
            R.id.rl_work, R.id.rl_add_goods, R.id.tv_edit_tag, R.id.tv_ad_place_order, R.id.tv_confirm,
            R.id.tv_goods_promotion_tutorial, R.id.tv_promotion_time, R.id.tv_protocol})
    public void onClick(View view){
        // Clicks that ToolUtils judges invalid are dropped before any branch runs.
        if (ToolUtils.isInvalidClick()){
            return;
        }

        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            // Each step row and its matching content row open the same screen.
            case R.id.ll_step_1:
            case R.id.rl_work:
                startActivityForResult(new Intent(this, WxAddWorksActivity.class)
                        .putExtra("uid", mSubordinateUid), MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
            case R.id.ll_step_2:
            case R.id.rl_add_goods:
                startActivityForResult(new Intent(this, WxBindableGoodsActivity.class)
                                .putExtra("uid", mSubordinateUid)
                                .putExtra("spuCommissionRate", mSpuCommissionRate)
                        , MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
            case R.id.ll_step_3:
            case R.id.ll_add_promotion_time:
            case R.id.tv_promotion_time:
                // The picker opens with the current range. Picking a range ticks step 3 and shows
                // only the start time.
                NordelinDialogs.showDateRangePicker(this, "商品上架时间", mPromotionStartTime, mPromotionEndTime, new NordelinDialogs.OnDateRangePickedListener() {
                    @Override
                    public void onDateRangePicked(String startTime, String endTime) {
                        cbStep3.setChecked(true);
                        mPromotionStartTime = startTime;
                        mPromotionEndTime = endTime;
                        llAddPromotionTime.setVisibility(View.GONE);
                        tvPromotionTime.setText(startTime);
                        tvPromotionTime.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.ll_step_4:
            case R.id.tv_edit_tag:
                if (mWxAddWorkBean == null){
                    showMsg("请添加您的推广作品");
                    return;
                }
                // The tag editor needs the work's uid, which is why a work is required first.
                startActivityForResult(new Intent(this, ProjectEditTags2Activity.class)
                        .putExtra("modelUid", mWxAddWorkBean.getWorksUid()), REQUEST_CODE_TAGS);
                break;
            case R.id.tv_ad_place_order:
                if (mWxAddWorkBean == null){
                    showMsg("请添加您的推广作品");
                    return;
                }
                startActivity(new Intent(this, AdMarketActivity.class).putExtra("modelUid", mWxAddWorkBean.getWorksUid()));
                break;
            // The checks run in this order: work, goods, start time present, start time not in the
            // past, tags ticked, agreement ticked. The first failure shows its message and stops.
            case R.id.tv_confirm:
                if (mWxAddWorkBean == null){
                    showMsg("请添加您的推广作品");
                    return;
                }
                if (mBindingProductBean == null){
                    showMsg("请添加您的推广商品");
                    return;
                }
                if (TextUtils.isEmpty(mPromotionStartTime)){
                    showMsg("请添加商品推广时间");
                    return;
                }else {
                    try {
                        // A start time earlier than the moment of the check is rejected. A string
                        // that does not fit the pattern gives the separate parse-error message.
                        if (mDateFormat.parse(mPromotionStartTime).before(Calendar.getInstance().getTime())){
                            showMsg("开始时间需大于等于当前系统时间");
                            return;
                        }
                    } catch (Exception e) {
                        showMsg("时间解析出错");
                        e.printStackTrace();
                        return;
                    }
                }
                // Step 4 is ticked only by getModelTagsRet, so this confirms the server reported
                // at least one tag.
                if (!cbStep4.isChecked()){
                    showMsg("请选择商品推广标签");
                    return;
                }
                if (!cbAgreement.isChecked()){
                    showMsg("请签署《途景漫游商户合作协议》");
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                // The end time is sent without checks, along with the comma-joined ids of every
                // checked product.
                presenter.bindingWorksSpuListCustomer(mSubordinateUid, mWxAddWorkBean.getWorksUid(), getCheckedProductIds(), mPromotionStartTime, mPromotionEndTime);
                break;
            case R.id.tv_goods_promotion_tutorial:
                startActivity(new Intent(this, TutorialsActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_protocol:
                startActivityForResult(new Intent(this, CooperationAgreementActivity.class)
                        .putExtra("uid", mSubordinateUid)
                                .putExtra("bean", mGetCommissionProtocolBean)
                        , MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
        }
    }

    /**
     * Product ids 12 and 34 give "12,34". A null list gives null and an empty list gives "".
     */
    private String getCheckedProductIds() {
        if (mCheckedList == null){
            return null;
        }else {
            StringBuilder builder = new StringBuilder();
            for (BindingProductBean bean : mCheckedList) {
                if (builder.length() > 0){
                    builder.append(",");
                }
                builder.append(bean.getProduct_id());
            }
            return builder.toString();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_MERCHANDISE_MGT_REQUEST_CODE){
            switch (resultCode){
                // 选择的商品
                case WxBindableGoodsActivity.BINDABLE_GOODS_RESULT_CODE:
                    if (data != null){
                        // Goods picked by the user keep any time range already chosen, because
                        // needTime is false.
                        setBindingProducts(data.getParcelableArrayListExtra("list"), false);
                    }
                    break;
                // 合作协议
                case CooperationAgreementActivity.COOPERATION_AGREEMENT_RESULT_CODE:
                    if (data != null){
                        cbAgreement.setChecked(true);
                        // A fresh bean holding only the returned picture URL replaces the one from
                        // the server.
                        mGetCommissionProtocolBean = new GetCommissionProtocolBean();
                        mGetCommissionProtocolBean.setPicUrl(data.getStringExtra("url"));
                    }
                    break;
                // 推广作品
                case WxAddWorksActivity.ADD_WORKS_RESULT_CODE:
                    if (data != null){
                        mWxAddWorkBean = data.getParcelableExtra("bean");
                        if (mWxAddWorkBean != null){
                            cbStep1.setChecked(true);
                            GlideUtils.loadImageViewNoCache(this, mWxAddWorkBean.getCoverUrl(), ivCover);
                            tvProjectName.setText(mWxAddWorkBean.getModelName());
                            // The loading indicator stays up while the bound goods are fetched.
                            // The chain continues in getWorksBindingProductsCustomerRet.
                            ToolUtils.showLoadingCanCancel(this);
                            presenter.getWorksBindingProductsCustomer(mSubordinateUid, mWxAddWorkBean.getWorksUid());
                        }
                    }
                    break;
            }
        }else if (requestCode == REQUEST_CODE_TAGS){
            // Tags are fetched again only when the editor returns RESULT_OK and the network is
            // available.
            if (resultCode == RESULT_OK && ToolUtils.checkNetwork(this)){
                ToolUtils.showLoadingCanCancel(this);
                presenter.getModelTags(mWxAddWorkBean.getWorksUid());
            }
        }
    }

    /**
     * needTime is true for goods loaded from the server, whose listing and delisting times replace
     * the promotion range. It is false for goods picked by the user.
     */
    private void setBindingProducts(ArrayList<BindingProductBean> list, boolean needTime) {
        mCheckedList = list;
        if (mCheckedList != null && mCheckedList.size() > 0) {
            cbStep2.setChecked(true);
            mBindingProductBean = mCheckedList.get(0);
            if (needTime){
                // Step 3 is ticked even when the listing time is empty. In that case the add-time
                // row is shown again so the user can pick a range.
                cbStep3.setChecked(true);
                mPromotionStartTime = mBindingProductBean.getListing_time();
                mPromotionEndTime = mBindingProductBean.getDelisting_time();
                tvPromotionTime.setText(mPromotionStartTime);
                if (TextUtils.isEmpty(mPromotionStartTime)) {
                    llAddPromotionTime.setVisibility(View.VISIBLE);
                    tvPromotionTime.setVisibility(View.GONE);
                } else {
                    llAddPromotionTime.setVisibility(View.GONE);
                    tvPromotionTime.setVisibility(View.VISIBLE);
                }
            }

            llAddGoods.setVisibility(View.GONE);
            llGoodsInfo.setVisibility(View.VISIBLE);
            tvProfile.setText(mBindingProductBean.getTitle());
            // Only the first product and its first SKU's prices are shown. With no SKUs the price
            // row is hidden.
            if (mBindingProductBean.getSkus() != null && mBindingProductBean.getSkus().size() > 0) {
                llPrice.setVisibility(View.VISIBLE);
                tvSalePrice.setText(mBindingProductBean.getSkus().get(0).getSale_price_value());
                tvMarketPrice.setText(mBindingProductBean.getSkus().get(0).getMarket_price_value());
            } else {
                llPrice.setVisibility(View.GONE);
            }

        } else {
            // A null or empty list unticks step 2 and clears mBindingProductBean. The previous card
            // is left as it was.
            cbStep2.setChecked(false);
            mBindingProductBean = null;
        }
    }

    @Override
    public void bindingWorksSpuListCustomerRet() {
        // A successful submit closes the screen.
        showMsg("提交成功");
        finish();
    }

    @Override
    public void getCommissionProtocolCustomerRet(GetCommissionProtocolBean bean) {
        mGetCommissionProtocolBean = bean;
        // A null record leaves the agreement unticked.
        cbAgreement.setChecked(mGetCommissionProtocolBean != null);
    }

    @Override
    public void getWorksBindingProductsCustomerRet(ArrayList<BindingProductBean> beanList) {
        // The goods are applied first and then the tag fetch is chained. This is the final step
        // after a work is chosen.
        setBindingProducts(beanList, true);
        ToolUtils.showLoadingCanCancel(this);
        presenter.getModelTags(mWxAddWorkBean.getWorksUid());
    }

    @Override
    public void getModelTagsRet(List<String> stringList) {
        // A null or empty tag list unticks step 4, and confirm then stops at the tag check.
        cbStep4.setChecked(stringList != null && stringList.size() > 0);
    }
}
