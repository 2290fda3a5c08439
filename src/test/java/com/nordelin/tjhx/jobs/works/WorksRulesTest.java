/*
 * Checks the rules the works and order screens enforce. Each test scripts the server with backend
 * and logs in with a chosen menus list before building a screen. Menus decide which space entries
 * and work-sheet actions appear, and a failed answer's code decides between showing its message
 * and sending the user to login. Input checks stop a request before it is sent, and prices are
 * derived from unit prices, counts, coupons and leasing data. Payment methods other than WeChat
 * are either refused or committed offline. Several tests reuse the works list and helpers of
 * ManageWorksTest, so those must keep matching what these tests tap.
 */
package com.nordelin.tjhx.jobs.works;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.google.gson.Gson;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.ui.activity.DataPlanActivity;
import com.nordelin.tjhx.ui.activity.DataPlanDiscountCouponActivity;
import com.nordelin.tjhx.ui.activity.OrderPaymentActivity;
import com.nordelin.tjhx.ui.activity.ProjectSellingActivity;
import com.nordelin.tjhx.ui.activity.SellingEditAccountActivity;
import com.nordelin.tjhx.ui.activity.SellingEditPriceActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.activity.VisitingShootingActivity;
import com.nordelin.tjhx.ui.activity.WorksManagementActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the works and order screens rest on: menus, failed answers, input checks, prices, payment modes. */
@RunWith(RobolectricTestRunner.class)
public class WorksRulesTest extends WorksTesting {

    @Test
    public void menusDecideWhatTheSpaceAndTheWorkSheetOffer() throws Exception {
        // With menus 33 and 121, the space shows the works entry and the sheet shows the
        // put-online action. Business pay, the data plan, shooting, and the sheet's delete, sell
        // and copy all stay hidden.
        backend("[" + ManageWorksTest.WORKS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33,121]}");
        SpaceManagementActivity space = ManageWorksTest.space();
        assertTrue(shows(space, "Works mgt"));
        assertFalse(shows(space, "Business pay"));
        assertFalse(space.findViewById(R.id.ll_data_plan).isShown());
        assertFalse(space.findViewById(R.id.ll_shooting).isShown());

