/*
 * Lets the user pick products for a commission plan from a two-column grid, filtered by a
 * horizontal strip of categories, and returns the checked products to the caller. Products that
 * arrive in the "data" extra are handed to the product adapter as already checked. Picking a
 * category or pulling to refresh asks the presenter for products, which are filtered by the
 * category ids that the category adapter currently holds as checked. The presenter answers through
 * the callbacks below, which fill the adapters and stop the spinner. The confirm button sends the
 * adapter's checked products back under the same "data" key with RESULT_OK.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.CatBean;
import com.nordelin.tjhx.bean.callback.PlanProductBean;
import com.nordelin.tjhx.mvp.contract.CommissionPlanProductsPickerContract;
import com.nordelin.tjhx.mvp.presenter.CommissionPlanProductsPickerPresenter;
import com.nordelin.tjhx.ui.adapter.CommissionPlanProductsCatsAdapter;
import com.nordelin.tjhx.ui.adapter.CommissionPlanProductsPickerAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择商品
 */

public class CommissionPlanProductsPickerActivity extends BaseActivity<CommissionPlanProductsPickerContract.Presenter> implements CommissionPlanProductsPickerContract.View, CommissionPlanProductsPickerAdapter.ItemSelectListener {

    @BindView(R.id.rv_cats)
    RecyclerView rvCats;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Created once, so its checked set survives any later call to initRecyclerview.
     */
    private CommissionPlanProductsPickerAdapter mAdapter;
    private CommissionPlanProductsCatsAdapter mCatsAdapter; //分类
    private List<PlanProductBean> preCheckedProducts;


    @Override
    public int gerResId() {
        return R.layout.activity_commissionplanproductspicker;
    }

    @Override
    public void initFragment() {
        // Android returns null here when the caller passed no "data" extra, and that null goes
        // straight to addCheckedProducts.
        preCheckedProducts = getIntent().getParcelableArrayListExtra("data");
        // Must run before the other two init steps, because getProducts and the refresh listener
        // both read mCatsAdapter.
        initRvCats();
        initRefreshLayout();
        initRecyclerview();
        // With no network nothing loads and the spinner stays off, so the user can start loading
        // later by pulling to refresh.
        if (ToolUtils.checkNetwork(this)) {
            getCats();
            // setRefreshing(true) does not fire the refresh listener, so the spinner is turned on
            // by hand here; both product callbacks turn it off.
            refreshLayout.setRefreshing(true);
            getProducts();
        }
    }

    @Override
    public CommissionPlanProductsPickerContract.Presenter setPresenter() {
        return new CommissionPlanProductsPickerPresenter(this);
    }


    /**
     * 刷新参数设置
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(() -> {
            getProducts();
            // Categories are only asked for again while the category adapter still has no item
            // list, for example when the first category load never arrived.
            if (mCatsAdapter.getItems() == null)
                getCats();
        });
    }

    private void getCats() {
        presenter.getCommissionPlanProductCats(null);
    }

    private void getProducts() {
        // The filter is whatever the category strip has checked at the moment of the call, so the
        // result always follows the latest category choice.
        presenter.getCommissionPlanProducts(null, mCatsAdapter.getCheckedCatIds());
    }

    /**
     * 配置recyclerview
     */
    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new CommissionPlanProductsPickerAdapter();
            mAdapter.setItemSelectListener(this);
            // Preselection is applied before the adapter is attached, so the first bind already
            // shows the incoming products as checked.
            mAdapter.addCheckedProducts(preCheckedProducts);
        }
        //GridLayoutManager
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Gives the grid its gutters. Position 0, in the left column, gets 3dp to the right and
        // below, and position 1, in the right column, gets 3dp below only, so the two columns are
        // split by one 3dp gap.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int DP_3 = ToolUtils.dp2px(CommissionPlanProductsPickerActivity.this, 3.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // A negative position means the view has no layout position yet, so the offsets
                // are left as they are.
                if (position < 0) return;
                if (position % 2 == 0) {
                    outRect.set(0, 0, DP_3, DP_3);
                } else {
                    outRect.set(0, 0, 0, DP_3);
                }
            }
        });

        DefaultItemAnimator animator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        if (animator != null) {
            // With change animations off, refreshing a single item after a check toggle does not
            // make it cross-fade.
            animator.setSupportsChangeAnimations(false);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(llEmpty);
    }

    private void initRvCats() {
        mCatsAdapter = new CommissionPlanProductsCatsAdapter();
        // Any category tap reloads the products, and the spinner is turned on by hand for the same
        // reason as in initFragment.
        mCatsAdapter.setItemSelectListener(position -> {
            refreshLayout.setRefreshing(true);
            getProducts();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvCats.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = (DefaultItemAnimator) rvCats.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        rvCats.setAdapter(mCatsAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        // Clicks that ToolUtils.isInvalidClick rejects are dropped before either button is
        // handled.
        if (ToolUtils.isInvalidClick()) return;
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_confirm) {
            // The checked products are copied into an ArrayList so they can be put into the result
            // Intent under "data".
            setResult(RESULT_OK, new Intent().putExtra("data", new ArrayList<>(mAdapter.getCheckedProducts())));
            finish();
        }
    }

    @Override
    public void getCommissionPlanProductsRet(List<PlanProductBean> data) {
        refreshLayout.setRefreshing(false);
        // The whole list is replaced on every answer, because this picker loads products without
        // pages.
        mAdapter.setItems(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommissionPlanProductsFail() {
        // On failure only the spinner stops, and the current grid is kept.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void getCommissionPlanProductCatsRet(List<CatBean> cats) {
        mCatsAdapter.setItems(cats);
        mCatsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelectChanged(int checkedNum) {
        // For example, 3 checked items give "已选择3个商品，确定".
        tvConfirm.setText(String.format(Locale.CHINA, "已选择%d个商品，确定", checkedNum));
    }
}
