/*
 * Exercises the income, withdrawal, wallet, consumption record and commission plan screens under
 * Robolectric. Each test scripts the backend's replies as a JSON array of method, path and body,
 * then logs in a user with a menus list. It enters from the Space screen and moves on with follow,
 * which builds whatever screen the last one started, and with returnTo, which hands a finished
 * child's result back. Checks go two ways: the text a screen shows, and the requests the backend
 * recorded, read through last, query, form and requests. Every step that depends on a reply waits
 * for it, with a timeout, before the next tap.
 */
package com.nordelin.tjhx.jobs.business;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.CommissionPlanDetailActivity;
import com.nordelin.tjhx.ui.activity.CommissionPlanEditActivity;
import com.nordelin.tjhx.ui.activity.CommissionPlanUsersPickerActivity;
import com.nordelin.tjhx.ui.activity.CommissionPlansActivity;
import com.nordelin.tjhx.ui.activity.CommissionPlansInvolvedActivity;
import com.nordelin.tjhx.ui.activity.ConsumptionRecordActivity;
import com.nordelin.tjhx.ui.activity.IncomesActivity;
import com.nordelin.tjhx.ui.activity.MyWalletActivity;
import com.nordelin.tjhx.ui.activity.WalletRechargeActivity;
import com.nordelin.tjhx.ui.activity.WithdrawalActivity;
import com.nordelin.tjhx.ui.activity.WithdrawalApplyActivity;
import com.nordelin.tjhx.ui.fragment.FlowPromotionIncomesFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Income and withdrawal, the wallet, commission plans. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends BusinessTesting {

    /** The revenue ids a withdrawal statistic holds, one list per source ("" when it has none). */
    private static final String REVENUE_IDS = "\"projectRevenueIds\":\"11,12\",\"projectPromotionRevenueIds\":\"\","
            + "\"worksPromotionRevenueIds\":\"\",\"flowPromotionRevenueIds\":\"\",\"receiptSaleRevenueIds\":\"\","
            + "\"middleSaleRevenueIds\":\"\",\"adSaleFcRevenueIds\":\"\",\"adMgtFcRevenueIds\":\"\",\"adTgRevenueIds\":\"\","
            + "\"scanTgRevenueIds\":\"\",\"businessmanTotalRevenueIds\":\"\",\"businessmanSuperiorTotalRevenueIds\":\"\","
            + "\"consumerSuperiorTotalRevenueIds\":\"\",\"unionConsumerSuperiorTotalRevenueIds\":\"\",\"salesmanRevenueIds\":\"\","
            + "\"salesmanSuperior1stRevenueIds\":\"\",\"salesmanSuperior2ndRevenueIds\":\"\",\"salesmanSuperior3rdRevenueIds\":\"\"";

    /**
     * Income summary, then a withdrawal to WeChat; the canWithdrawal reply supplies both the
     * amount shown and the revenue ids the commit must send back.
     */
    @Test
    public void incomeThenWithdrawToWechat() throws Exception {
        // Three canned GET replies: the cumulative summary, the per-source summary and the
        // withdrawable statistic that carries REVENUE_IDS.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/my/cumulativeSummary\",\"body\":{\"code\":0,\"data\":"
                + "{\"accumulatedRevenue\":1234.5,\"currentMonthRevenue\":300,\"lastMonthRevenue\":200,\"soonArrivalRevenue\":50}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/my/statisticalSummary\",\"body\":{\"code\":0,\"data\":{\"projectRevenue\":\"88.00\"}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/my/statisticalSummary/canWithdrawal\",\"body\":{\"code\":0,\"data\":"
                + "{\"accumulatedRevenue\":\"300.00\",\"hasWithdrawalAccumulatedRevenue\":\"900.00\"," + REVENUE_IDS + "}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[37]}");
        IncomesActivity incomes = fromSpace(R.id.ll_income, IncomesActivity.class);
        // accumulatedRevenue 1234.5 arrives as a number and must appear with two decimals,
        // 1234.50.
        waitFor("my total income", 5000, () -> shows(incomes, "1234.50"));
        waitFor("today's income by source", 5000, () -> shows(incomes, "88.00"));
        assertTrue(shows(incomes, "拍摄设计出售收入"));
        // The per-source summary is asked for with trade_date=today, which is why its 88.00 counts
        // as today's income.
        assertTrue(backend.getRequests().stream().anyMatch(r -> r.path.equals("nordelin/c/my/statisticalSummary")
                && "today".equals(query(r, "trade_date"))));

        tap(incomes.findViewById(R.id.tv_withdrawal));
        // follow asserts that the tap started exactly WithdrawalActivity before building it, so a
        // wrong target fails here rather than later.
        WithdrawalActivity withdrawal = follow(incomes, WithdrawalActivity.class);
        waitFor("what I can withdraw", 5000, () -> shows(withdrawal, "300.00"));
        tap(withdrawal.findViewById(R.id.tv_apply));
        WithdrawalApplyActivity apply = follow(withdrawal, WithdrawalApplyActivity.class);
        assertTrue(shows(apply, "本次共提现 300.00元"));
        tap(apply.findViewById(R.id.ll_withdrawal_way));
        // The withdrawal way is picked in a dialog, so the latest dialog is the one the tap just
        // opened.
        Dialog way = ShadowDialog.getLatestDialog();
        tap(findText(way.getWindow().getDecorView(), "提现到微信"));
        // Picking WeChat must hide the bank card fields; isShown is false once the view or any
        // ancestor is not visible.
        assertFalse("the bank account's fields are hidden", apply.findViewById(R.id.et_credit_card_num).isShown());
        type(apply, R.id.et_real_name, "Ann Lee");
        tap(apply.findViewById(R.id.tv_commit));
        // last waits up to five seconds for the commit and returns the newest matching request if
        // there are several.
        BackendServer.RecordedRequest sent = last("nordelin/c/commitWithdrawalWx");
        assertEquals("Ann Lee", form(sent, "fullname"));
        // The ids travel unchanged: "11,12" from REVENUE_IDS in the canWithdrawal reply comes back
        // as the projectRevenueIds form field.
        assertEquals("11,12", form(sent, "projectRevenueIds"));
        waitFor("the form to close", 5000, apply::isFinishing);
    }

    /** The flow promotion income list shows each record with its income type. */
    @Test
    public void flowPromotionIncomeRecordsShowTheirType() throws Exception {
        // One record whose returnAmount "2" is a string; the screen must show it as 2.00元.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/flowTgRevenues\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"buyerName\":\"Bo Tea Shop\",\"tradeFee\":\"20\",\"returnDesc\":\"流量推广奖励\",\"tradeTime\":\"2024-05-01\","
                + "\"returnAmount\":\"2\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        // A bare FragmentActivity hosts the fragment, so the list is reached without any screen
        // that would open it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its load request starts before the
        // wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FlowPromotionIncomesFragment()).commitNow();
        waitFor("the record", 5000, () -> shows(host, "Bo Tea Shop"));
        assertTrue(shows(host, "流量推广奖励"));
        assertTrue(shows(host, "2.00元"));
    }

    /**
     * Wallet balance and recharge stop at the missing WeChat client; the consumption records
     * screen then switches from its OSS records to CDN through the type popup.
     */
    @Test
    public void walletRechargeNeedsWechatAndRecordsSwitchToCdn() throws Exception {
        // Balance 42.5, one package priced 9900 and one CDN summary; no OSS reply is scripted,
        // since the test only counts that request.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/client/7/balance/stat\",\"body\":{\"code\":0,\"data\":{\"balance\":42.5}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/setMeals\",\"body\":{\"code\":0,\"data\":"
                + "[{\"uid\":3,\"productName\":\"100 GB\",\"productTotalFee\":9900}]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/client/7/models/cdnConsumptionRecordsSummaries\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":true,\"list\":[{\"summaryInitialRecord\":\"2024-05-01\",\"totalSendBytesBigInteger\":1572864,"
                + "\"totalRequestTimesBigInteger\":30,\"totalSendBytesConsumptionAmountBigDecimal\":0.0345,"
                + "\"totalRequestTimesConsumptionAmountBigDecimal\":0.12,\"model\":{\"modelName\":\"Lakeside tea house\"}}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[35]}");
        MyWalletActivity wallet = fromSpace(R.id.ll_wallet, MyWalletActivity.class);
        waitFor("my balance", 5000, () -> shows(wallet, "42.50"));

        tap(wallet.findViewById(R.id.tv_recharge));
        WalletRechargeActivity recharge = follow(wallet, WalletRechargeActivity.class);
        // The balance is asserted right after setup, with no wait, so it must already be on screen
        // as the recharge screen opens.
        assertTrue(shows(recharge, "42.50"));
        waitFor("a package", 5000, () -> shows(recharge, "100 GB"));
        GridView packages = recharge.findViewById(R.id.gv_packages);
        // performItemClick on the first grid child selects the only package as a user tap would,
        // without the visibility and pace checks of tap.
        packages.performItemClick(packages.getChildAt(0), 0, 0);
        // productTotalFee 9900 is shown as 99.00, the fee divided by 100.
        assertTrue(shows(recharge, "99.00"));
        tap(recharge.findViewById(R.id.tv_pay));
        // With no WeChat client, paying only raises this toast and the recharge screen stays open.
        assertEquals("请先安装微信客户端", toast());
        assertFalse(recharge.isFinishing());

        // The wallet is still a live activity, so the test goes back to it by tapping its row
        // directly.
        tap(wallet.findViewById(R.id.ll_consumption_records));
        ConsumptionRecordActivity records = follow(wallet, ConsumptionRecordActivity.class);
        // The records screen loads OSS records first; a count of exactly one shows a single
        // request for them.
        waitFor("this month's OSS records", 5000, () -> requests("nordelin/client/7/models/ossConsumptionRecordsSummaries") == 1);
        tap(records.findViewById(R.id.tv_type));
        PopupWindow types = shadowOf(records.getApplication()).getLatestPopupWindow();
        tap(types.getContentView().findViewById(R.id.rb_cdn));
        // The CDN row's two amounts, 0.0345 for bytes and 0.12 for requests, add to 0.1545, which
        // the list shows as -0.155.
        waitFor("the CDN records", 5000, () -> shows(records, "Lakeside tea house") && shows(records, "-0.155"));
        assertTrue(shows(records, "CDN"));
        // Choosing a type closes the popup.
        assertFalse(types.isShowing());
    }

    /** Records opened offline: once online, the retry bar loads this month's OSS records. */
    @Test
    public void recordsOpenedOfflineRetryThisMonthsOss() throws Exception {
        // An empty reply list; the test checks only the request the retry sends.
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[35]}");
        MyWalletActivity wallet = fromSpace(R.id.ll_wallet, MyWalletActivity.class);
        // The active NetworkInfo is saved so it can be restored later; going offline needs only a
        // null active network.
        ConnectivityManager cm = (ConnectivityManager) wallet.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(wallet.findViewById(R.id.ll_consumption_records));
        ConsumptionRecordActivity records = follow(wallet, ConsumptionRecordActivity.class);
        shadowOf(cm).setActiveNetworkInfo(online);
        // tv_wifi is the retry bar; tapping it after going online must load the OSS records.
        tap(records.findViewById(R.id.tv_wifi));
        BackendServer.RecordedRequest sent = last("nordelin/client/7/models/ossConsumptionRecordsSummaries");
        // initialRecord must name the first day of the current month at midnight, built here with
        // the same pattern so the test holds in any month.
        assertEquals(new SimpleDateFormat("yyyy-MM-01 00:00:00", Locale.CHINA).format(new Date()), query(sent, "initialRecord"));
    }

    /** Switched to CDN offline, then online: the OSS rows left on screen take no CDN page; the retry loads CDN afresh. */
    @Test
    public void recordsSwitchedOfflineAppendNoPageOfTheNewType() throws Exception {
        // Shared totals, so each scripted row is complete and only its model name differs.
        String sums = "\"totalSendBytesBigInteger\":1,\"totalRequestTimesBigInteger\":1,\"totalSendBytesConsumptionAmountBigDecimal\":0,"
                + "\"totalRequestTimesConsumptionAmountBigDecimal\":0,";
        StringBuilder rows = new StringBuilder();
        // Sixteen OSS rows with isLastPage false leave another page to fetch, so a pull up at the
        // end of the list can start a load-more.
        for (int i = 1; i <= 16; i++) rows.append(i == 1 ? "" : ",").append("{" + sums + "\"model\":{\"modelName\":\"Oss work ").append(i).append("\"}}");
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/client/7/models/ossConsumptionRecordsSummaries\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":false,\"list\":[" + rows + "]}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/client/7/models/cdnConsumptionRecordsSummaries\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":true,\"list\":[{" + sums + "\"model\":{\"modelName\":\"Cdn work\"}}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[35]}");
        MyWalletActivity wallet = fromSpace(R.id.ll_wallet, MyWalletActivity.class);
        tap(wallet.findViewById(R.id.ll_consumption_records));
        ConsumptionRecordActivity records = follow(wallet, ConsumptionRecordActivity.class);
        waitFor("the OSS records", 5000, () -> shows(records, "Oss work 1"));
        // The refresh layout's position and height are taken while online and before scrolling, to
        // aim the drag later.
        View pull = records.findViewById(R.id.refreshLayout);
        int[] at = new int[2];
        pull.getLocationInWindow(at);
        int h = pull.getHeight();
        ConnectivityManager cm = (ConnectivityManager) records.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ((RecyclerView) records.findViewById(R.id.recyclerview)).scrollBy(0, 100000);
        tap(records.findViewById(R.id.tv_type));
        // The type is switched to CDN while still offline.
        tap(shadowOf(records.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_cdn));
        shadowOf(cm).setActiveNetworkInfo(online);
        // a finger drags up where the list's end was
        drag(records.getWindow().getDecorView(), at[1] + h * 3 / 4, at[1] + h / 4);
        // The pause and idle give any request the drag started time to reach the backend, so the
        // zero below is not merely early.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // No CDN page is fetched to append under the OSS rows still on screen.
        assertEquals(0, requests("nordelin/client/7/models/cdnConsumptionRecordsSummaries"));
        tap(records.findViewById(R.id.tv_wifi));
        // The retry loads CDN from scratch, and the OSS rows are gone.
        waitFor("the CDN records", 5000, () -> shows(records, "Cdn work"));
        assertFalse(shows(records, "Oss work 1"));
    }

    /** A user search typed while the picker's next page loads: that page's late reply no longer lands, and the footer closes. */
    @Test
    public void aUserSearchTypedWhileThePageLoadsEndsThatLoad() throws Exception {
        // Sixteen users with isLastPage false, so the picker has a next page to load.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 16; i++) rows.append(i == 1 ? "" : ",").append("{\"targetUid\":").append(i).append(",\"targetName\":\"User ").append(i).append("\"}");
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/commissionPlan/userList\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":false,\"list\":[" + rows + "]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[474]}");
        CommissionPlansActivity plans = fromSpace(R.id.ll_commission_plan, CommissionPlansActivity.class);
        tap(plans.findViewById(R.id.tv_add));
        CommissionPlanEditActivity edit = follow(plans, CommissionPlanEditActivity.class);
        tap(edit.findViewById(R.id.ll_users));
        // The picker is reached from the new plan's editor.
        CommissionPlanUsersPickerActivity picker = follow(edit, CommissionPlanUsersPickerActivity.class);
        waitFor("the users", 5000, () -> shows(picker, "User 1"));
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        SmartRefreshLayout pull = picker.findViewById(R.id.refreshLayout);
        // loadMoreCountingFills returns a one-element array whose slot counts list fills from here
        // on; the load it starts must still be running.
        int[] fills = loadMoreCountingFills(list, pull);
        assertTrue(pull.isLoading());
        ((EditText) picker.findViewById(R.id.et_search)).setText("Bo");
        waitFor("the search's page", 5000, () -> fills[0] > 0);
        // The pause and idle let the older page's reply arrive if it is going to; a second fill
        // would then show in the count.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("the list is filled once, by the search", 1, fills[0]);
        // The load-more footer must end even though its page was dropped.
        assertFalse(pull.isLoading());
    }

    @Test
    public void commissionPlans() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/commissionPlans\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"planId\":4,\"name\":\"Summer tea\",\"rate\":\"10\",\"bizType\":\"all\"}]}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/participatingCommissionPlans\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"planId\":6,\"name\":\"Harbor gifts\",\"rate\":\"15\",\"bizType\":\"all\",\"merchantName\":\"Bo Tea Shop\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[474,480]}");
        CommissionPlansActivity plans = fromSpace(R.id.ll_commission_plan, CommissionPlansActivity.class);
        waitFor("my plan", 5000, () -> shows(plans, "Summer tea"));

        tap(plans.findViewById(R.id.tv_add));
        CommissionPlanEditActivity edit = follow(plans, CommissionPlanEditActivity.class);
        type(edit, R.id.et_name, "Autumn tea");
        type(edit, R.id.et_rate, "12");
        tap(edit.findViewById(R.id.tv_save));
        // The POST is told apart from the GET list requests on similar paths by its method regex.
        BackendServer.RecordedRequest sent = last("POST", "nordelin/c/commissionPlan");
        assertEquals("Autumn tea", form(sent, "name"));
        // The typed "12" is sent as "12.0", so it is parsed as a number first.
        assertEquals("12.0", form(sent, "rate"));
        // bizType all is sent although the test never picks it, so it is the editor's default.
        assertEquals("all", form(sent, "bizType"));
        waitFor("the form to close", 5000, edit::isFinishing);
        // The editor is finished, but its result does not reach the list by itself; returnTo hands
        // it over, and the list then reloads.
        returnTo(plans, edit);
        // Two list requests: the first on opening, the second after the new plan's result came
        // back.
        waitFor("the list to reload", 5000, () -> requests("nordelin/c/commissionPlans") == 2);

        // A second Space entry; fromSpace builds a fresh Space screen for it.
        CommissionPlansInvolvedActivity involved = fromSpace(R.id.ll_commission_plan_involved, CommissionPlansInvolvedActivity.class);
        waitFor("a plan I take part in", 5000, () -> shows(involved, "Harbor gifts"));
        tapIn(involved, "Harbor gifts", R.id.ll_view);
        CommissionPlanDetailActivity detail = follow(involved, CommissionPlanDetailActivity.class);
        assertTrue(shows(detail, "Harbor gifts"));
        assertTrue(shows(detail, "15"));
    }
}
