/*
 * Shows one commission plan passed in as a parcelable extra: its name, its rate as a whole number,
 * and either an all-products mode with a share-all button or a list of designated products with a
 * share button per row. request starts the screen with the bean, initFragment reads it back, and
 * initView fills the views, with setBizType choosing the mode. No presenter is used.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseAdapter;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.callback.CommissionPlanInvolvedBean;
import com.nordelin.tjhx.dialog.GoodsShareDialog;
import com.nordelin.tjhx.ui.adapter.CommissionPlanDetailProductsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;

/**
 * 提成计划详情页
 */
public class CommissionPlanDetailActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_share_all)
    TextView tvShareAll;
    @BindView(R.id.rv_products)
    EmptyRecyclerView rvProducts;
    @BindView(R.id.ctv_all_products)
    CheckedTextView ctvAllProducts;
    @BindView(R.id.ctv_specific_products)
    CheckedTextView ctvSpecificProducts;

    private CommissionPlanDetailProductsAdapter mProductsAdapter;
    private CommissionPlanInvolvedBean mCommissionPlanBean;

    @Override
    public int gerResId() {
        return R.layout.activity_commissionplandetail;
    }

    /**
     * Stores the bean under the key bean, which is the key initFragment reads.
     */
    public static void request(Context context, CommissionPlanInvolvedBean bean) {
        context.startActivity(new Intent(context, CommissionPlanDetailActivity.class).putExtra("bean", bean));
    }

    @Override
    public void initFragment() {
        mCommissionPlanBean = getIntent().getParcelableExtra("bean");
        // Without the extra an empty bean is used, so the getters below run on its defaults; a
        // null bizType then leaves both check boxes as the layout sets them.
        if (mCommissionPlanBean == null) {
            mCommissionPlanBean = new CommissionPlanInvolvedBean();
        }
        initView();
    }

    private void initView() {
        // The adapter must exist before setBizType, which reads and replaces its items.
        initRecyclerView();
        tvName.setText(mCommissionPlanBean.getName());
        // The rate string is parsed as a double and truncated toward zero, so 12.7 shows as 12; a
        // null rate passes null to setText, and text that isn't a number makes Double.valueOf
        // throw NumberFormatException.
        tvRate.setText(mCommissionPlanBean.getRate() == null ? null : String.valueOf(Double.valueOf(mCommissionPlanBean.getRate()).intValue()));
        setBizType(mCommissionPlanBean.getBizType());
    }

    private void initRecyclerView() {
        mProductsAdapter = new CommissionPlanDetailProductsAdapter();
        mProductsAdapter.setOnItemClickListener(this);
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvProducts.setAdapter(mProductsAdapter);
        rvProducts.setSupportsChangeAnimations(false);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * "all" checks the all-products box, shows share-all and empties the list; "designated" checks
     * the specific box, hides share-all and shows the plan's product list; any other value only
     * shows a message and leaves the views as they were.
     */
    private void setBizType(String bizType) {
        if (bizType == null) return;
        switch (bizType) {
            case "all":
                mCommissionPlanBean.setBizType(bizType);
                ctvAllProducts.setChecked(true);
                ctvSpecificProducts.setChecked(false);
                tvShareAll.setVisibility(View.VISIBLE);
                // The list is cleared and redrawn only while the adapter still holds items.
                if (mProductsAdapter.getItems() != null) {
                    mProductsAdapter.setItems(null);
                    mProductsAdapter.notifyDataSetChanged();
                }
                break;
            case "designated":
                mCommissionPlanBean.setBizType(bizType);
                ctvAllProducts.setChecked(false);
                ctvSpecificProducts.setChecked(true);
                tvShareAll.setVisibility(View.GONE);
                // Compares references, so the list is reassigned and redrawn only when the adapter
                // doesn't already hold this very list.
                if (mProductsAdapter.getItems() != mCommissionPlanBean.getProductList()) {
                    mProductsAdapter.setItems(mCommissionPlanBean.getProductList());
                    mProductsAdapter.notifyDataSetChanged();
                }
                break;
            default:
                showMsg("无效的业务类型");
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_share_all})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_share_all){
            // The share-all dialog is built from the plan's merchant uid and merchant name.
            GoodsShareDialog.newShareAllInstance(mCommissionPlanBean.getMerchantUid(), mCommissionPlanBean.getMerchantName())
                    .show(getSupportFragmentManager(), "shareAll");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.tv_share:
                // The share dialog for one row takes that product's id, title and cover image from
                // the adapter item at the clicked position.
                GoodsShareDialog.newInstance(mProductsAdapter.getItem(position).getProductId(), mProductsAdapter.getItem(position).getTitle(), mProductsAdapter.getItem(position).getCoverImg())
                        .show(getSupportFragmentManager(), "share");
                break;
        }
    }
}
