/*
 * Drives the ordering and paying screens end to end under Robolectric. Each test scripts the
 * server's answers with backend and logs in a user whose menus list decides which entries appear.
 * It then taps through the activities and checks the screens, the toasts and the requests the app
 * recorded. The inherited helpers carry the shared flow: next follows the activity just started,
 * returnResult hands a finished screen's result back to the one that opened it, and waitFor polls
 * a condition because screens fill in only after their requests answer. Every test calls backend
 * and logIn before it builds its first activity, so that screen loads against the scripted answers
 * and the logged-in user.
 */
package com.nordelin.tjhx.jobs.works;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.PayMode;
import com.nordelin.tjhx.ui.activity.AddressSelectActivity;
import com.nordelin.tjhx.ui.activity.AssignedOrdersActivity;
import com.nordelin.tjhx.ui.activity.DataPlanActivity;
import com.nordelin.tjhx.ui.activity.DataPlanPayActivity;
import com.nordelin.tjhx.ui.activity.MarketProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.OrderDetailReleasedActivity;
import com.nordelin.tjhx.ui.activity.OrderDetailUnassignedActivity;
import com.nordelin.tjhx.ui.activity.OrderPaymentActivity;
import com.nordelin.tjhx.ui.activity.PayForShootingActivity;
import com.nordelin.tjhx.ui.activity.PlusActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjhx.ui.activity.ReceivingDetailActivity;
import com.nordelin.tjhx.ui.activity.ReceivingProjectsActivity;
import com.nordelin.tjhx.ui.activity.ShootingRequirementsActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.VisitingShootingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering shootings, buying and receiving works, paying. There is no WeChat app here. */
@RunWith(RobolectricTestRunner.class)
public class OrderShootingTest extends WorksTesting {

    /**
     * Opens the space screen with an invitedCode extra. The tests reach their flows by tapping one
     * of its entries, and the logged-in user's menus decide which entries are there.
     */
    static SpaceManagementActivity space() {
        return Robolectric.buildActivity(SpaceManagementActivity.class,
                new Intent().putExtra("invitedCode", "123456")).setup().get();
    }

    /**
     * Builds the screen that lists shooting versions and market works. setup runs the activity
     * through create, start and resume, so it is on screen at once, but callers still wait for its
     * rows to load.
     */
    static PlusActivity plus() {
        return Robolectric.buildActivity(PlusActivity.class).setup().get();
    }

    /**
     * Scripts one shooting version, id 3, at 20 per site plus 10 per site for stitching. The order
     * screen's total rests on these two prices, and the id comes back in the order as
     * shootVersionId.
     */
    static final String VERSIONS = "{\"method\":\"GET\",\"path\":\"nordelin/c/shootVersions\",\"body\":{\"code\":0,\"data\":"
            + "[{\"id\":3,\"versionName\":\"Standard VR\",\"versionDesc\":\"Up to 20 sites\",\"versionUnitPrice\":\"20\","
            + "\"synthetiseName\":\"Stitching\",\"synthetiseUnitPrice\":\"10\"}]}}";

