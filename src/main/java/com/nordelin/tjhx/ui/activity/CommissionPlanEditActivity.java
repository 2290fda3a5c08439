/*
 * Creates or edits one commission plan and returns RESULT_OK once the server call succeeds. With a
 * "bean" extra, the form is filled from that plan and saving calls editCommissionPlan with its
 * plan id; without it, saving calls newCommissionPlan. Products and users are chosen in separate
 * picker activities. Each picker is sent the current list under "data" and replies with the full
 * new list under the same key. save validates the form and joins the ids into comma-separated
 * strings, and both presenter success callbacks end in done().
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.CommissionPlanBean;
import com.nordelin.tjhx.bean.callback.PlanProductBean;
import com.nordelin.tjhx.bean.callback.PlanUserBean;
import com.nordelin.tjhx.mvp.contract.CommissionPlanEditContract;
import com.nordelin.tjhx.mvp.presenter.CommissionPlanEditPresenter;
import com.nordelin.tjhx.ui.adapter.CommissionPlanProductsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 新建或编辑提成计划：名称、提成比例、适用商品（全部或指定，指定时选商品）与参与用户；
 * 保存后以 RESULT_OK 返回
 */
public class CommissionPlanEditActivity extends BaseEditActivity<CommissionPlanEditContract.Presenter> implements CommissionPlanEditContract.View {
    /**
     * The two values mBizType can hold; they are passed to the presenter unchanged.
     */
    private static final String BIZ_TYPE_ALL = "all";
    private static final String BIZ_TYPE_DESIGNATED = "designated";
    private static final int REQUEST_CODE_PRODUCTS = 1;
    private static final int REQUEST_CODE_USERS = 2;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.ctv_all_products)
    CheckedTextView ctvAllProducts;
    @BindView(R.id.ctv_specific_products)
    CheckedTextView ctvSpecificProducts;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.tv_users)
    TextView tvUsers;

    private CommissionPlanBean mBean;
    private String mBizType = BIZ_TYPE_ALL;
    /**
     * This list is final and is only cleared or refilled, never replaced. The list handed to the
     * adapter in initFragment therefore stays the one every later edit changes.
     */
    private final ArrayList<PlanProductBean> mProducts = new ArrayList<>();
    /**
     * Unlike mProducts, this reference is replaced: by the plan's own list on edit, and by the
     * picker's result later.
     */
    private ArrayList<PlanUserBean> mUsers = new ArrayList<>();
    private CommissionPlanProductsAdapter mProductsAdapter;

    /**
     * The context must be an Activity, since it is cast in order to start the screen for a result.
     */
    public static void requestForCreate(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, CommissionPlanEditActivity.class), requestCode);
    }

    public static void requestForEdit(Context context, int requestCode, CommissionPlanBean bean) {
        ((Activity) context).startActivityForResult(new Intent(context, CommissionPlanEditActivity.class).putExtra("bean", bean), requestCode);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_commissionplanedit;
    }

    @Override
    public CommissionPlanEditContract.Presenter setPresenter() {
        return new CommissionPlanEditPresenter(this);
    }

    @Override
    public void initFragment() {
        mProductsAdapter = new CommissionPlanProductsAdapter();
        mProductsAdapter.setItems(mProducts);
        // Tapping a product row removes it; the bounds check ignores a position that is no longer
        // in the list.
        mProductsAdapter.setOnItemClickListener((view, position) -> {
            if (position < 0 || position >= mProducts.size()) return;
            mProducts.remove(position);
            mProductsAdapter.notifyItemRemoved(position);
        });
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvProducts.setAdapter(mProductsAdapter);

        mBean = getIntent().getParcelableExtra("bean");
        if (mBean != null) {
            etName.setText(mBean.getName());
            etRate.setText(mBean.getRate());
            if (mBean.getProductList() != null) mProducts.addAll(mBean.getProductList());
            if (mBean.getUserList() != null) mUsers = mBean.getUserList();
            // Any stored type other than designated, null included, is shown as all.
            setBizType(BIZ_TYPE_DESIGNATED.equals(mBean.getBizType()) ? BIZ_TYPE_DESIGNATED : BIZ_TYPE_ALL);
        } else {
            setBizType(BIZ_TYPE_ALL);
        }
        showUsers();
    }

    private void setBizType(String bizType) {
        mBizType = bizType;
        boolean designated = BIZ_TYPE_DESIGNATED.equals(bizType);
        ctvAllProducts.setChecked(!designated);
        ctvSpecificProducts.setChecked(designated);
        rvProducts.setVisibility(designated ? View.VISIBLE : View.GONE);
        // Refreshes the rows when the list becomes visible again. Switching type never clears
        // mProducts, so products picked before choosing all reappear when designated is chosen
        // again.
        mProductsAdapter.notifyDataSetChanged();
    }

    private void showUsers() {
        // For example, three selected users format as 已选择3个用户.
        tvUsers.setText(String.format(Locale.CHINA, "已选择%d个用户", mUsers.size()));
    }

    @OnClick({R.id.btn_back, R.id.ctv_all_products, R.id.ctv_specific_products, R.id.tv_add_products, R.id.ll_users, R.id.tv_save})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ctv_all_products:
                setBizType(BIZ_TYPE_ALL);
                break;
            case R.id.ctv_specific_products:
                setBizType(BIZ_TYPE_DESIGNATED);
                break;
            case R.id.tv_add_products:
                startActivityForResult(new Intent(this, CommissionPlanProductsPickerActivity.class)
                        .putParcelableArrayListExtra("data", mProducts), REQUEST_CODE_PRODUCTS);
                break;
            case R.id.ll_users:
                startActivityForResult(new Intent(this, CommissionPlanUsersPickerActivity.class)
                        .putParcelableArrayListExtra("data", mUsers), REQUEST_CODE_USERS);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入计划名称");
            return;
        }
        double rate;
        try {
            // An empty or non-numeric rate throws NumberFormatException and is reported as a
            // missing rate; "12.5" parses to 12.5.
            rate = Double.parseDouble(etRate.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMsg("请输入提成比例");
            return;
        }
        boolean designated = BIZ_TYPE_DESIGNATED.equals(mBizType);
        if (designated && mProducts.isEmpty()) {
            showMsg("请选择商品");
            return;
        }
        // Product ids are sent only for designated plans; for all, the string stays empty even if
        // products are still listed. For example, ids 3 and 7 become "3,7".
        StringBuilder productIds = new StringBuilder();
        if (designated) {
            for (PlanProductBean product : mProducts) {
                if (productIds.length() > 0) productIds.append(",");
                productIds.append(product.getProductId());
            }
        }
        StringBuilder userUids = new StringBuilder();
        // Every selected user is sent whatever the type; an empty user list gives an empty string.
        for (PlanUserBean user : mUsers) {
            if (userUids.length() > 0) userUids.append(",");
            userUids.append(user.getTargetUid());
        }
        // Without a network nothing is sent and no dialog is shown.
        if (!ToolUtils.checkNetwork(this)) return;
        ToolUtils.showLoadingCanCancel(this);
        // argument order is the API's: name, rate, bizType, productIds, userUids
        if (mBean == null) {
            presenter.newCommissionPlan(name, rate, mBizType, productIds.toString(), userUids.toString());
        } else {
            presenter.editCommissionPlan(mBean.getPlanId(), name, rate, mBizType, productIds.toString(), userUids.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves both lists as they were.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CODE_PRODUCTS) {
            ArrayList<PlanProductBean> products = data.getParcelableArrayListExtra("data");
            mProducts.clear();
            // A reply without the extra empties the product list rather than keeping the old one.
            if (products != null) mProducts.addAll(products);
            mProductsAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_USERS) {
            ArrayList<PlanUserBean> users = data.getParcelableArrayListExtra("data");
            // A missing extra likewise resets the users to an empty list, never to null, which
            // showUsers relies on when it calls size().
            mUsers = users == null ? new ArrayList<>() : users;
            showUsers();
        }
    }

    @Override
    public void newCommissionPlanRet() {
        done();
    }

    @Override
    public void editCommissionPlanRet() {
        done();
    }

    private void done() {
        // Closes the loading dialog opened in save before the screen finishes.
        ToolUtils.cancelDialog2();
        showMsg("保存成功");
        setResult(RESULT_OK);
        finish();
    }
}
