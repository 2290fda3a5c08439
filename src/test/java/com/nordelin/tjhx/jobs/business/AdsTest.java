/*
 * Walks through the ad side of the app under Robolectric: a merchant's ad categories, positions
 * and pictures, releasing and taking promotion tasks, the ad wallet and its recharge, and buying
 * or placing ad slots for a work. Each test scripts the backend with JSON routes and logs in with
 * a menus list. It then enters a screen from the space page, follows each started Intent into the
 * next activity, and checks the form fields of the request that screen sends. The two constants
 * hold shared routes: my category 12 with its position 34, and a public market where category 12
 * offers positions 34 and 35. Payment paths stop where WeChat would be needed, and the tests check
 * these as refusals or unpaid states.
 */
package com.nordelin.tjhx.jobs.business;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.event.PayFinishEvent;
import com.nordelin.tjhx.ui.activity.AdCategoryEditActivity;
import com.nordelin.tjhx.ui.activity.AdCategoryMgtActivity;
import com.nordelin.tjhx.ui.activity.AdMarketActivity;
import com.nordelin.tjhx.ui.activity.AdMarketDetailActivity;
import com.nordelin.tjhx.ui.activity.AdOrderPlaceActivity;
import com.nordelin.tjhx.ui.activity.AdOrdersActivity;
import com.nordelin.tjhx.ui.activity.AdOrderPlaceMarketActivity;
import com.nordelin.tjhx.ui.activity.AdOrderPlaceMarketDetailActivity;
import com.nordelin.tjhx.ui.activity.AdOrderPlaceSuccessActivity;
import com.nordelin.tjhx.ui.activity.AdOrderPlaceWorksActivity;
import com.nordelin.tjhx.ui.activity.AdPicEditActivity;
import com.nordelin.tjhx.ui.activity.AdPicsMgtActivity;
import com.nordelin.tjhx.ui.activity.AdPositionMgtActivity;
import com.nordelin.tjhx.ui.activity.AdPromotionTaskDetailActivity;
import com.nordelin.tjhx.ui.activity.AdPromotionTasksActivity;
import com.nordelin.tjhx.ui.activity.AdReleaseTaskActivity;
import com.nordelin.tjhx.ui.activity.AdTaskHallActivity;
import com.nordelin.tjhx.ui.activity.AdWalletActivity;
import com.nordelin.tjhx.ui.activity.AdWalletRechargeActivity;
import com.nordelin.tjhx.ui.activity.GetPhotoActivity;
import com.nordelin.tjhx.ui.activity.PlaceChooseActivity;
import com.nordelin.tjhx.ui.activity.WorksManagementActivity;
import com.nordelin.tjhx.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad categories and positions, promotion tasks, the ad wallet and ad orders. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends BusinessTesting {

    /**
     * Category 12 is the row that tapIn finds by its name Lobby screens. Its positions route is
     * keyed by that id, and position 34, with charge 50.0, is what later requests and QR paths
     * refer to. The string has no enclosing brackets, so it can sit first inside a route array.
     */
    private static final String MY_CATEGORIES = "{\"method\":\"GET\",\"path\":\"nordelin/c/adCategories\",\"body\":{\"code\":0,"
            + "\"data\":{\"isLastPage\":true,\"list\":[{\"id\":12,\"name\":\"Lobby screens\",\"poiName\":\"Harbor Tower\",\"effective\":true}]}}},"
            + "{\"method\":\"GET\",\"path\":\"nordelin/app/c/adCategory/12/positions\",\"body\":{\"code\":0,"
            + "\"data\":[{\"id\":34,\"name\":\"Door\",\"charge\":50.0,\"effective\":true}]}}";

    /**
     * The market lists category 12 with two positions, Door at 50.0 and Lift at 30.0. The prices
     * the tests expect are these charges times the typed period.
     */
    private static final String MARKET = "{\"method\":\"GET\",\"path\":\"nordelin/open/adCategories\",\"body\":{\"code\":0,"
            + "\"data\":{\"isLastPage\":true,\"list\":[{\"id\":12,\"name\":\"Lobby screens\",\"tags\":[\"tea\",\"cafe\"],"
            + "\"positions\":[{\"id\":34,\"name\":\"Door\",\"charge\":50.0},{\"id\":35,\"name\":\"Lift\",\"charge\":30.0}]}]}}}";

    /** Space ▸ ad management, showing my category. */
    private AdCategoryMgtActivity categories(String routes, String menus) throws Exception {
        // routes and menus are appended inside their arrays, so each must be empty or start with a
        // comma. Menu 288 is always listed, and any extras follow it.
        backend("[" + MY_CATEGORIES + routes + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[288" + menus + "]}");
        AdCategoryMgtActivity categories = fromSpace(R.id.ll_ad_mgt, AdCategoryMgtActivity.class);
        // The category list loads asynchronously, so the test waits on its text instead of
        // asserting at once.
        waitFor("my category", 5000, () -> shows(categories, "Lobby screens"));
        return categories;
    }

    /** Space ▸ ad management ▸ the category's positions. */
    private AdPositionMgtActivity positions(String routes, String menus) throws Exception {
        // Builds on categories, so the routes and menus rules above apply here too.
        AdCategoryMgtActivity categories = categories(routes, menus);
        tapIn(categories, "Lobby screens", R.id.ll_position_mgt);
        AdPositionMgtActivity positions = follow(categories, AdPositionMgtActivity.class);
        waitFor("the category's positions", 5000, () -> shows(positions, "Door"));
        return positions;
    }

    @Test
    public void adCategoriesAndPositions() throws Exception {
        AdCategoryMgtActivity categories = categories("", "");

        tap(categories.findViewById(R.id.tv_new_ad_position));
        AdCategoryEditActivity edit = follow(categories, AdCategoryEditActivity.class);
        type(edit, R.id.et_name, "Window posters");
        type(edit, R.id.et_intro, "Street side");
        tap(edit.findViewById(R.id.tv_save));
        BackendServer.RecordedRequest sent = last("POST", "nordelin/c/adCategory");
        assertEquals("Window posters", form(sent, "name"));
        assertEquals("Street side", form(sent, "intro"));
        waitFor("the form to close", 5000, edit::isFinishing);
        // Returning from the finished form makes the category screen fetch its list again, which
        // the second adCategories request shows.
        returnTo(categories, edit);
        waitFor("the list to reload", 5000, () -> requests("nordelin/c/adCategories") == 2);

        tapIn(categories, "Lobby screens", R.id.ll_position_mgt);
        AdPositionMgtActivity positions = follow(categories, AdPositionMgtActivity.class);
        waitFor("the category's positions", 5000, () -> shows(positions, "Door"));
        // The first child of the positions list opens the add-position dialog, which
        // ShadowDialog.getLatestDialog then hands back.
        tap(((RecyclerView) positions.findViewById(R.id.recyclerview)).getChildAt(0));
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_name)).setText("Window");
        ((TextView) add.findViewById(R.id.et_price)).setText("80");
        tap(add.findViewById(R.id.tv_confirm));
        sent = last("nordelin/c/adCategory/12/position");
        assertEquals("Window", form(sent, "name"));
        // The typed 80 goes out as 80.0, so the price is parsed as a decimal before it is posted.
        assertEquals("80.0", form(sent, "charge"));
    }

    @Test
    public void positionPriceThatIsNoNumberIsRefused() throws Exception {
        // A lone dot is not a number. The price check must toast the format error, which reads
        // price format is incorrect, and must send nothing to the position route.
        AdPositionMgtActivity positions = positions("", "");
        tap(((RecyclerView) positions.findViewById(R.id.recyclerview)).getChildAt(0));
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_name)).setText("Window");
        ((TextView) add.findViewById(R.id.et_price)).setText(".");
        tap(add.findViewById(R.id.tv_confirm));
        assertEquals("价格格式不正确", toast());
        assertEquals(0, requests("nordelin/c/adCategory/12/position"));
    }

    @Test
    public void newAdPictureCarriesItsRank() throws Exception {
        AdCategoryMgtActivity categories = categories("", "");
        tapIn(categories, "Lobby screens", R.id.ll_ad_pic_mgt);
        AdPicsMgtActivity pics = follow(categories, AdPicsMgtActivity.class);
        tap(pics.findViewById(R.id.tv_new_ad_picture));
        AdPicEditActivity edit = follow(pics, AdPicEditActivity.class);
        // Tapping the picture starts a photo request. The test answers it directly with
        // GET_CROPPED_PHOTO_RESULT_CODE and a cropPath, skipping the photo and crop screens.
        tap(edit.findViewById(R.id.iv_pic));
        // The temp file is empty; only its path is handed back.
        File picture = File.createTempFile("adpic", ".jpg");
        shadowOf(edit).receiveResult(nextStarted(edit, 3000), GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE,
                new Intent().putExtra("cropPath", picture.getPath()));
        type(edit, R.id.et_name, "Spring sale");
        type(edit, R.id.et_rank, "3");
        tap(edit.findViewById(R.id.tv_save));
        BackendServer.RecordedRequest sent = last("POST", "nordelin/c/adCategory/12/ad");
        assertEquals("Spring sale", form(sent, "adName"));
        // The rank is sent as typed, the string 3, together with the ad name to the category 12 ad
        // route.
        assertEquals("3", form(sent, "rank"));
    }

    @Test
    public void releasePromotionTaskThenFollowIt() throws Exception {
        // Menu 134 is added after the default 288. The tasks route feeds the task list that opens
        // after release.
        AdPositionMgtActivity positions = positions(",{\"method\":\"GET\",\"path\":\"nordelin/c/adPositionPromotionTasks\",\"body\":"
                + "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"taskName\":\"Spring flyers\",\"taskStateDesc\":\"Running\","
                + "\"charge\":\"0.50\",\"limitSurplus\":100,\"positionName\":\"Door\"}]}}}", ",134");
        tap(row(positions, "Door"));
        // Tapping the Door row asks for a QR code whose page path carries category 12 as cid and
        // position 34 as pid.
        assertEquals("pages/tagModels/tagModels?cid=12&pid=34", form(last("nordelin/wxaapp/createwxaqrcode"), "path"));
        tap(positions.findViewById(R.id.tv_release_promotion));
        AdReleaseTaskActivity release = follow(positions, AdReleaseTaskActivity.class);
        type(release, R.id.et_name, "Spring flyers");
        type(release, R.id.et_click_price, "0.5");
        type(release, R.id.et_click_num, "200");
        // The shown budget is click price times click count: 0.5 × 200 = 100.00.
        assertTrue(shows(release, "100.00"));

        tap(release.findViewById(R.id.ll_region));
        Intent pick = nextStarted(release, 3000);
        PoiItem poi = new PoiItem("p1", new LatLonPoint(30.5, 114.3), "Harbor Tower", "12 Quay Road");
        // The region comes back as a PoiItem under PLACE_CHOOSE_RESULT_CODE, and its title Harbor
        // Tower becomes poiName in the release request.
        shadowOf(release).receiveResult(pick, PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE, new Intent().putExtra("poiItem", poi));
        tap(release.findViewById(R.id.ll_end_time));
        // Confirming the end-time dialog without changes accepts the value it opened with.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        tap(release.findViewById(R.id.tv_release));

        BackendServer.RecordedRequest sent = last("nordelin/c/adPositionPromotionTask");
        assertEquals("34", form(sent, "positionId"));
        assertEquals("Spring flyers", form(sent, "name"));
        assertEquals("200", form(sent, "limit"));
        assertEquals("Harbor Tower", form(sent, "poiName"));
        // After release the app opens the task list, which shows the state text Running from the
        // tasks route.
        AdPromotionTasksActivity tasks = follow(release, AdPromotionTasksActivity.class);
        waitFor("my task", 5000, () -> shows(tasks, "Running"));
    }

    @Test
    public void taskHall() throws Exception {
        // Three routes: tasks open to take, tasks already taken, and the detail of taken task 71.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/availableAdPositionPromotionTasks\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":true,\"list\":[{\"taskId\":61,\"taskName\":\"Spring flyers\",\"charge\":\"0.50\"}]}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/recvAdPositionPromotionTasks\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":true,\"list\":[{\"recvId\":71,\"taskName\":\"Autumn flyers\",\"taskStateDesc\":\"Taken\"}]}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/recvAdPositionPromotionTask/71/detail\",\"body\":{\"code\":0,\"data\":"
                + "{\"recvId\":71,\"taskName\":\"Autumn flyers\",\"charge\":\"0.80\",\"positionName\":\"Lift\",\"limitSurplus\":0}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[135]}");
        AdTaskHallActivity hall = fromSpace(R.id.ll_task_hall, AdTaskHallActivity.class);
        waitFor("a task to take", 5000, () -> shows(hall, "Spring flyers"));
        assertNotNull(query(last("nordelin/c/availableAdPositionPromotionTasks"), "longitude"));

        // taking a task asks WeChat who the user is; without WeChat it is refused
        tapIn(hall, "Spring flyers", R.id.tv_receive);
        // The refusal reads identity check failed, and no receive request for task 61 may be sent.
        waitFor("the refusal", 3000, () -> "身份校验失败".equals(toast()));
        assertEquals(0, requests("nordelin/c/availableAdPositionPromotionTask/61/recv"));

        ((ViewPager) hall.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        // Page 1 of the pager is the taken-tasks list, filled from the second route.
        waitFor("a task I took", 5000, () -> shows(hall, "Autumn flyers"));
        tap(row(hall, "Taken"));
        AdPromotionTaskDetailActivity detail = follow(hall, AdPromotionTaskDetailActivity.class);
        // The detail is fetched for recvId 71, and its charge 0.80 is shown with the yuan sign
        // after it.
        waitFor("the task's detail", 5000, () -> shows(detail, "0.80元"));
        assertTrue(shows(detail, "Lift"));
    }

    @Test
    public void adWalletRechargeStaysUnpaid() throws Exception {
        // The recharge route returns pay order 901 plus a payment request, and the orders route
        // lists order 55 as payable.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/adWallet\",\"body\":{\"code\":0,\"data\":{\"balance\":\"12.50\"}}},"
                + "{\"method\":\"POST\",\"path\":\"nordelin/c/adRecharge/appPayNow\",\"body\":{\"code\":0,\"data\":"
                + "{\"payOrder\":{\"orderId\":901},\"payReq\":{\"appId\":\"wx1\",\"prepayId\":\"p1\"}}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/adPromotionOrders\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"orderId\":55,\"worksName\":\"Harbor loft\",\"outTradeNo\":\"T55\",\"canPay\":true}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[276]}");
        AdWalletActivity wallet = fromSpace(R.id.ll_ad_wallet, AdWalletActivity.class);
        waitFor("the balance", 5000, () -> shows(wallet, "12.50"));

        tap(wallet.findViewById(R.id.tv_recharge));
        AdWalletRechargeActivity recharge = follow(wallet, AdWalletRechargeActivity.class);
        assertTrue(shows(recharge, "12.50"));
        type(recharge, R.id.et_amount, "100");
        // The typed amount is echoed with the yuan sign and two decimals.
        assertTrue(shows(recharge, "￥100.00"));
        tap(recharge.findViewById(R.id.tv_confirm));
        assertEquals("100.0", form(last("nordelin/c/adRecharge/appPayNow"), "fee"));

        // WeChat is not installed: its pay callback reports no payment
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        waitFor("the pay screen to settle", 1000, () -> true);
        // With no payment reported, order 901 is never queried, the recharge screen stays open and
        // no recharge-success toast appears.
        assertFalse(recharge.isFinishing());
        assertEquals(0, requests("nordelin/c/adRechargeOrder/901/appUnifiedOrderQuery"));
        assertFalse("充值成功".equals(toast()));

        // a payable ad order pays when its row is tapped
        tap(wallet.findViewById(R.id.ll_ad_orders));
        AdOrdersActivity orders = follow(wallet, AdOrdersActivity.class);
        waitFor("my ad order", 5000, () -> shows(orders, "Harbor loft"));
        tap(row(orders, "Harbor loft"));
        // Order 55 has canPay true, so tapping its row posts the unified-order request for that
        // order.
        assertEquals("POST", last("nordelin/c/adPromotionOrder/55/appUnifiedOrder").method);
    }

    @Test
    public void closedRechargeOrderEndsTheWait() throws Exception {
        // Unlike in the wallet test, the query for order 901 answers trade_state CLOSED, and its
        // description is what the app toasts.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/adWallet\",\"body\":{\"code\":0,\"data\":{\"balance\":\"12.50\"}}},"
                + "{\"method\":\"POST\",\"path\":\"nordelin/c/adRecharge/appPayNow\",\"body\":{\"code\":0,\"data\":"
                + "{\"payOrder\":{\"orderId\":901},\"payReq\":{\"appId\":\"wx1\",\"prepayId\":\"p1\"}}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/adRechargeOrder/901/appUnifiedOrderQuery\",\"body\":{\"code\":0,"
                + "\"data\":{\"payTrade\":{\"trade_state\":\"CLOSED\",\"trade_state_desc\":\"订单已关闭\"}}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[276]}");
        AdWalletActivity wallet = fromSpace(R.id.ll_ad_wallet, AdWalletActivity.class);
        tap(wallet.findViewById(R.id.tv_recharge));
        AdWalletRechargeActivity recharge = follow(wallet, AdWalletRechargeActivity.class);
        type(recharge, R.id.et_amount, "100");
        tap(recharge.findViewById(R.id.tv_confirm));
        last("nordelin/c/adRecharge/appPayNow");
        // the screen holds the order before WeChat answers (an answer before it is ignored)
        Field order = AdWalletRechargeActivity.class.getDeclaredField("mPayOrder");
        order.setAccessible(true);
        // Polls until the field is set. An IllegalAccessException would be turned into a test
        // failure.
        waitFor("the order taken", 5000, () -> {
            try {
                return order.get(recharge) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // WeChat reports the payment made, but the order has been closed meanwhile
        EventBus.getDefault().post(new PayFinishEvent());
        // The expected toast is the trade_state_desc text from the query route, saying the order
        // is closed.
        waitFor("the closed order", 5000, () -> "订单已关闭".equals(toast()));
        // Idling the main looper for five seconds lets any delayed re-query fire. The count of
        // exactly one that follows shows that the CLOSED state ends the polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("any further query", 1000, () -> true);
        assertEquals(1, requests("nordelin/c/adRechargeOrder/901/appUnifiedOrderQuery"));
        // A closed order does not finish the recharge screen.
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void buyAdSlotsNeedsWechat() throws Exception {
        // Work 3001 is the uid in my works list, and its tags route answers tea, one of the market
        // category's tags.
        backend("[" + MARKET + ",{\"method\":\"GET\",\"path\":\"nordelin/model/3001/tags\",\"body\":{\"code\":0,\"data\":[\"tea\"]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/my/worksList\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"uid\":3001,\"modelName\":\"Harbor loft\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33,268]}");
        WorksManagementActivity works = fromSpace(R.id.ll_works_mgt, WorksManagementActivity.class);
        waitFor("my work", 5000, () -> shows(works, "Harbor loft"));
        tapIn(works, "Harbor loft", R.id.ll_promotion);
        AdMarketActivity market = follow(works, AdMarketActivity.class);
        waitFor("an ad category", 5000, () -> shows(market, "Lobby screens"));

        tap(row(market, "Lobby screens"));
        AdMarketDetailActivity detail = follow(market, AdMarketDetailActivity.class);
        assertTrue(shows(detail, "Lobby screens"));
        tap(row(detail, "Door"));
        type(detail, R.id.et_period, "2");
        // Door at 50.0 for a period of 2 prices at 100.00.
        assertTrue(shows(detail, "100.00"));
        tap(detail.findViewById(R.id.tv_pay));
        // The refusal asks the user to install the WeChat client first, and no pay request for
        // work 3001 may be sent.
        waitFor("the refusal", 3000, () -> "请先安装微信客户端".equals(toast()));
        assertEquals(0, requests("nordelin/c/works/3001/adPromotion/appPayNow"));
    }

    @Test
    public void overlongAdPeriodIsNotPriced() throws Exception {
        backend("[" + MARKET + ",{\"method\":\"GET\",\"path\":\"nordelin/model/3001/tags\",\"body\":{\"code\":0,\"data\":[\"tea\"]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/my/worksList\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,"
                + "\"list\":[{\"uid\":3001,\"modelName\":\"Harbor loft\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33,268]}");
        WorksManagementActivity works = fromSpace(R.id.ll_works_mgt, WorksManagementActivity.class);
        waitFor("my work", 5000, () -> shows(works, "Harbor loft"));
        tapIn(works, "Harbor loft", R.id.ll_promotion);
        AdMarketActivity market = follow(works, AdMarketActivity.class);
        waitFor("an ad category", 5000, () -> shows(market, "Lobby screens"));
        tap(row(market, "Lobby screens"));
        AdMarketDetailActivity detail = follow(market, AdMarketDetailActivity.class);
        tap(row(detail, "Door"));
        // The eleven-digit period is larger than 2147483647, the largest int, and the test
        // requires that no total-price label appears.
        type(detail, R.id.et_period, "99999999999");
        assertFalse(shows(detail, "总价"));
    }

    @Test
    public void placeAdOrderForCustomer() throws Exception {
        // The works here come from the promote list looked up by the customer's phone, not from my
        // own works list.
        backend("[" + MARKET + ",{\"method\":\"GET\",\"path\":\"nordelin/c/promoteWorksList\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":true,\"list\":[{\"worksUid\":3001,\"worksName\":\"Harbor loft\",\"canPromote\":true,"
                + "\"tags\":[\"tea\"]}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[290]}");
        AdOrderPlaceActivity place = fromSpace(R.id.ll_ad_order_place, AdOrderPlaceActivity.class);
        type(place, R.id.et_phone, "13800000001");
        tap(place.findViewById(R.id.tv_confirm));
        AdOrderPlaceWorksActivity works = follow(place, AdOrderPlaceWorksActivity.class);
        waitFor("the customer's work", 5000, () -> shows(works, "Harbor loft"));
        // The phone typed on the first screen is passed on as the phone query parameter of the
        // works lookup.
        assertEquals("13800000001", query(last("nordelin/c/promoteWorksList"), "phone"));

        tapIn(works, "Harbor loft", R.id.ll_promotion);
        AdOrderPlaceMarketActivity market = follow(works, AdOrderPlaceMarketActivity.class);
        waitFor("an ad category", 5000, () -> shows(market, "Lobby screens"));
        tap(row(market, "Lobby screens"));
        AdOrderPlaceMarketDetailActivity detail = follow(market, AdOrderPlaceMarketDetailActivity.class);
        tap(row(detail, "Door"));
        tap(row(detail, "Lift"));
        type(detail, R.id.et_period, "3");
        // Door 50.0 plus Lift 30.0 is 80 per week, and 3 weeks gives 240.00.
        assertTrue(shows(detail, "240.00"));
        tap(detail.findViewById(R.id.ll_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 appears as 01 in the sent startDate.
        date.updateDate(2099, 0, 5);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(detail.findViewById(R.id.tv_pay));

        BackendServer.RecordedRequest sent = last("nordelin/c/promoteWorks/3001/appOrderNow");
        // Both selected position ids go out in one field, joined by a comma.
        assertEquals("34,35", form(sent, "positionIds"));
        assertEquals("3", form(sent, "weeks"));
        assertTrue(form(sent, "startDate").startsWith("2099-01-05"));
        follow(detail, AdOrderPlaceSuccessActivity.class);
        // The toast reads order placed successfully.
        assertEquals("下单成功", toast());
    }
}
