/*
 * Runs a four-step form that binds a promotional work to a product. The steps are: pick a work,
 * pick products, pick a listing time range, and set tags, plus signing a cooperation agreement.
 * onClick opens the picker screens for result. onActivityResult stores what they return and ticks
 * the matching step checkbox. Presenter callbacks (the ...Ret methods) fill in the rest. Choosing
 * a work starts a chain: getWorksBindingProducts, then setBindingProducts, then getModelTags. On
 * confirm, the checks run in a fixed order before bindingWorksSpuList submits. mForBoss is passed
 * along to every picker and presenter call.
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
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.MyMerchandiseMgtContract;
import com.nordelin.tjhx.mvp.presenter.MyMerchandiseMgtPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyMerchandiseMgtActivity extends BaseEditActivity<MyMerchandiseMgtContract.Presenter> implements MyMerchandiseMgtContract.View {
    /**
     * One request code is shared by the works, goods and agreement screens; onActivityResult tells
     * them apart by result code.
     */
    private static final int MY_MERCHANDISE_MGT_REQUEST_CODE = 939;//我的-商品管理
    /**
     * The tag editor has its own request code, and only a RESULT_OK reply is acted on.
     */
    private static final int REQUEST_CODE_TAGS = 0x01;//编辑标签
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
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_add_goods)
    LinearLayout llAddGoods;//添加商品
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;//商品信息
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;//商品价格
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;//市场价
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;//售价
    @BindView(R.id.ll_add_promotion_time)
    LinearLayout llAddPromotionTime;//选择上架时间
    @BindView(R.id.tv_promotion_time)
    TextView tvPromotionTime;//上架时间
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    private WxAddWorkBean mWxAddWorkBean;//作品信息
    private GetCommissionProtocolBean mGetCommissionProtocolBean;//协议信息
    private String mPromotionStartTime;//上架时间 开始时间
    private String mPromotionEndTime;//上架时间 结束时间
    /**
     * Confirm parses mPromotionStartTime with this pattern, so the picker must return text like
     * "2030-01-05 09:00:00". Text in any other shape throws and shows the parse-error message.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Every product id in this list is submitted, but only the first entry is shown and kept in
     * mBindingProductBean.
     */
    private ArrayList<BindingProductBean> mCheckedList;//选择的商品列表
    //当前绑定的商品
    private BindingProductBean mBindingProductBean;
    /**
     * Read from the intent (default 0) and only forwarded to the goods picker.
     */
    private double mSpuCommissionRate;
    private boolean mForBoss;//是否用作boss账户发布

    @Override
    public int gerResId() {
        return R.layout.activity_mymerchandisemgt;
    }

    @Override
    public void initFragment() {
        mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0);
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
        // In boss mode the boss's avatar and name are shown. The protocol row is made INVISIBLE,
        // so it still takes its layout space.
        if (mForBoss) {
            GlideUtils.loadImageViewASBitmapNoCache(this, NordelinLoginManager.getInstance().getPersonalInfo().getBossAvatarUrl(), ivAvatar);
            tvUsername.setText(NordelinLoginManager.getInstance().getPersonalInfo().getBossName());
            llProtocol.setVisibility(View.INVISIBLE);
        } else {
            GlideUtils.loadImageViewASBitmapNoCache(this, NordelinLoginManager.getInstance().getPersonalInfo().getAvatarUrl(), ivAvatar);
            tvUsername.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        }
        // Without a network the protocol is not fetched, so the agreement box keeps its initial
        // state.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getCommissionProtocol(mForBoss);
        }
    }

    @Override
    public MyMerchandiseMgtContract.Presenter setPresenter() {
        return new MyMerchandiseMgtPresenter(this);
    }


    @OnClick({R.id.btn_back, R.id.tv_edit_tag,R.id.tv_protocol,
            R.id.ll_step_1,R.id.rl_work,R.id.ll_step_2,R.id.rl_add_goods,
            R.id.ll_add_promotion_time, R.id.tv_promotion_time, R.id.ll_step_3,
            R.id.ll_step_4,R.id.tv_ad_place_order,R.id.tv_goods_promotion_tutorial,R.id.tv_confirm})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_step_1://选择作品
            // The step row and the work card open the same picker.
            case R.id.rl_work:
                startActivityForResult(new Intent(this, WxAddWorksActivity.class).putExtra("forBoss", mForBoss), MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
            case R.id.ll_step_2://添加商品
            case R.id.rl_add_goods:
                startActivityForResult(new Intent(this, WxBindableGoodsActivity.class).putExtra("spuCommissionRate", mSpuCommissionRate).putExtra("forBoss", mForBoss), MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
            case R.id.ll_add_promotion_time://上架时间
            case R.id.tv_promotion_time://上架时间
            case R.id.ll_step_3:
                // The picker starts from the current range. The callback ticks step 3 and stores
                // both ends, but only the start time is displayed.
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
                // Tag editing needs a work uid, so it is refused until a work is chosen.
                if (mWxAddWorkBean == null) {
                    showMsg("请添加您的推广作品");
                    return;
                }
                startActivityForResult(new Intent(this, ProjectEditTags2Activity.class).putExtra("modelUid", mWxAddWorkBean.getWorksUid()).putExtra("forBoss",mForBoss), REQUEST_CODE_TAGS);
                break;
            case R.id.tv_ad_place_order:
                if (mWxAddWorkBean == null) {
                    showMsg("请添加您的推广作品");
                    return;
                }
                //广告市场
                startActivity(new Intent(this, AdMarketActivity.class).putExtra("modelUid", mWxAddWorkBean.getWorksUid()));
                break;
            case R.id.tv_confirm:
                // The checks run in this order: work chosen, product bound, start time set, start
                // time not in the past, tags present, agreement signed. The first failure shows
                // its message and stops the submit.
                if (mWxAddWorkBean == null) {
                    showMsg("请添加您的推广作品");
                    return;
                }
                if (mBindingProductBean == null) {
                    showMsg("请添加您的推广商品");
                    return;
                }
                if (TextUtils.isEmpty(mPromotionStartTime)) {
                    showMsg("请添加商品推广时间");
                    return;
                }
                try {
                    Date startTime = mDateFormat.parse(mPromotionStartTime);
                    // Date.before is strict, so a start time equal to the current instant passes.
                    // A start time even one second earlier is rejected. For example, "2020-01-01
                    // 00:00:00" is refused today.
                    if (startTime.before(Calendar.getInstance().getTime())) {
                        showMsg("开始时间需大于等于当前系统时间");
                        return;
                    }
                } catch (Exception e) {
                    showMsg("时间解析出错");
                    e.printStackTrace();
                    return;
                }
                if (!cbStep4.isChecked()) {
                    showMsg("请选择商品推广标签");
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    showMsg("请签署《途景漫游商户合作协议》");
                    return;
                }
                // The loading indicator stays up until the presenter answers.
                // bindingWorksSpuListRet then shows a toast and closes the screen.
                ToolUtils.showLoadingCanCancel(this);
                presenter.bindingWorksSpuList(mWxAddWorkBean.getWorksUid(), getCheckedProductIds(), mPromotionStartTime, mPromotionEndTime,mForBoss);
                break;
            case R.id.tv_goods_promotion_tutorial://商品推广教程
                startActivity(new Intent(this, TutorialsActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_protocol://途景漫游商户合作协议
                startActivityForResult(new Intent(this, CooperationAgreementActivity.class).putExtra("bean", mGetCommissionProtocolBean), MY_MERCHANDISE_MGT_REQUEST_CODE);
                break;
        }
    }

    /**
     * Joins product ids with commas, e.g. ids 12 and 34 give "12,34". It returns null when no list
     * was ever set, and an empty string for an empty list.
     */
    private String getCheckedProductIds() {
        if (mCheckedList == null) return null;
        StringBuilder builder = new StringBuilder();
        for (BindingProductBean bindingProductBean : mCheckedList) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(bindingProductBean.getProduct_id());
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_MERCHANDISE_MGT_REQUEST_CODE) {
            switch (resultCode) {
                case WxAddWorksActivity.ADD_WORKS_RESULT_CODE://选择作品
                    // A chosen work fills the work card and then fetches the products already
                    // bound to it; that result in turn triggers the tag query.
                    if (data != null) {
                        mWxAddWorkBean = data.getParcelableExtra("bean");
                        if (mWxAddWorkBean != null) {
                            cbStep1.setChecked(true);
                            GlideUtils.loadImageViewNoCache(this, mWxAddWorkBean.getCoverUrl(), ivCover);
                            tvProjectName.setText(mWxAddWorkBean.getModelName());
                            //获取选择的作品对应的商品列表
                            ToolUtils.showLoadingCanCancel(this);
                            presenter.getWorksBindingProducts(mWxAddWorkBean.getWorksUid(),mForBoss);
                        }
                    }
                    break;
                case WxBindableGoodsActivity.BINDABLE_GOODS_RESULT_CODE://添加商品 结果
                    if (data != null) {
                        // Products from the goods picker use select=false, so any listing times
                        // already chosen are kept.
                        setBindingProducts(data.getParcelableArrayListExtra("list"), false);
                    }
                    break;
                case CooperationAgreementActivity.COOPERATION_AGREEMENT_RESULT_CODE://签署返回 ，签署成功
                    if (data != null) {
                        // After signing, the protocol bean is replaced by a new one holding only
                        // the returned picture url, which tv_protocol passes on next time.
                        cbAgreement.setChecked(true);
                        mGetCommissionProtocolBean = new GetCommissionProtocolBean();
                        mGetCommissionProtocolBean.setPicUrl(data.getStringExtra("url"));
                    }
                    break;
            }
        } else if (requestCode == REQUEST_CODE_TAGS) {//标签设置返回
            // After editing, the tags are fetched again so getModelTagsRet can update step 4.
            if (resultCode == RESULT_OK && ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                presenter.getModelTags(mWxAddWorkBean.getWorksUid());
            }
        }
    }


    /**
     * select=true means the list came from the server for the chosen work, so its listing and
     * delisting times are reused. A null or empty list unchecks step 2 and clears the bound product.
     */
    private void setBindingProducts(ArrayList<BindingProductBean> list, boolean select) {
        // The list is stored as given, even when null or empty, so getCheckedProductIds reflects
        // it.
        mCheckedList = list;
        if (mCheckedList != null && mCheckedList.size() > 0) {
            cbStep2.setChecked(true);
            //目前只支持一个商品
            mBindingProductBean = mCheckedList.get(0);
            if (select) {//作品已绑定的商品，沿用其上下架时间
                mPromotionStartTime = mBindingProductBean.getListing_time();//上架时间
                // Step 3 counts as done only if the server supplied a listing time. Without one,
                // the "add time" row is shown instead of the time text.
                cbStep3.setChecked(!TextUtils.isEmpty(mPromotionStartTime));
                mPromotionEndTime = mBindingProductBean.getDelisting_time();//下架时间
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
            // Prices come from the first SKU only; the price row is hidden when there are no SKUs.
            if (mBindingProductBean.getSkus() != null && mBindingProductBean.getSkus().size() > 0) {
                llPrice.setVisibility(View.VISIBLE);
                tvSalePrice.setText(mBindingProductBean.getSkus().get(0).getSale_price_value());
                tvMarketPrice.setText(mBindingProductBean.getSkus().get(0).getMarket_price_value());
            } else {
                llPrice.setVisibility(View.GONE);
            }
        } else {
            // An empty or null list undoes step 2: the bound product is cleared and the "add
            // goods" row returns, so confirm will refuse.
            cbStep2.setChecked(false);
            mBindingProductBean = null;
            llAddGoods.setVisibility(View.VISIBLE);
            llGoodsInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindingWorksSpuListRet() {
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    public void getCommissionProtocolRet(GetCommissionProtocolBean bean) {
        mGetCommissionProtocolBean = bean;
        // The agreement box is ticked exactly when the server returned a protocol bean.
        cbAgreement.setChecked(bean != null);
    }

    @Override
    public void getWorksBindingProductsRet(ArrayList<BindingProductBean> list) {
        // Products from the server carry their own listing times, hence select=true.
        setBindingProducts(list, true);
        //查询 作品 tag
        ToolUtils.showLoadingCanCancel(this);
        presenter.getModelTags(mWxAddWorkBean.getWorksUid());
    }

    @Override
    public void getModelTagsRet(List<String> tagList) {
        // Step 4 is ticked when the work has at least one tag; a null or empty list unticks it.
        cbStep4.setChecked(tagList != null && tagList.size() > 0);
    }
}
