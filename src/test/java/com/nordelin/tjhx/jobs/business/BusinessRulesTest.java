/*
 * Checks rules shared by the business screens under Robolectric: which rows a menus list reveals,
 * how a refusal or an expired login is shown, which inputs are rejected before any request goes
 * out, and how the VR shooting price follows from area and coupon. The tests build on customer 501
 * from the CUSTOMERS route and, where needed, on its rent setting in RENT_SETTING. They reach
 * screens through the customer list and follow each started Intent. commitWithAddress finishes a
 * VR order by feeding a picked address back to the screen, then returns the request it sent.
 */
package com.nordelin.tjhx.jobs.business;

import android.Manifest;
import android.content.Intent;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjhx.ui.activity.AdOrderPlaceActivity;
import com.nordelin.tjhx.ui.activity.CustomerActivity;
import com.nordelin.tjhx.ui.activity.DataPlanDiscountCouponActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.TeamSpaceRentSettingActivity;
import com.nordelin.tjhx.ui.activity.TeamVrOrderPlaceActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the business screens rest on: menus, refusals, expired logins, input checks, the shooting price. */
@RunWith(RobolectricTestRunner.class)
public class BusinessRulesTest extends BusinessTesting {

    /**
     * Customer 501 has applied set to true, so only the menus decide whether the review row shows.
     */
    private static final String CUSTOMERS = "{\"method\":\"GET\",\"path\":\"nordelin/c/firstSubordinates\",\"body\":"
            + "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"uid\":501,\"name\":\"Bo Tea Shop\",\"phone\":\"13800000001\","
            + "\"applied\":true}]}}}";

    /**
     * The rent setting for 501 has area 120 and price 300. The rent screen is waited on until it
     * shows that price.
     */
    private static final String RENT_SETTING = "{\"method\":\"GET\",\"path\":\"nordelin/c/subordinate/501/spaceSetting\",\"body\":"
            + "{\"code\":0,\"data\":{\"subordinateUid\":501,\"storeTotalArea\":\"120\",\"spaceRentalPrice\":\"300\"}}}";

    @Test
    public void rowsFollowTheMenus() throws Exception {
        backend("[" + CUSTOMERS + "]");
        // With only menu 37 listed, the income row shows while the customer and ad wallet rows
        // stay hidden.
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[37]}");
        SpaceManagementActivity space = Robolectric.buildActivity(SpaceManagementActivity.class).setup().get();
        assertTrue(space.findViewById(R.id.ll_income).isShown());
        assertFalse(space.findViewById(R.id.ll_customer).isShown());
        assertFalse(space.findViewById(R.id.ll_ad_wallet).isShown());