        tap(space.findViewById(R.id.ll_works_mgt));
        WorksManagementActivity works = next(space, WorksManagementActivity.class);
        waitFor("my works", 5000, () -> shows(works, "Lakeside tea house"));
        // The row's btn_more opens the action sheet, and inDialog looks up the sheet's items in
        // the dialog on screen.
        tap(inRow(works.findViewById(R.id.recyclerview), "Lakeside tea house", R.id.btn_more));
        assertTrue(inDialog(R.id.tv_up_line).isShown());
        assertFalse(inDialog(R.id.tv_delete).isShown());
        assertFalse(inDialog(R.id.tv_sell).isShown());
        assertFalse(inDialog(R.id.tv_copy).isShown());
    }

    @Test
    public void aFailedAnswerShowsItsMessageAndAnExpiredLoginOpensLogin() throws Exception {
        // Putting work 11 online answers code 500 with a message, and the second put-online
        // request answers code 401.
        backend("[" + ManageWorksTest.WORKS + ",{\"method\":\"PATCH\",\"path\":\"nordelin/model/11/onLined\",\"body\":"
                + "{\"code\":500,\"msg\":\"作品审核中\"}},{\"method\":\"PATCH\",\"path\":\"nordelin/model/12/onLined\",\"body\":"
                + "{\"code\":401,\"msg\":\"登录已过期\"}}]");
        // Menu 119 is added to the first test's menus, and with it the delete action can be used.
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33,119,121]}");
        SpaceManagementActivity space = ManageWorksTest.space();
        tap(space.findViewById(R.id.ll_works_mgt));
        WorksManagementActivity works = next(space, WorksManagementActivity.class);
        waitFor("my works", 5000, () -> shows(works, "Lakeside tea house"));

        ManageWorksTest.operate(works, "Lakeside tea house", R.id.tv_up_line);
        waitFor("the server's message", 5000, () -> toasted("作品审核中"));
        // A failed answer shows only the server's message. The success toast is absent and the
        // sheet still offers to turn the work on, so the work's state did not change.
        assertFalse(toasted("作品开启成功"));
        tap(inRow(works.findViewById(R.id.recyclerview), "Lakeside tea house", R.id.btn_more));
        assertEquals("开启作品", ((TextView) inDialog(R.id.tv_up_line)).getText().toString());
        dialog().dismiss();

        ManageWorksTest.operate(works, "Lakeside tea house", R.id.tv_delete);
        tapText(dialog().getWindow().getDecorView(), "确定");
        waitFor("deleted", 5000, () -> toasted("作品删除成功"));
        ManageWorksTest.operate(works, "Old mill", R.id.tv_up_line);
        // Code 401 starts the login screen with restart set to true and shows the server's message
        // as a toast.
        Intent login = nextStarted(works, 5000);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("restart", false));
        assertTrue(toasted("登录已过期"));
    }

    @Test
    public void businessPayChecksEachFieldBeforeSending() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[274]}");
        SpaceManagementActivity space = ManageWorksTest.space();
        tap(space.findViewById(R.id.ll_business_pay));
        Dialog d = dialog();
        // Each tap checks the fields in order: price, then target, then business type. It stops at
        // the first failing field with that field's toast, keeps the dialog open and sends
        // nothing.
        tap(d.findViewById(R.id.tv_confirm));
        assertTrue(toasted("价格不能为空"));
        ((EditText) d.findViewById(R.id.et_price)).setText("12,5");
        tap(d.findViewById(R.id.tv_confirm));
        assertTrue(toasted("无效的价格"));
        ((EditText) d.findViewById(R.id.et_price)).setText("1e3");
        tap(d.findViewById(R.id.tv_confirm));
        assertTrue(toasted("目标手机号或认证码不能为空"));
        ((EditText) d.findViewById(R.id.et_user)).setText("13800000000");
        tap(d.findViewById(R.id.tv_confirm));
        assertTrue(toasted("业务类型不能为空"));
        assertTrue(d.isShowing());
        assertEquals(0, requests("nordelin/model/.*/sellTo"));

        ((EditText) d.findViewById(R.id.et_business_type)).setText("vr");
        tap(d.findViewById(R.id.tv_confirm));
        waitFor("sent", 5000, () -> requests("nordelin/model/.*/sellTo") == 1);
        assertEquals("1000.0", query(one("nordelin/model/.*/sellTo"), "sellingPrice"));
        assertFalse(d.isShowing());
    }

    @Test
    public void sellingRefusesAPriceThatIsNotANumber() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/open/model/11/detail\",\"body\":{\"code\":0,\"data\":"
                + "{\"uid\":11,\"modelName\":\"Lakeside tea house\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}");
        ProjectSellingActivity selling = Robolectric.buildActivity(ProjectSellingActivity.class,
                new Intent().putExtra("modelUid", 11L)).setup().get();
        waitFor("the work to sell", 5000, () -> shows(selling, "Lakeside tea house"));
        tap(selling.findViewById(R.id.ll_user_edit));
        SellingEditAccountActivity account = next(selling, SellingEditAccountActivity.class);
        ((EditText) account.findViewById(R.id.et_account)).setText("13900000000");
        tap(account.findViewById(R.id.tv_finish));
        returnResult(selling, account);
        // Confirm stays disabled until both an account and a price are set.
        assertFalse("no price yet", selling.findViewById(R.id.tv_confirm).isEnabled());

        tap(selling.findViewById(R.id.ll_price_edit));
        SellingEditPriceActivity price = next(selling, SellingEditPriceActivity.class);
        ((EditText) price.findViewById(R.id.et_price)).setText("12.");
        tap(price.findViewById(R.id.tv_finish));
        returnResult(selling, price);
        tap(selling.findViewById(R.id.tv_confirm));
        assertTrue(toasted("无效的价格，请重新输入"));
        assertEquals(0, requests("nordelin/model/11/sellTo"));
        assertFalse(selling.isFinishing());
    }

    @Test
    public void shootingOrderNeedsAnAddressAndPricesWithTheCoupon() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"phone\":\"13800000000\",\"menus\":[159]}");
        // The version is handed in directly, so no version list is loaded. Its unit prices of 20
        // and 10 drive the totals below.
        ShootingVersionBean version = new Gson().fromJson("{\"id\":3,\"versionName\":\"Standard VR\","
                + "\"versionUnitPrice\":\"20\",\"synthetiseName\":\"Stitching\",\"synthetiseUnitPrice\":\"10\"}", ShootingVersionBean.class);
        VisitingShootingActivity order = Robolectric.buildActivity(VisitingShootingActivity.class,
                new Intent().putExtra("version", version)).setup().get();
        // Committing without an address shows a toast and sends nothing.
        tap(order.findViewById(R.id.tv_commit));
        assertTrue(toasted("地址不能为空"));
        assertEquals(0, requests("nordelin/c/shootDemand"));

        ((EditText) order.findViewById(R.id.et_area)).setText("100");
        // An area of 100 becomes 15 sites, and 15 × (20 + 10) = 450.00.
        assertTrue(shows(order, "*场景站点数量15=450.00元"));
        tap(order.findViewById(R.id.rl_discount));
        Intent pick = nextStarted(order, 2000);
        assertEquals(DataPlanDiscountCouponActivity.class.getName(), pick.getComponent().getClassName());
        DiscountCouponBean coupon = new Gson().fromJson("{\"couponRate\":0.8,\"couponRateDesc\":\"8折\"}",
                DiscountCouponBean.class);
        // The coupon is delivered as if its screen returned with DISCOUNT_COUPON_RESULT_CODE and
        // the coupon under the bean extra. A rate of 0.8 gives 450 × 0.8 = 360.00.
        shadowOf(order).receiveResult(pick, DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE, new Intent().putExtra("bean", coupon));
        assertTrue(shows(order, "*场景站点数量15*8折=360.00元"));

        // Choosing the site-count mode replaces the count derived from the area, and the coupon
        // stays applied: 4 × 30 × 0.8 = 96.00.
        tap(order.findViewById(R.id.rb_site_num));
        ((EditText) order.findViewById(R.id.et_site_num)).setText("4");
        assertTrue(shows(order, "*场景站点数量4*8折=96.00元"));
    }

    @Test
    public void paymentsOtherThanWeChat() throws Exception {
        // Scripts leasing data with no spaceRentalPrice and a single 3-month lease. With menus 292
        // and 539 the plan prices the area: 100 × 2 × 3 = 600.00.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/commercialSpace/leasingData\",\"body\":{\"code\":0,\"data\":"
                + "{\"storeTotalArea\":\"100\",\"areaCharge\":\"2\",\"leasings\":[{\"month\":3}]}}},"
                + "{\"method\":\"POST\",\"path\":\"nordelin/c/flowRecharge/commitOfflinePay\",\"body\":{\"code\":0,\"data\":{}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[292,539]}");
        ProjectMarketBean work = new Gson().fromJson("{\"uid\":21,\"modelName\":\"Harbor loft\",\"priceTag\":\"¥88\"}",
                ProjectMarketBean.class);
        OrderPaymentActivity pay = Robolectric.buildActivity(OrderPaymentActivity.class,
                new Intent().putExtra("ProjectMarketBean", work)).setup().get();
        // Alipay is refused with a toast, and the pay screen stays open.
        tap(pay.findViewById(R.id.rb_alipay));
        tap(pay.findViewById(R.id.tv_pay));
        assertTrue(toasted("暂不支持支付宝支付，请选择微信支付"));
        assertFalse(pay.isFinishing());

        DataPlanActivity plan = Robolectric.buildActivity(DataPlanActivity.class).setup().get();
        waitFor("the price", 5000, () -> shows(plan, "600.00"));
        tapItem((GridView) plan.findViewById(R.id.gv_pay_mode), "线下支付");
        tap(plan.findViewById(R.id.tv_pay));
        waitFor("committed offline", 5000, plan::isFinishing);
        // The offline commit sends the lease months and the fee, the fee as a decimal: 600.0.
        assertEquals("3", form(one("nordelin/c/flowRecharge/commitOfflinePay"), "months"));
        assertEquals("600.0", form(one("nordelin/c/flowRecharge/commitOfflinePay"), "fee"));
        // Offline payment does not go through appPayNow.
        assertEquals(0, requests("nordelin/c/flowRecharge/appPayNow"));
    }

    @Test
    public void aDataPlanWithOnlyTheRentModeChargesTheRent() throws Exception {
        // With menu 540 in place of 539, the plan charges the rent rather than the area:
        // spaceRentalPrice 50 × 3 months = 150.00, where the area figures would give 600.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/commercialSpace/leasingData\",\"body\":{\"code\":0,\"data\":"
                + "{\"storeTotalArea\":\"100\",\"areaCharge\":\"2\",\"spaceRentalPrice\":\"50\",\"leasings\":[{\"month\":3}]}}},"
                + "{\"method\":\"POST\",\"path\":\"nordelin/c/flowRecharge/commitOfflinePay\",\"body\":{\"code\":0,\"data\":{}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[292,540]}");
        DataPlanActivity plan = Robolectric.buildActivity(DataPlanActivity.class).setup().get();
        waitFor("the rent price", 5000, () -> shows(plan, "150.00"));
        tapItem((GridView) plan.findViewById(R.id.gv_pay_mode), "线下支付");
        tap(plan.findViewById(R.id.tv_pay));
        waitFor("committed offline", 5000, plan::isFinishing);
        assertEquals("150.0", form(one("nordelin/c/flowRecharge/commitOfflinePay"), "fee"));
    }

    @Test
    public void aCancelledWeChatPaymentEndsTheWait() throws Exception {
        // The polling answer reports the order as unpaid, and its trade_state_desc is the text
        // that appears as a toast.
        backend("[{\"method\":\"POST\",\"path\":\"nordelin/wxOrder/polling\",\"body\":{\"code\":0,\"data\":"
                + "{\"trade_state\":\"NOTPAY\",\"trade_state_desc\":\"订单未支付\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[292,539]}");
        ProjectMarketBean work = new Gson().fromJson("{\"uid\":21,\"modelName\":\"Harbor loft\",\"priceTag\":\"¥88\"}",
                ProjectMarketBean.class);
        OrderPaymentActivity pay = Robolectric.buildActivity(OrderPaymentActivity.class,
                new Intent().putExtra("ProjectMarketBean", work)).setup().get();
        // what WXPayEntryActivity hands on when the user cancels in WeChat
        EventBus.getDefault().post(new PayFinishEvent(false));
        // A cancelled payment makes the screen ask the polling path for the order's state and
        // close its wait dialog, leaving the pay screen open for another try.
        waitFor("the answer", 5000, () -> toasted("订单未支付") && !dialog().isShowing());
        assertFalse(pay.isFinishing());
    }
}
