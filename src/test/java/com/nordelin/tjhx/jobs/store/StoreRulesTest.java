/*
 * Robolectric tests of the rules and failure paths of the store screens. Each test starts the stub
 * backend with JSON routes and logs a user in with a profile whose menus list decides which
 * entries the screens offer. It then builds an activity, drives it with paced taps and checks what
 * is shown or toasted and what the backend recorded. Several tests enter through the merchant
 * assistant helper. The shipping and coupon tests build their screen from an Intent, and the push
 * test goes through the notification receiver. A request count of zero proves that a rule stopped
 * the call before anything was sent.
 */
package com.nordelin.tjhx.jobs.store;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.ClerkAddActivity;
import com.nordelin.tjhx.ui.activity.CustomActivity;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.activity.WxAddGoodsActivity;
import com.nordelin.tjhx.ui.activity.WxGoodsListActivity;
import com.nordelin.tjhx.ui.activity.WxMerchantMgtActivity;
import com.nordelin.tjhx.ui.activity.WxOrderShipmentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and failure paths the store screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest extends StoreTesting {

    /**
     * Only the title is filled in, so the one confirm tap must report every other required field
     * in a single message, must not call the add endpoint and must leave the screen open.
     */
    @Test
    public void addGoodsListsEverythingMissingAndSendsNothing() throws Exception {
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[259]}");
        // The add screen is built from the Intent that the merchant screen started on the tap,
        // after its class has been checked.
        WxAddGoodsActivity add = open(m, R.id.ll_add_goods, WxAddGoodsActivity.class);
        ((EditText) add.findViewById(R.id.et_title)).setText("Spring tea");
        tap(add.findViewById(R.id.tv_confirm));
        // The five bulleted lines must come in this order and be joined by newlines, so reordering
        // the screen's checks or changing the bullet format fails this assertion.
        assertTrue(shows(add, "· 商品图片不能为空\n· 商品分类不能为空\n· 商品规格不能为空\n· 商品详情不能为空\n· 运费模板不能为空"));
        // The title was typed, so its line must be absent; this shows that each field is checked
        // on its own.
        assertFalse(shows(add, "商品标题不能为空"));
        // The trailing .* lets the count include any longer path on the add endpoint.
        assertEquals(0, requests("nordelin/c/product/spu/add.*"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void staffEntriesActForTheBoss() throws Exception {
        // This profile's menus hold only 321, and the staff goods list answers with one product,
        // 88.
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[321]}",
                post("nordelin/v2/c/product/spu/get_list", "[{'product_id':88,'title':'Spring tea'}]"));
        // With these menus the first base menu row is hidden and the staff section is shown in its
        // place.
        assertEquals(View.GONE, m.findViewById(R.id.ll_menu_base_row_1).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_menu_staff).getVisibility());
        WxGoodsListActivity list = open(m, R.id.ll_goods_list_staff, WxGoodsListActivity.class);
        waitFor("the boss's goods", 5000, () -> shows(list, "Spring tea"));
        // sent waits up to 5 s for a matching request and returns the first, so this reads the
        // list request's bizType query value.
        assertEquals("forBoss", sent("nordelin/v2/c/product/spu/get_list").query.get("bizType").get(0));
        // item lays the list out at 480 by 2000 before it looks up position 0; without a layout no
        // view holder exists there.
        tap(item(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_on_off_shelves));
        // The shelf action started from the staff list carries the same bizType, so the boss
        // context holds for the write as well as the read.
        assertEquals("forBoss", sent("nordelin/c/product/spu/delisting").query.get("bizType").get(0));
    }

    @Test
    public void aRefusedClerkShowsTheServersMessageAndStays() throws Exception {
        // The search finds an addable user, but the staff POST answers code 1 with a message,
        // which is a refusal.
        merchant("{'uid':7,'menus':[262]}",
                get("nordelin/merchant/searchStaff", "{'staffName':'Cy','staffPhone':'13900000002','canAdd':true,'canAddDesc':'设为店员'}"),
                route("POST", "nordelin/merchant/staff", "{'code':1,'msg':'该用户已是其他商家的店员'}"));
        // The clerk screen is built directly; merchant here only serves the routes and logs the
        // user in.
        ClerkAddActivity add = Robolectric.buildActivity(ClerkAddActivity.class).setup().get();
        EditText search = add.findViewById(R.id.et_search);
        search.setText("13900000002");
        // The keyboard's search action runs the lookup for the typed phone number.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the user found", 5000, () -> shows(add, "Cy"));
        tap(add.findViewById(R.id.tv_add));
        // confirm taps tv_confirm in the latest dialog, which is the add confirmation.
        confirm();
        // The toast must carry the server's msg text unchanged.
        waitFor("the refusal", 5000, () -> toasted("该用户已是其他商家的店员"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void shippingNeedsAWaybillNumberFirst() throws Exception {
        serve(get("nordelin/c/delivery/addressInfoList", "[{'address_info_id':9,'province_name':'Zhejiang'}]"));
        logInBoth("{'uid':7,'menus':[260]}");
        // The order bean holds only order_id 501, and forBoss is false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxOrderShipmentsActivity.class)
                .putExtra("bean", new com.google.gson.Gson().fromJson("{\"order_id\":501}", com.nordelin.tjhx.bean.callback.WxGoodsOrderBean.class)).putExtra("forBoss", false);
        WxOrderShipmentsActivity ship = Robolectric.buildActivity(WxOrderShipmentsActivity.class, intent).setup().get();
        ((EditText) ship.findViewById(R.id.et_express_no)).setText("---");
        // The field takes none of the three dashes, so it stays empty and the confirm tap goes
        // down the empty-number path.
        assertEquals("", ((EditText) ship.findViewById(R.id.et_express_no)).getText().toString());
        tap(ship.findViewById(R.id.tv_confirm));
        // The reminder must appear within 3 s, and the delivery endpoint must never be called.
        waitFor("the reminder", 3000, () -> toasted("请先填写快递单号"));
        assertEquals(0, requests("nordelin/c/ministore/expressDelivery.*"));
    }

    @Test
    public void aDeletedReturnAddressIsNotShippedWith() throws Exception {
        // Address 9 is listed first and shows as the default. Address 10 is the only one left once
        // the DELETE for 9 succeeds. The company list and a null delivery answer let the shipment
        // go through.
        serve(get("nordelin/c/delivery/addressInfoList", "[{'address_info_id':9,'province_name':'Zhejiang','city_name':'Ningbo',"
                        + "'county_name':'Haishu','detail_info':'2 Hill St'},{'address_info_id':10,'province_name':'Jiangsu','city_name':'Suzhou',"
                        + "'county_name':'Gusu','detail_info':'3 River Rd'}]"),
                route("DELETE", "nordelin/c/delivery/addressInfo/9", "{'code':0,'data':null}"),
                post("nordelin/product/delivery/get_company_list", "[{'delivery_id':'YTO','delivery_name':'YTO Express'}]"),
                post("nordelin/c/ministore/expressDelivery", "null"));
        logInBoth("{'uid':7,'menus':[260]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxOrderShipmentsActivity.class)
                .putExtra("bean", new com.google.gson.Gson().fromJson("{\"order_id\":501}", com.nordelin.tjhx.bean.callback.WxGoodsOrderBean.class)).putExtra("forBoss", false);
        WxOrderShipmentsActivity ship = Robolectric.buildActivity(WxOrderShipmentsActivity.class, intent).setup().get();
        // The shown address is province, city, county and detail joined with no separator.
        waitFor("the default return address", 5000, () -> shows(ship, "ZhejiangNingboHaishu2 Hill St"));
        tap(ship.findViewById(R.id.rl_default_return_address));
        // The dialog's ListView has no child rows until it is measured and laid out, so
        // getChildAt(0) needs the two calls below.
        ListView addresses = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        addresses.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        addresses.layout(0, 0, 480, 2000);
        // a long press, as a person does, after the app's 500 ms tap guard
        long pressAt = System.currentTimeMillis() + 520;
        // Waiting 520 ms clears the 500 ms tap guard with a 20 ms margin before the long press.
        waitFor("the tap guard", 2000, () -> System.currentTimeMillis() > pressAt);
        addresses.getChildAt(0).performLongClick();
        // The confirm is also a tap, so it needs a second wait after the long press.
        long confirmAt = System.currentTimeMillis() + 520;
        waitFor("the tap guard", 2000, () -> System.currentTimeMillis() > confirmAt);
        confirm();
        waitFor("the address deleted", 5000, () -> toasted("删除成功"));
        // The deleted default address must leave the screen, not only the list.
        assertFalse(shows(ship, "ZhejiangNingboHaishu2 Hill St"));
        ((EditText) ship.findViewById(R.id.et_express_no)).setText("YT123");
        tap(ship.findViewById(R.id.ll_delivery_company));
        View companies = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("the companies", 3000, () -> findText(companies, "YTO Express") != null);
        // The tap goes to the text's parent, the row that holds the click.
        tap((View) findText(companies, "YTO Express").getParent());
        tap(ship.findViewById(R.id.tv_confirm));
        // With 9 deleted, the shipment must carry address 10 in its form and not the stale
        // default.
        assertEquals("10", sent("nordelin/c/ministore/expressDelivery").form.get("address_info_id").get(0));
    }

    @Test
    public void aCouponNeedsTheLoginFirst() throws Exception {
        // old wraps each answer in the older API's success fields, retFlag '1' with an empty
        // retMsg.
        serve(old("seals/v2.0/tbProduct/getTaoBaoProductDetail.do", "'productId':'123','title':'Silk scarf','isPast':'0','picUrlList':[]"),
                old("v2.0/tbProduct/getTaoBaoProductDetail.do", "'productList':[]"));
        // This push payload carries linkType 4 with a product id and prices, and pushOpened
        // returns the Intent that the receiver started.
        Intent push = pushOpened("{'linkType':'4','productType':'1','productId':'123','couponPrice':'5','discountPrice':'45',"
                + "'originalPrice':'50','standardMoney':'0','shareMoney':'0','couponTime':''}");
        ProductDetailActivityTb detail = Robolectric.buildActivity(ProductDetailActivityTb.class, push).setup().get();
        waitFor("the product", 5000, () -> shows(detail, "Silk scarf"));
        // This test logs no one in, so the coupon tap must start the login screen.
        tap(detail.findViewById(R.id.tv_producdetail_getcoupon));
        Intent next = nextStarted(detail, 3000);
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        // The coupon lookup on the older API must not have been sent.
        assertEquals(0, requests("seals/v2.0/member/findTaoBaoSidAndRidApi.do"));
    }

    @Test
    public void pushesOpenByLinkType() throws Exception {
        // An empty route list still starts the backend, with "[]".
        serve();
        // linkType 2 opens CustomActivity, whose Intent carries the title and hands mainPara over
        // as the html extra unchanged.
        Intent custom = pushOpened("{'linkType':'2','title':'Summer sale','mainPara':'<p>Half price</p>'}");
        assertEquals(CustomActivity.class.getName(), custom.getComponent().getClassName());
        CustomActivity page = Robolectric.buildActivity(CustomActivity.class, custom).setup().get();
        assertTrue(shows(page, "Summer sale"));
        assertEquals("<p>Half price</p>", custom.getStringExtra("html"));
        // a link type the app does not know, or none, opens nothing
        assertNull(pushOpened("{'linkType':'3','url':'https://promo.example'}"));
        // With linkType missing, the receiver starts no activity, so pushOpened returns null.
        assertNull(pushOpened("{'url':'https://promo.example'}"));
    }
}
