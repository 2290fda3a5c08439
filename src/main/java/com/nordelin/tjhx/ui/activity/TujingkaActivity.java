/*
 * Builds a menu screen with four entry rows, each paired with a divider. A row is shown only when
 * the logged-in user's menu permission list contains the matching permission constant.
 * initFragment reads that list from the login manager once and makes the granted rows visible;
 * rows not granted keep the visibility the layout gives them. Clicks on the back button and on the
 * rows all reach onClick, which branches on the view id.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;

import java.util.List;

public class TujingkaActivity extends BaseActivity {
    public static final int TUJINGKA_RESULT_CODE = 178;
    private static final int TUJINGKA_REQUEST_CODE = 3178;

    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.boundary_orders)
    View boundaryOrders;
    @BindView(R.id.ll_renting)
    LinearLayout llRenting;
    @BindView(R.id.boundary_renting)
    View boundaryRenting;
    @BindView(R.id.ll_buy_house)
    LinearLayout llBuyHouse;
    @BindView(R.id.boundary_buy_house)
    View boundaryBuyHouse;
    @BindView(R.id.ll_online_shopping)
    LinearLayout llOnlineShopping;
    @BindView(R.id.boundary_online_shopping)
    View boundaryOnlineShopping;

    @Override
    public void initFragment() {
        // The profile must already be loaded in the login manager, because the result of
        // getPersonalInfo is used directly.
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        // A null or empty list skips every check, so no row is revealed.
        if (menus != null && menus.size() > 0) {
            //订单 254
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.MY_ORDERS)) {
                // Each row and its divider are made visible together, so a visible row keeps its
                // divider.
                llOrders.setVisibility(View.VISIBLE);
                boundaryOrders.setVisibility(View.VISIBLE);
            }
            //租房 255
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.PREFERENTIAL_RENT_HOUSE)) {
                llRenting.setVisibility(View.VISIBLE);
                boundaryRenting.setVisibility(View.VISIBLE);
            }
            //购房 256
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.PREFERENTIAL_BUY_HOUSE)) {
                llBuyHouse.setVisibility(View.VISIBLE);
                boundaryBuyHouse.setVisibility(View.VISIBLE);
            }
            //在线购物 257
            if (menus.contains(UIPermissions.SPACE_MGT.TUJINGKA.PREFERENTIAL_ONLINE_SHOPPING)) {
                llOnlineShopping.setVisibility(View.VISIBLE);
                boundaryOnlineShopping.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_orders, R.id.ll_renting, R.id.ll_buy_house, R.id.ll_online_shopping})
    public void onClick(View view) {
        // Dispatches on the clicked view's id, so one method serves the back button and all four
        // rows.
        switch (view.getId()) {
            case R.id.btn_back:
                // Goes through onBackPressed so the normal back behaviour applies.
                onBackPressed();
                break;
            case R.id.ll_orders:
                // Opens the orders list as a new activity on top of this one.
                startActivity(new Intent(this, MerchandiseOrdersActivity.class));
                break;
            case R.id.ll_renting:
                break;
            case R.id.ll_buy_house:
                break;
            case R.id.ll_online_shopping:
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_tujingka;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: this screen only toggles views and launches activities.
        return null;
    }

}