        // a pending application shows its row only to an agent who may review it
        CustomerActivity customers = customers(CUSTOMERS, "300");
        assertFalse(row(customers, "Bo Tea Shop").findViewById(R.id.ll_auth_apply).isShown());
        assertTrue(row(customers, "Bo Tea Shop").findViewById(R.id.ll_vr_order_place).isShown());
    }

    @Test
    public void refusedSaveShowsServerMessageAndKeepsForm() throws Exception {
        // The PUT route answers code 1 with a message, which the screen must toast while keeping
        // the form open.
        CustomerActivity customers = customers(CUSTOMERS + "," + RENT_SETTING + ",{\"method\":\"PUT\",\"path\":\"nordelin/c/subordinate/501/spaceSetting\","
                + "\"body\":{\"code\":1,\"msg\":\"Price above the city limit\"}}", "300,303");
        tapIn(customers, "Bo Tea Shop", R.id.ll_rental_setting);
        TeamSpaceRentSettingActivity rent = follow(customers, TeamSpaceRentSettingActivity.class);
        waitFor("the current setting", 5000, () -> shows(rent, "300"));
        tap(rent.findViewById(R.id.tv_confirm));
        waitFor("the server's reason", 5000, () -> "Price above the city limit".equals(toast()));
        assertFalse(rent.isFinishing());
    }

    @Test
    public void expiredLoginOpensLogin() throws Exception {
        // The 401 sits in the JSON body's code field. The app answers it by starting the login
        // screen with restart set and toasting the server's msg.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/firstSubordinates\",\"body\":{\"code\":401,\"msg\":\"Login expired\"}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[38]}");
        CustomerActivity customers = fromSpace(R.id.ll_customer, CustomerActivity.class);
        Intent login = nextStarted(customers, 5000);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("restart", false));
        assertEquals("Login expired", toast());
    }

    @Test
    public void formsRejectMissingOrBadInput() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + "," + RENT_SETTING, "300,303,314");
        tapIn(customers, "Bo Tea Shop", R.id.ll_rental_setting);
        TeamSpaceRentSettingActivity rent = follow(customers, TeamSpaceRentSettingActivity.class);
        waitFor("the current setting", 5000, () -> shows(rent, "300"));
        type(rent, R.id.et_area, "");
        tap(rent.findViewById(R.id.tv_confirm));
        // The cleared area is caught on the device, and the toast reads area cannot be empty.
        assertEquals("面积不能为空", toast());
        type(rent, R.id.et_generate_discounts, "10");
        tap(rent.findViewById(R.id.tv_generate));
        // A discount of 10 is refused, and the toast asks for a valid discount.
        assertEquals("请输入有效的折扣", toast());
        // No non-GET request under nordelin/ may have gone out, so both checks stopped before
        // anything was sent.
        assertEquals(0, backend.getRequests().stream().filter(r -> !r.method.equals("GET") && r.path.startsWith("nordelin/")).count());

        tapIn(customers, "Bo Tea Shop", R.id.ll_vr_order_place);
        TeamVrOrderPlaceActivity order = follow(customers, TeamVrOrderPlaceActivity.class);
        tap(order.findViewById(R.id.tv_commit));
        // Committing with no address set toasts that the address cannot be empty.
        assertEquals("地址不能为空", toast());

        // Built directly with no phone typed, the screen's confirm toasts that the customer's
        // phone is required.
        AdOrderPlaceActivity place = Robolectric.buildActivity(AdOrderPlaceActivity.class).setup().get();
        tap(place.findViewById(R.id.tv_confirm));
        assertEquals("客户手机号不能为空", toast());
        // The pattern joins both paths with |, so a single count checks that neither the demand
        // nor the works lookup was sent.
        assertEquals(0, requests("nordelin/c/subordinateShootDemand|nordelin/c/promoteWorksList"));
    }

    @Test
    public void shootingPriceByAreaWithCoupon() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/shootVersions\",\"body\":{\"code\":0,"
                + "\"data\":[{\"id\":2,\"versionName\":\"Standard VR\",\"versionUnitPrice\":\"20\",\"synthetiseName\":\"Stitch\","
                + "\"synthetiseUnitPrice\":\"10\"}]}},{\"method\":\"POST\",\"path\":\"nordelin/c/subordinateShootDemand\","
                + "\"body\":{\"code\":0,\"data\":{\"demandId\":88}}}", "300");
        tapIn(customers, "Bo Tea Shop", R.id.ll_vr_order_place);
        TeamVrOrderPlaceActivity order = follow(customers, TeamVrOrderPlaceActivity.class);
        waitFor("the default version", 5000, () -> shows(order, "Standard VR"));

        // 50 m² needs ceil(50 * 15 / 100) = 8 sites at 20 + 10 each
        type(order, R.id.et_area, "50");
        // 8 sites at 20 + 10 = 30 each come to 240.00.
        assertTrue(shows(order, "场景站点数量8=240.00元"));
        tap(order.findViewById(R.id.rl_discount));
        Intent pick = nextStarted(order, 3000);
        assertEquals(DataPlanDiscountCouponActivity.class.getName(), pick.getComponent().getClassName());
        DiscountCouponBean coupon = new Gson().fromJson("{\"couponCode\":\"C-8\",\"couponRate\":0.8,\"couponRateDesc\":\"8折\"}",
                DiscountCouponBean.class);
        shadowOf(order).receiveResult(pick, DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE, new Intent().putExtra("bean", coupon));
        // The 8折 coupon has rate 0.8, so 240 × 0.8 = 192.00.
        assertTrue(shows(order, "8折=192.00元"));

        BackendServer.RecordedRequest sent = commitWithAddress(order);
        assertEquals("50", form(sent, "expectArea"));
        // The coupon rate goes out in tenths, 0.8 as 8.0. The site count field is left out when an
        // area is given.
        assertEquals("8.0", form(sent, "expectDiscount"));
        assertEquals(null, form(sent, "expectSiteNum"));
        // The coupon code is sent only after the demand exists, against demand 88 from the POST
        // response.
        assertEquals("C-8", form(last("nordelin/c/subordinate/501/shootDemand/88/discountCoupon"), "code"));
    }

    /** Picks the address by hand, as the app asks when there is no location fix, and commits. */
    private BackendServer.RecordedRequest commitWithAddress(TeamVrOrderPlaceActivity order) {
        // Location permissions are granted before the address tap, so no permission prompt stands
        // between the tap and the address picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        tap(order.findViewById(R.id.tv_address));
        Intent pick = nextStarted(order, 3000);
        PoiItem poi = new PoiItem("p1", new LatLonPoint(30.5, 114.3), "Harbor Tower", "12 Quay Road");
        // The picked place comes back under ADDRESS_EDIT_RESULT_CODE as a PoiItem extra, which
        // supplies the address the commit needs.
        shadowOf(order).receiveResult(pick, ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE, new Intent().putExtra("poiItem", poi));
        tap(order.findViewById(R.id.tv_commit));
        return last("nordelin/c/subordinateShootDemand");
    }
}