    @Test
    public void orderOnSiteShooting() throws Exception {
        backend("[" + VERSIONS + "]");
        // The name comes back prefilled in the order's name field, and the phone is sent as
        // customerContact.
        logIn("{\"uid\":7,\"name\":\"Ann\",\"phone\":\"13800000000\",\"menus\":[159]}");
        PlusActivity plus = plus();
        waitFor("shooting versions", 5000, () -> shows(plus, "Standard VR"));
        // The version row is tapped on its background image, which is looked up inside the row
        // that shows the version name.
        tap(inRow(plus.findViewById(R.id.lv_types), "Standard VR", R.id.iv_background));
        VisitingShootingActivity order = next(plus, VisitingShootingActivity.class);
        assertTrue(shows(order, "Standard VR"));
        assertEquals("Ann", ((EditText) order.findViewById(R.id.et_name)).getText().toString());

        // the address is picked among the places near the phone, or by name, and its spot set on the map
        places("[{\"name\":\"Tea house\",\"address\":\"1 Lake Rd\",\"latitude\":31.2001,\"longitude\":121.5001,"
                + "\"city\":\"Shanghai\",\"district\":\"Huangpu\",\"adcode\":\"310101\"},"
                + "{\"name\":\"Tea garden\",\"address\":\"9 Garden Rd\",\"latitude\":30.2,\"longitude\":120.1,\"city\":\"Hangzhou\"}]");
        // Sets the device position about a ten-thousandth of a degree from the Tea house and
        // grants both location permissions before the address is tapped. The picker then lists the
        // Tea house as nearby, while the Hangzhou Tea garden shows only after a search by name.
        System.setProperty("tjhx.location", "31.2,121.5,上海市,Shanghai,Huangpu,310101,2 Lake Rd");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        tap(order.findViewById(R.id.tv_address));
        ProjectEditAddressActivity pick = next(order, ProjectEditAddressActivity.class);
        waitFor("the places nearby", 5000, () -> shows(pick, "Tea house"));
        assertFalse(shows(pick, "Tea garden"));
        ((EditText) pick.findViewById(R.id.et_search)).setText("tea");
        waitFor("the places by name", 5000, () -> shows(pick, "Tea garden"));
        tap(row(pick.findViewById(R.id.recyclerview), "Tea house"));
        AddressSelectActivity spot = next(pick, AddressSelectActivity.class);
        tap(spot.findViewById(R.id.tv_confirm));
        // Results go back innermost first: the spot screen returns to the picker, and then the
        // picker returns to the order, because the picker's result carries the chosen place.
        returnResult(pick, spot);
        returnResult(order, pick);
        // The address is city, district and street run together, then a space and the place name:
        // Shanghai + Huangpu + 1 Lake Rd + " Tea house".
        assertTrue(shows(order, "ShanghaiHuangpu1 Lake Rd Tea house"));

        ((EditText) order.findViewById(R.id.et_area)).setText("100");
        // An area of 100 counts as 15 sites on this screen, and 15 × (20 + 10) = 450.00.
        assertTrue(shows(order, "=450.00元"));
        tap(order.findViewById(R.id.tv_commit));
        // Committing finishes the order screen with RESULT_OK and starts the requirements list;
        // both are checked after the request.
        waitFor("committed", 5000, order::isFinishing);
        // one returns the single recorded request for the path, and form reads one field from its
        // body.
        RecordedRequest r = one("nordelin/c/shootDemand");
        assertEquals("Ann", form(r, "customerName"));
        assertEquals("13800000000", form(r, "customerContact"));
        assertEquals("ShanghaiHuangpu1 Lake Rd Tea house", form(r, "demandAddress"));
        assertEquals("3", form(r, "shootVersionId"));
        assertEquals("100", form(r, "expectArea"));
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertEquals(ShootingRequirementsActivity.class.getName(), nextStarted(order, 1000).getComponent().getClassName());
    }

    /**
     * Scripts demand 5, awaiting payment, with one cost and a total of 450 that the detail shows
     * as ￥450.00元. Other tests build variants by replacing exact substrings of this string, so
     * those substrings must stay as they are.
     */
    static final String DEMAND = "{\"method\":\"GET\",\"path\":\"nordelin/c/shootDemand/5/detail\",\"body\":{\"code\":0,\"data\":"
            + "{\"id\":5,\"demandSituation\":\"待付款\",\"currentStatus\":\"completed\",\"currentStage\":\"completed\","
            + "\"demandSummary\":{\"outTradeNo\":\"SD2024\",\"shootVersionName\":\"Standard VR\",\"demandAddress\":\"1 Lake Rd\"},"
            + "\"costList\":[{\"costName\":\"Shooting\",\"costTotalPriceTag\":\"￥450\"}],\"costTotal\":450}}}";

