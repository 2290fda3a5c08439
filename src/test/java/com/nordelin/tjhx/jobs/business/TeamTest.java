/*
 * Robolectric tests that drive an agent's customer screens against a stubbed backend. Each test
 * installs JSON stubs giving a method, a path and a response body, then opens a screen. Most tests
 * start from the customer list, tap an action on a customer row and follow each activity it
 * starts. They then check the recorded requests (query parameters, form fields and HTTP methods)
 * along with what the screens show, their toasts, result codes and whether they finish. Most tests
 * share the CUSTOMERS stub, whose single row with uid 501 is the subordinate whose id later
 * appears in request paths and form fields.
 */
package com.nordelin.tjhx.jobs.business;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.CustomerActivity;
import com.nordelin.tjhx.ui.activity.CustomerMerchandiseMgtActivity;
import com.nordelin.tjhx.ui.activity.CustomerPromotionActivity;
import com.nordelin.tjhx.ui.activity.DaihuoActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjhx.ui.activity.TeamAssignCameristStep1Activity;
import com.nordelin.tjhx.ui.activity.TeamAssignCameristStep2Activity;
import com.nordelin.tjhx.ui.activity.TeamAuthAppDetailActivity;
import com.nordelin.tjhx.ui.activity.TeamAuthAppsActivity;
import com.nordelin.tjhx.ui.activity.TeamNotesActivity;
import com.nordelin.tjhx.ui.activity.TeamSpaceRentSettingActivity;
import com.nordelin.tjhx.ui.activity.TeamVrOrderPlaceActivity;
import com.nordelin.tjhx.ui.activity.TeamWorksAuditActivity;
import com.nordelin.tjhx.ui.activity.TeamWorksAuditDetailActivity;
import com.nordelin.tjhx.ui.activity.WxAddWorksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An agent's customers and what the agent does for them. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest extends BusinessTesting {

    /**
     * Stub for the first page of customers: one row with uid 501, a phone and a note that the
     * order and notes screens display, and three flags set to true; uid 501 is what later tests
     * expect in subordinate paths and in the subordinateUid field.
     */
    private static final String CUSTOMERS = "{\"method\":\"GET\",\"path\":\"nordelin/c/firstSubordinates\",\"body\":"
            + "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"uid\":501,\"name\":\"Bo Tea Shop\",\"phone\":\"13800000001\","
            + "\"note\":\"old note\",\"applied\":true,\"existsUnallocatedShootDemand\":true,\"existsUnderReviewWorks\":true}]}}}";

    /**
     * Checks both tabs of the customer screen: the first tab loads first subordinates from page 1,
     * and moving the view pager to index 1 loads second subordinates with a page size of 16.
     */
    @Test
    public void customersAndTheirMembers() throws Exception {
        // Two stubs: first subordinates for the opening tab and second subordinates for the tab at
        // index 1.
        backend("[" + CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/secondSubordinates\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":true,\"list\":[{\"uid\":601,\"name\":\"Cy Clerk\",\"superiorName\":\"Bo Tea Shop\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"businessRoleCode\":\"agent\",\"menus\":[38]}");
        CustomerActivity customers = fromSpace(R.id.ll_customer, CustomerActivity.class);
        waitFor("the customer", 5000, () -> shows(customers, "Bo Tea Shop"));
        assertEquals("1", query(last("nordelin/c/firstSubordinates"), "pageNum"));

        ((ViewPager) customers.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        waitFor("the customer's member", 5000, () -> shows(customers, "Cy Clerk"));
        // 16 matches the row count the next test uses for a full first page.
        assertEquals("16", query(last("nordelin/c/secondSubordinates"), "pageSize"));
    }

    /**
     * Checks that a load-more page which fails is asked for again with the same page number rather
     * than skipped: page 2 is asserted both for the failed call and for the retry.
     */
    @Test
    public void failedLoadMoreIsAskedAgain() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Builds 16 rows named Shop 1 to Shop 16 with uids 501 to 516; with isLastPage false the
        // list still has a further page to load when scrolled to its end.
        for (int i = 1; i <= 16; i++) {
            rows.append(i > 1 ? "," : "").append("{\"uid\":").append(500 + i).append(",\"name\":\"Shop ").append(i).append("\"}");
        }
        BackendServer first = backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/firstSubordinates\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":false,\"list\":[" + rows + "]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"businessRoleCode\":\"agent\",\"menus\":[38]}");
        CustomerActivity customers = fromSpace(R.id.ll_customer, CustomerActivity.class);
        waitFor("the customers", 5000, () -> shows(customers, "Shop 1"));
        RecyclerView list = customers.findViewById(R.id.recyclerview);

        // page 2 fails on the server
        BackendServer failing = backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/firstSubordinates\",\"status\":500,\"body\":{}}]");
        // The failing stubs are started before the first server stops, so the scroll below meets
        // the 500 response for page 2.
        first.stop();
        // A large scroll takes the list to its end, which asks for the next page.
        list.scrollBy(0, 100000);
        // Waiting for one recorded call to the path means the page-2 request has gone out.
        waitFor("the failed page", 5000, () -> requests("nordelin/c/firstSubordinates") == 1);
        assertEquals("2", query(last("nordelin/c/firstSubordinates"), "pageNum"));

        // the next load-more asks for page 2 again
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/firstSubordinates\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":true,\"list\":[{\"uid\":601,\"name\":\"Late Shop\"}]}}}]");
        // As above, the stubs for the retried page are started before the failing server stops.
        failing.stop();
        // The retry starts only after the failure has surfaced as a toast, so the first page-2
        // call has finished before the next scroll.
        waitFor("the failure shown", 5000, () -> toast() != null);
        // The list already sits at its end, where a further downward scroll would not move it;
        // backing up 200 pixels first lets the next large scroll reach the end again and fire
        // another load-more.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        waitFor("page 2", 5000, () -> shows(customers, "Late Shop"));
        // Still 2: the failed page did not advance the page counter, so the retry asks for the
        // same page.
        assertEquals("2", query(last("nordelin/c/firstSubordinates"), "pageNum"));
    }

    /**
     * Places a VR shooting order for the customer: the version stub supplies a default version
     * with unit prices 20 and 10, and the POST returns a demand id.
     */
    @Test
    public void placeVrOrderForCustomer() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/shootVersions\",\"body\":{\"code\":0,"
                + "\"data\":[{\"id\":2,\"versionName\":\"Standard VR\",\"versionUnitPrice\":\"20\",\"synthetiseName\":\"Stitch\","
                + "\"synthetiseUnitPrice\":\"10\"}]}},{\"method\":\"POST\",\"path\":\"nordelin/c/subordinateShootDemand\","
                + "\"body\":{\"code\":0,\"data\":{\"demandId\":88}}}", "300");
        tapIn(customers, "Bo Tea Shop", R.id.ll_vr_order_place);
        TeamVrOrderPlaceActivity order = follow(customers, TeamVrOrderPlaceActivity.class);
        waitFor("the default version", 5000, () -> shows(order, "Standard VR"));
        // The phone comes from the customer row in CUSTOMERS, so the order form is prefilled from
        // the tapped customer.
        assertTrue(shows(order, "13800000001"));

        // no location fix here: the address is picked by hand
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Tapping the address opens the address picker, checked through the next started intent,
        // instead of filling in a location.
        tap(order.findViewById(R.id.tv_address));
        Intent pick = nextStarted(order, 3000);
        assertEquals(ProjectEditAddressActivity.class.getName(), pick.getComponent().getClassName());
        PoiItem poi = new PoiItem("p1", new LatLonPoint(30.5, 114.3), "Harbor Tower", "12 Quay Road");
        // Feeds the picker's answer back to the form as a PoiItem under the poiItem key, with the
        // result code the form expects from that picker.
        shadowOf(order).receiveResult(pick, ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE, new Intent().putExtra("poiItem", poi));

        tap(order.findViewById(R.id.rb_site_num));
        type(order, R.id.et_site_num, "8");
        // 240.00 is consistent with 8 sites times the two unit prices from the version stub, 20
        // plus 10.
        assertTrue(shows(order, "=240.00元"));
        tap(order.findViewById(R.id.tv_commit));
        BackendServer.RecordedRequest sent = last("nordelin/c/subordinateShootDemand");
        assertEquals("501", form(sent, "subordinateUid"));
        assertEquals("Bo Tea Shop", form(sent, "customerName"));
        assertEquals("2", form(sent, "shootVersionId"));
        assertEquals("8", form(sent, "expectSiteNum"));
        // Only the end is checked: the demand address ends with the picked POI's title.
        assertTrue(form(sent, "demandAddress").endsWith("Harbor Tower"));
        waitFor("the form to close", 5000, order::isFinishing);
        // The form reports the placed order to its caller through this result code.
        assertEquals(TeamVrOrderPlaceActivity.TEAM_VR_ORDER_PLACE_RESULT_CODE, shadowOf(order).getResultCode());
    }

    /**
     * Assigns a cameraman in two steps: step 1 lists the customer's shoot demands, and step 2
     * lists the available takers for demand 41 and confirms one.
     */
    @Test
    public void assignCameraman() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/subordinateShootDemands\",\"body\":"
                + "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"demandId\":41,\"customerName\":\"Dan Visitor\",\"canAllocated\":true,"
                + "\"shootVersionName\":\"Standard VR\"}]}}},{\"method\":\"GET\",\"path\":\"nordelin/c/subordinateShootDemand/41/availableTakers\","
                + "\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"takerUid\":901,\"takerName\":\"Eve Camera\"}]}}}", "301");
        tapIn(customers, "Bo Tea Shop", R.id.ll_assign_camerist);
        TeamAssignCameristStep1Activity demands = follow(customers, TeamAssignCameristStep1Activity.class);
        waitFor("the customer's demand", 5000, () -> shows(demands, "Dan Visitor"));
        // The demand list is requested for uid 501, the tapped customer.
        assertEquals("501", query(last("nordelin/c/subordinateShootDemands"), "subordinateUid"));

        tapIn(demands, "Dan Visitor", R.id.tv_assign);
        TeamAssignCameristStep2Activity takers = follow(demands, TeamAssignCameristStep2Activity.class);
        waitFor("the cameraman", 5000, () -> shows(takers, "Eve Camera"));
        tapIn(takers, "Eve Camera", R.id.tv_confirm);
        // The allocation call carries the demand picked in step 1 and the taker picked in step 2.
        BackendServer.RecordedRequest sent = last("nordelin/c/allocateSubordinateShootDemand");
        assertEquals("41", form(sent, "demandId"));
        assertEquals("901", form(sent, "takerUid"));
        waitFor("step 2 to close", 5000, takers::isFinishing);
        // After step 2 returns, step 1 finishes as well and passes its own result code back to the
        // customer screen.
        returnTo(demands, takers);
        assertTrue(demands.isFinishing());
        assertEquals(TeamAssignCameristStep1Activity.TEAM_ASSIGN_CAMERIST_RESULT_CODE, shadowOf(demands).getResultCode());
    }

    /**
     * Passes an authorization application whose extras field is a JSON object encoded as a string;
     * the detail screen lists that object's key and value.
     */
    @Test
    public void passAuthorizationApplication() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/subordinate/501/authApplies\",\"body\":"
                + "{\"code\":0,\"data\":[{\"applyId\":77,\"identityName\":\"Agency\",\"applyStatusDesc\":\"Waiting\","
                + "\"extras\":\"{\\\"Licence no\\\":\\\"A-1\\\"}\"}]}}", "295");
        tapIn(customers, "Bo Tea Shop", R.id.ll_auth_apply);
        TeamAuthAppsActivity apps = follow(customers, TeamAuthAppsActivity.class);
        waitFor("the application", 5000, () -> shows(apps, "Waiting"));

        tap(row(apps, "Waiting"));
        TeamAuthAppDetailActivity detail = follow(apps, TeamAuthAppDetailActivity.class);
        assertTrue(shows(detail, "Licence no"));
        assertTrue(shows(detail, "A-1"));
        tap(detail.findViewById(R.id.tv_pass));
        // The pass goes through only after confirm(); the request count is checked once the detail
        // has closed.
        confirm();
        waitFor("the detail to close", 5000, detail::isFinishing);
        assertEquals(1, requests("nordelin/c/passAuthApply/77"));
        assertEquals("通过成功", toast());
        returnTo(apps, detail);
        // Two calls to the list path: the first load and a reload after returning from the detail.
        waitFor("the list to reload", 5000, () -> requests("nordelin/c/subordinate/501/authApplies") == 2);
    }

    /**
     * Rejects a work under review: the list shows work 3001, and the detail loads its logos, whose
     * owner field is awaited before rejecting.
     */
    @Test
    public void auditCustomerWorks() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/subordinate/501/underReviewWorksList\","
                + "\"body\":{\"code\":0,\"data\":[{\"worksUid\":3001,\"worksName\":\"Harbor loft\",\"lastModified\":\"2024-05-01\"}]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/subordinate/501/underReviewWorks/3001/worksLogos\",\"body\":{\"code\":0,"
                + "\"data\":{\"worksUid\":3001,\"worksName\":\"Harbor loft\",\"owner\":\"Bo Tea Shop owner\"}}}", "296");
        tapIn(customers, "Bo Tea Shop", R.id.ll_works_audit);
        TeamWorksAuditActivity works = follow(customers, TeamWorksAuditActivity.class);
        waitFor("the work to audit", 5000, () -> shows(works, "Harbor loft"));

        tap(row(works, "Harbor loft"));
        TeamWorksAuditDetailActivity detail = follow(works, TeamWorksAuditDetailActivity.class);
        waitFor("the work's logos", 5000, () -> shows(detail, "Bo Tea Shop owner"));
        tap(detail.findViewById(R.id.tv_reject));
        BackendServer.RecordedRequest sent = last("nordelin/c/subordinate/501/underReviewWorks/3001/worksLogosState");
        // The state change is sent as a PUT whose form field state is reject.
        assertEquals("PUT", sent.method);
        assertEquals("reject", form(sent, "state"));
        waitFor("the detail to close", 5000, detail::isFinishing);
    }

    /**
     * Edits the customer's rental setting and then its note, both reached from the same customer
     * row.
     */
    @Test
    public void rentSettingAndNotes() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/subordinate/501/spaceSetting\",\"body\":"
                + "{\"code\":0,\"data\":{\"subordinateUid\":501,\"storeTotalArea\":\"120\",\"spaceRentalPrice\":\"300\"}}}", "300,303,305");
        tapIn(customers, "Bo Tea Shop", R.id.ll_rental_setting);
        TeamSpaceRentSettingActivity rent = follow(customers, TeamSpaceRentSettingActivity.class);
        waitFor("the current setting", 5000, () -> shows(rent, "300"));
        type(rent, R.id.et_renting_price, "450");
        tap(rent.findViewById(R.id.tv_confirm));
        // The method is given as well because the same path is also fetched with GET to load the
        // setting.
        BackendServer.RecordedRequest sent = last("PUT", "nordelin/c/subordinate/501/spaceSetting");
        // The total area of 120 was not edited; it is sent back as loaded, alongside the new price
        // of 450.
        assertEquals("120", form(sent, "storeTotalArea"));
        assertEquals("450", form(sent, "spaceRentalPrice"));
        waitFor("the setting to close", 5000, rent::isFinishing);

        tapIn(customers, "Bo Tea Shop", R.id.ll_note);
        TeamNotesActivity notes = follow(customers, TeamNotesActivity.class);
        // The old note comes from the customer row in CUSTOMERS, so the notes screen opens with
        // the current note.
        assertTrue(shows(notes, "old note"));
        type(notes, R.id.et_text, "calls after 6pm");
        tap(notes.findViewById(R.id.tv_finish));
        assertEquals("calls after 6pm", form(last("nordelin/c/subordinate/501/note"), "note"));
        waitFor("the notes to close", 5000, notes::isFinishing);
        returnTo(customers, notes);
        // The stubbed customer list still holds the old note, so the new text on the row comes
        // from what the notes screen passed back, not from the stub.
        waitFor("the new note on the row", 3000, () -> shows(customers, "calls after 6pm"));
    }

    /**
     * Binds goods to a customer's work: the screen fetches the commission agreement, then the
     * picked work's bound products and tags, and then submits the binding.
     */
    @Test
    public void customerGoodsPromotion() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/subordinate/501/ministore/commissionProtocol\","
                + "\"body\":{\"code\":0,\"data\":{\"picUrl\":\"http://127.0.0.1/p.png\"}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/subordinate/501/ministore/availableWorksList\",\"body\":{\"code\":0,"
                + "\"data\":[{\"worksUid\":3001,\"modelName\":\"Harbor loft\"}]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/subordinate/501/works/3001/bindingProducts\",\"body\":{\"code\":0,"
                + "\"data\":[{\"product_id\":55,\"title\":\"Oolong gift box\",\"listing_time\":\"2099-01-01 00:00:00\","
                + "\"delisting_time\":\"2099-02-01 00:00:00\"}]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/model/3001/tags\",\"body\":{\"code\":0,\"data\":[\"tea\"]}}", "300,313");
        tapIn(customers, "Bo Tea Shop", R.id.ll_goods_mgt);
        CustomerMerchandiseMgtActivity mgt = follow(customers, CustomerMerchandiseMgtActivity.class);
        assertTrue(shows(mgt, "Bo Tea Shop"));
        // Only the agreement request is awaited here; its picture URL points at the local host.
        waitFor("the signed agreement", 5000, () -> requests("nordelin/c/subordinate/501/ministore/commissionProtocol") == 1);

        tap(mgt.findViewById(R.id.rl_work));
        WxAddWorksActivity works = follow(mgt, WxAddWorksActivity.class);
        waitFor("the customer's work", 5000, () -> shows(works, "Harbor loft"));
        tap(row(works, "Harbor loft"));
        // Picking the work and returning to the management screen loads the products bound to work
        // 3001.
        returnTo(mgt, works);
        waitFor("the goods bound to the work", 5000, () -> shows(mgt, "Oolong gift box"));
        CheckBox tagged = mgt.findViewById(R.id.cb_step_4);
        // The fourth step's check box is ticked once the non-empty tag list has loaded.
        waitFor("the work's tags", 5000, tagged::isChecked);

        tap(mgt.findViewById(R.id.tv_confirm));
        BackendServer.RecordedRequest sent = last("nordelin/c/subordinate/501/ministore/bindingWorksSpuList");
        assertEquals("3001", form(sent, "worksUid"));
        // With a single bound product, productIds is just its id 55, and listingTime repeats that
        // product's listing_time.
        assertEquals("55", form(sent, "productIds"));
        assertEquals("2099-01-01 00:00:00", form(sent, "listingTime"));
        waitFor("the screen to close", 5000, mgt::isFinishing);
    }

    /**
     * Shows a promotion QR code: the image comes back base64 encoded in the POST response, and the
     * test waits for it to become the ImageView's drawable.
     */
    @Test
    public void customerPromotionCode() throws Exception {
        backend("[{\"method\":\"POST\",\"path\":\"nordelin/wxaapp/createwxaqrcode\",\"body\":{\"code\":0,"
                + "\"data\":{\"bufferInBase64\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[306]}");
        CustomerPromotionActivity code = fromSpace(R.id.ll_customer_promotion, CustomerPromotionActivity.class);
        // The mini-program path ends with ?7, the uid of the logged-in user.
        assertEquals("pages/Homepage/Homepage?7", form(last("nordelin/wxaapp/createwxaqrcode"), "path"));
        ImageView qr = code.findViewById(R.id.iv_qr_code);
        waitFor("the code on screen", 5000, () -> qr.getDrawable() != null);
    }

    /**
     * Carries goods for the customer: the works come from the look-around search, and tapping a
     * row records a footmark for customer 501.
     */
    @Test
    public void carryGoodsForCustomer() throws Exception {
        CustomerActivity customers = customers(CUSTOMERS + ",{\"method\":\"GET\",\"path\":\"nordelin/open/lookAround/search/items\",\"body\":"
                + "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"uid\":3002,\"modelName\":\"Riverside bakery\","
                + "\"daihuoReturnRatioDesc\":\"8%\"}]}}}", "300,471");
        tapIn(customers, "Bo Tea Shop", R.id.ll_daihuo);
        DaihuoActivity daihuo = follow(customers, DaihuoActivity.class);
        waitFor("the works to carry", 5000, () -> shows(daihuo, "Riverside bakery"));
        // Only the presence of remoteLngLat is checked, not its value.
        assertNotNull(query(last("nordelin/open/lookAround/search/items"), "remoteLngLat"));

        tapIn(daihuo, "Riverside bakery", R.id.ll_daihuo);
        BackendServer.RecordedRequest sent = last("nordelin/c/subordinate/501/footmark");
        // The footmark carries the uid of the tapped work, 3002.
        assertEquals("3002", form(sent, "worksUid"));
        waitFor("the toast", 3000, () -> "带货成功".equals(toast()));
    }
}