    @Test
    public void trackAndPayMyShootingDemand() throws Exception {
        // The list, detail and pay-detail answers all concern demand 5, so the tapped row leads to
        // its detail and then to its pay screen.
        backend("[" + DEMAND + ",{\"method\":\"GET\",\"path\":\"nordelin/c/shootDemands\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":"
                + "[{\"id\":5,\"shootVersionName\":\"Standard VR\",\"demandSituation\":\"待付款\",\"demandAddress\":\"1 Lake Rd\"}]}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/shootDemand/5/payDetail\",\"body\":{\"code\":0,\"data\":"
                + "{\"demandId\":5,\"costTotal\":450,\"costList\":[{\"costName\":\"Shooting\",\"costTotalPriceTag\":\"￥450\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[40]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_shooting));
        ShootingRequirementsActivity demands = next(space, ShootingRequirementsActivity.class);
        waitFor("my demands", 5000, () -> shows(demands, "Standard VR"));
        tap(row(demands.findViewById(R.id.recyclerview), "Standard VR"));
        OrderDetailReleasedActivity detail = next(demands, OrderDetailReleasedActivity.class);
        waitFor("the demand", 5000, () -> shows(detail, "SD2024") && shows(detail, "￥450.00元"));

        tap(detail.findViewById(R.id.tv_cost_pay));
        PayForShootingActivity pay = next(detail, PayForShootingActivity.class);
        waitFor("the amount", 5000, () -> shows(pay, "450.00"));
        tap(pay.findViewById(R.id.tv_pay));
        // With WeChat pay chosen and no WeChat installed, paying stops at a toast. No unified
        // order is requested and the screen stays open.
        assertTrue(toasted("请先安装微信客户端"));
        assertEquals(0, requests("nordelin/c/shootDemand/5/appUnifiedOrder"));
        assertFalse(pay.isFinishing());

        // Offline payment needs no app: it posts commitOfflinePay, finishes the screen and hands
        // back payMode set to MODE_OFFLINE_PAY.
        tap(pay.findViewById(R.id.rb_offline_pay));
        assertTrue(shows(pay, "线下支付"));
        tap(pay.findViewById(R.id.tv_pay));
        waitFor("paid offline", 5000, pay::isFinishing);
        assertEquals("POST", one("nordelin/c/shootDemand/5/commitOfflinePay").method);
        assertEquals(PayMode.MODE_OFFLINE_PAY, shadowOf(pay).getResultIntent().getIntExtra("payMode", 0));
        // Handing the pay result back to the detail makes it ask for demand 5 again, which is the
        // second detail request being waited for.
        returnResult(detail, pay);
        waitFor("the demand reloaded", 5000, () -> requests("nordelin/c/shootDemand/5/detail") == 2);
    }

    @Test
    public void anEvaluatedDemandShowsItsStarsInARow() throws Exception {
        // Adds a 4-star evaluation to the demand. The detail then shows the rating's label, and
        // the fifth star must sit level with the first, that is, all five stars in one row.
        backend("[" + DEMAND.replace("\"costTotal\":450}", "\"costTotal\":450,\"evaluation\":{\"evaluationStarRating\":4}}") + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[40]}");
        OrderDetailReleasedActivity detail = Robolectric.buildActivity(OrderDetailReleasedActivity.class, new Intent().putExtra("id", 5L)).setup().get();
        ViewGroup stars = detail.findViewById(R.id.score_bar);
        // A left edge above 0 on the fifth star means layout has placed it, so the top comparison
        // runs only after layout.
        waitFor("the rating", 5000, () -> shows(detail, "满意") && stars.getChildAt(4).getLeft() > 0);
        assertEquals(stars.getChildAt(0).getTop(), stars.getChildAt(4).getTop());
    }

    @Test
    public void aDemandWithoutSummaryCopiesNoOrderNumber() throws Exception {
        // Drops demandSummary, the only place in DEMAND that carries the order number. Tapping
        // copy then has nothing to copy, and no success toast may appear.
        backend("[" + DEMAND.replace("\"demandSummary\":{\"outTradeNo\":\"SD2024\",\"shootVersionName\":\"Standard VR\",\"demandAddress\":\"1 Lake Rd\"},", "") + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[40]}");
        OrderDetailReleasedActivity detail = Robolectric.buildActivity(OrderDetailReleasedActivity.class, new Intent().putExtra("id", 5L)).setup().get();
        waitFor("the demand", 5000, () -> shows(detail, "￥450.00元"));
        tap(detail.findViewById(R.id.tv_order_info_num_copy));
        assertFalse(toasted("复制成功"));
    }

    @Test
    public void photographerGrabsAnOrder() throws Exception {
        // Demand 6 can be grabbed, so its detail shows the grab button once loaded. Grabbing posts
        // to the grab path, shows a toast and closes the detail.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/unassignedShootDemands\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":"
                + "[{\"id\":6,\"shootVersionName\":\"Standard VR\",\"demandSituation\":\"待接单\",\"demandAddress\":\"2 Hill St\"}]}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/unassignedShootDemand/6/detail\",\"body\":{\"code\":0,\"data\":"
                + "{\"id\":6,\"canGrab\":true,\"demandSituation\":\"待接单\",\"demandSummary\":{\"outTradeNo\":\"SD2025\",\"demandAddress\":\"2 Hill St\"}}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[41]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_orders));
        AssignedOrdersActivity orders = next(space, AssignedOrdersActivity.class);
        waitFor("orders to grab", 5000, () -> shows(orders, "2 Hill St"));
        tap(row(orders.getWindow().getDecorView(), "2 Hill St"));
        OrderDetailUnassignedActivity detail = next(orders, OrderDetailUnassignedActivity.class);
        waitFor("the order", 5000, () -> shows(detail, "SD2025") && detail.findViewById(R.id.iv_grab).isShown());
        tap(detail.findViewById(R.id.iv_grab));
        waitFor("grabbed", 5000, () -> toasted("抢单成功") && detail.isFinishing());
        assertEquals("POST", one("nordelin/c/grabShootDemand/6/grab").method);
    }

    @Test
    public void aFailedPageOfOrdersIsAskedForAgain() throws Exception {
        // Sixteen rows with isLastPage false make a first page that promises more, so pulling up
        // at the end of the list asks for page 2.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"demandAddress\":\"").append(i)
                    .append(" Hill St\"}");
        }
        String orders16 = "[{\"method\":\"GET\",\"path\":\"nordelin/c/unassignedShootDemands\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":false,\"list\":[" + rows + "]}}}]";
        backend(orders16);
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[41]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_orders));
        AssignedOrdersActivity orders = next(space, AssignedOrdersActivity.class);
        waitFor("orders to grab", 5000, () -> shows(orders, "1 Hill St"));
        // The list and its pull layout live in the activity's first fragment, so they are found
        // through that fragment's view.
        View page = orders.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        View pull = page.findViewById(R.id.refreshLayout);

        // page 2 fails on the server, then the server is back
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/unassignedShootDemands\",\"status\":500,\"body\":{}}]", backendDown());
        pullUp("the failed page 2", list, pull);
        // The retry further down still asks for pageNum 2, so a failed page does not move the page
        // counter on.
        assertEquals("2", query(one("nordelin/c/unassignedShootDemands"), "pageNum"));
        backend(orders16, backendDown());
        pullUp("page 2 asked for again", list, pull);
        assertEquals("2", query(one("nordelin/c/unassignedShootDemands"), "pageNum"));
    }

    /** A finger pulling up at the end of the list until the next page is asked for. */
    private void pullUp(String what, RecyclerView list, View pull) {
        // Polls until the list path has been requested at least once, so it relies on that count
        // being zero when it is called. Each round scrolls far past the end and drags the pull
        // layout.
        waitFor(what, 5000, () -> {
            if (requests("nordelin/c/unassignedShootDemands") > 0) return true;
            list.scrollBy(0, list.getHeight() * 20);
            drag(pull, 200, 100);
            return false;
        });
    }

    @Test
    public void buyingFromTheMarketStopsUnpaidWithoutWeChat() throws Exception {
        // Scripts one market work, uid 21, at ¥88. The same uid appears in the unified-order path
        // that must stay unrequested.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/open/market/items\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":"
                + "[{\"uid\":21,\"modelName\":\"Harbor loft\",\"priceTag\":\"¥88\",\"owner\":\"Dan\",\"link\":\"about:blank\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[158]}");
        PlusActivity plus = plus();
        waitFor("works on the market", 5000, () -> shows(plus, "Harbor loft"));
        tap(row(plus.getWindow().getDecorView(), "Harbor loft"));
        MarketProjectDetailActivity detail = next(plus, MarketProjectDetailActivity.class);
        assertTrue(shows(detail, "Harbor loft") && shows(detail, "¥88") && shows(detail, "Dan"));
        tap(detail.findViewById(R.id.tv_buy));
        OrderPaymentActivity pay = next(detail, OrderPaymentActivity.class);
        assertTrue(shows(pay, "¥88"));
        // WeChat is the preselected method, so tapping pay goes straight to the check for an
        // installed WeChat.
        assertTrue(((RadioButton) pay.findViewById(R.id.rb_wechat_pay)).isChecked());
        tap(pay.findViewById(R.id.tv_pay));
        assertTrue(toasted("请先安装微信客户端"));
        assertEquals(0, requests("nordelin/model/21/native/unifiedOrder"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void receiveAWorkSentToMe() throws Exception {
        // Scripts two works sent to user 7, whose uid is part of the path. The first, id 41 at
        // 66.0, is received and then rejected; the second shows that the list keeps its other
        // rows.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/7/recvRecords\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":"
                + "[{\"id\":41,\"goodsName\":\"Harbor loft\",\"sellingPrice\":66.0,\"fromName\":\"Dan\",\"link\":\"about:blank\"},"
                + "{\"id\":42,\"goodsName\":\"Garden villa\",\"sellingPrice\":99.0,\"fromName\":\"Eve\",\"link\":\"about:blank\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[36]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_receiving));
        ReceivingProjectsActivity inbox = next(space, ReceivingProjectsActivity.class);
        waitFor("works sent to me", 5000, () -> shows(inbox, "Harbor loft"));
        tap(row(inbox.getWindow().getDecorView(), "Harbor loft"));
        ReceivingDetailActivity detail = next(inbox, ReceivingDetailActivity.class);
        assertTrue(shows(detail, "Harbor loft"));

        tap(detail.findViewById(R.id.tv_receive));
        OrderPaymentActivity pay = next(detail, OrderPaymentActivity.class);
        // The price 66.0 is shown with two decimals.
        assertTrue(shows(pay, "66.00"));
        tap(pay.findViewById(R.id.tv_pay));
        assertTrue(toasted("请先安装微信客户端"));
        // Paths are matched as patterns, as the .* shows, so no targetRecord request of any kind
        // may have been made.
        assertEquals(0, requests("nordelin/targetRecord/.*"));

        // Rejection happens on the detail screen, which is still open beneath the pay screen. It
        // posts to goods/41/reject, shows a toast and closes the detail.
        tap(detail.findViewById(R.id.tv_reject));
        waitFor("rejected", 5000, () -> toasted("拒收成功") && detail.isFinishing());
        assertEquals("POST", one("nordelin/goods/41/reject").method);
        returnResult(inbox, detail);
        // Returning the detail's result drops only the rejected row from the inbox.
        waitFor("the row removed", 2000, () -> !shows(inbox, "Harbor loft") && shows(inbox, "Garden villa"));
    }

    @Test
    public void buyADataPlanStopsUnpaidWithoutWeChatOrAnOrder() throws Exception {
        // Scripts a plan not yet opened, an appPayNow that fails with 500, and leasing data that
        // charges 2 a month for each unit of an area of 100. With the 12-month lease the total is
        // 100 × 2 × 12 = 2400.00.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/flowRecharge/detail\",\"body\":{\"code\":0,\"data\":{\"opened\":false}}},"
                + "{\"method\":\"POST\",\"path\":\"nordelin/c/flowRecharge/appPayNow\",\"status\":500,\"body\":{}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/commercialSpace/leasingData\",\"body\":{\"code\":0,\"data\":"
                + "{\"storeTotalArea\":\"100\",\"areaCharge\":\"2\",\"areaChargeUnit\":\"元/㎡/月\",\"leasings\":[{\"month\":3},{\"month\":12}]}}}]");
        // Menu 539 prices the plan by area; with 540 the plan charges the space's rent instead, as
        // WorksRulesTest shows.
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[292,539]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_data_plan));
        DataPlanActivity plan = next(space, DataPlanActivity.class);
        waitFor("the plan and its price", 5000, () -> shows(plan, "尚未开通") && shows(plan, "2400.00"));
        tapItem((GridView) plan.findViewById(R.id.gv_pay_mode), "线上支付");
        tap(plan.findViewById(R.id.tv_pay));
        DataPlanPayActivity pay = next(plan, DataPlanPayActivity.class);
        assertTrue(shows(pay, "云商空间租赁（12个月）"));
        assertTrue(shows(pay, "2400.00"));
        // Pay stays disabled until the agreement box is checked.
        assertFalse(pay.findViewById(R.id.tv_pay).isEnabled());
        ((CheckBox) pay.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(pay.findViewById(R.id.tv_pay));
        assertTrue(toasted("请先安装微信客户端"));
        assertEquals(0, requests("nordelin/c/flowRecharge/appPayNow"));
        assertFalse(pay.isFinishing());

        // with WeChat, an order the server fails to make closes the loading view that blocks the screen
        PackageInfo weChat = new PackageInfo();
        // Installing a package under WeChat's package name lets the app find WeChat, so this tap
        // does reach the server.
        weChat.packageName = "com.tencent.mm";
        shadowOf(pay.getPackageManager()).installPackage(weChat);
        tap(pay.findViewById(R.id.tv_pay));
        // Here dialog() gives the loading view, which must close after the single failed
        // appPayNow.
        waitFor("the loading view closed", 5000, () -> requests("nordelin/c/flowRecharge/appPayNow") == 1 && !dialog().isShowing());
    }

    @Test
    public void businessPayChargesAPhoneForABusinessType() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[274]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_business_pay));
        // Business pay opens a dialog rather than an activity. Its three fields are sent as the
        // query parameters sellingPrice, phoneOrCode and remark.
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_price)).setText("12.5");
        ((EditText) d.findViewById(R.id.et_user)).setText("13800000000");
        ((EditText) d.findViewById(R.id.et_business_type)).setText("vr");
        tap(d.findViewById(R.id.tv_confirm));
        waitFor("submitted toast", 5000, () -> toasted("提交成功"));
        RecordedRequest r = one("nordelin/model/160380012761001/sellTo");
        assertEquals("13800000000", query(r, "phoneOrCode"));
        assertEquals("12.5", query(r, "sellingPrice"));
        assertEquals("vr", query(r, "remark"));
    }
}
