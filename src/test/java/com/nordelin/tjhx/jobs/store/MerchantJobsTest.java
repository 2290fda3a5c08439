/*
 * Drives the mini-store merchant screens under Robolectric against the shared fake backend. Most
 * tests start from a user JSON with a menus list, passed to merchant, openMine or space, open
 * screens by tapping rows, and check visibility, toasts and the recorded requests. Prices travel
 * in fen, so a sale price of 19.99 is sent as 1999. Some tests point the tjhx.oss or tjhx.server
 * system property at a loopback server that holds each request until a latch is released, so that
 * pictures can be deleted mid-upload; that server, its request counter and the @After cleanup are
 * the state these tests share. Results between screens are fed back by hand with receiveResult,
 * since Robolectric does not deliver them.
 */
package com.nordelin.tjhx.jobs.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.ClerkAddActivity;
import com.nordelin.tjhx.ui.activity.ClerkMgtActivity;
import com.nordelin.tjhx.ui.activity.MerchandiseOrderDetailActivity;
import com.nordelin.tjhx.ui.activity.MerchandiseOrdersActivity;
import com.nordelin.tjhx.ui.activity.MerchantMgtActivity;
import com.nordelin.tjhx.ui.activity.MyMerchandiseMgtActivity;
import com.nordelin.tjhx.ui.activity.PictureShareActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditTags2Activity;
import com.nordelin.tjhx.ui.activity.ShareGoodsListActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.TujingkaActivity;
import com.nordelin.tjhx.ui.activity.WxAddGoodsActivity;
import com.nordelin.tjhx.ui.activity.WxAddWorksActivity;
import com.nordelin.tjhx.ui.activity.WxCategoriesSelectorActivity;
import com.nordelin.tjhx.ui.activity.WxEditGoodsActivity;
import com.nordelin.tjhx.ui.activity.WxGoodsListActivity;
import com.nordelin.tjhx.ui.activity.WxGoodsOrdersMgtActivity;
import com.nordelin.tjhx.ui.activity.WxMerchantMgtActivity;
import com.nordelin.tjhx.ui.activity.WxOrderShipmentsActivity;
import com.nordelin.tjhx.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat mini-store (merchant assistant). */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest extends StoreTesting {

    /**
     * A single product on sale whose min_price of 10000 fen is shown in the goods list as ￥100.00.
     */
    private static final String SPU_LIST = post("nordelin/v2/c/product/spu/get_list",
            "[{'product_id':88,'title':'Spring tea','min_price':10000,'head_img':['https://img.example/t.jpg']}]");

    @Test
    public void merchantAssistantShowsTheGrantedRows() throws Exception {
        // The menu ids passed decide which rows of the assistant are shown; the assertions pin
        // which rows are visible and which are gone.
        MainActivity main = openMine("[259,261,468]");
        WxMerchantMgtActivity m = open(main, R.id.tv_merchant_assistant, WxMerchantMgtActivity.class);
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_add_goods).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_goods_list).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.ll_order_mgt).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_third_party_services).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.ll_menu_marketing_row_2).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.ll_menu_staff).getVisibility());
    }

    @Test
    public void addGoodsToTheMiniStore() throws Exception {
        // A spuCommissionRate of 0.1 is what turns the supply price typed below into the sale
        // price.
        WxMerchantMgtActivity m = merchant("{'uid':7,'spuCommissionRate':0.1,'menus':[259]}",
                post("nordelin/product/delivery/get_freight_template", "[{'template_id':5,'name':'Free shipping'}]"),
                post("nordelin/v2/product/category/get", "[{'cat_id':1,'name':'Food','subCategories':[{'cat_id':12,'name':'Green tea'}]}]"),
                post("nordelin/product/img/upload", "{'temp_img_url':'https://wx.example/tmp1'}"));
        WxAddGoodsActivity add = open(m, R.id.ll_add_goods, WxAddGoodsActivity.class);
        // The freight templates load asynchronously; their only template is the template_id 5
        // later checked in the submitted body.
        waitFor("the freight template", 5000, () -> shows(add, "Free shipping"));

        WxCategoriesSelectorActivity cats = open(add, R.id.ll_category, WxCategoriesSelectorActivity.class);
        waitFor("the categories", 5000, () -> shows(cats, "Green tea"));
        // Tapping the subcategory picks it and finishes the selector, as checked next.
        tap(findText(cats.getWindow().getDecorView(), "Green tea"));
        assertTrue(cats.isFinishing());
        // Robolectric does not pass results back, so the selector's result intent is delivered to
        // the add screen by hand.
        shadowOf(add).receiveResult(cats.getIntent(), Activity.RESULT_OK, shadowOf(cats).getResultIntent());
        // The parent and child category names are joined with a slash.
        assertTrue(shows(add, "Food/Green tea"));

        ((EditText) add.findViewById(R.id.et_title)).setText("Spring tea");
        ((EditText) add.findViewById(R.id.et_supply_price)).setText("90");
        // 90 at a rate of 0.1 gives 90 / 0.9 = 100.00 as the sale price.
        assertTrue(shows(add, "100.00"));
        // The first slot of the head pictures and then of the detail pictures each get a picture,
        // hence the two uploads awaited below.
        tapItem(add, R.id.rv_goods_pics, 0);
        pickPicture(add);
        tap(add.findViewById(R.id.tv_add_detail));
        tapItem(add, R.id.rv_goods_details, 0);
        pickPicture(add);
        // Each picture goes to WeChat once, so two upload requests mean both are done.
        waitFor("both pictures at WeChat", 8000, () -> requests("nordelin/product/img/upload") == 2);
        waitFor("the uploads taken", 1000, () -> true);
        tap(add.findViewById(R.id.tv_confirm));
        waitFor("the goods added", 5000, () -> toasted("商品上架成功"));
        String body = sent("nordelin/c/product/spu/add").body;
        // The body holds prices in fen (the sale price 100.00 as 10000, the supply price 90 as
        // 9000), along with the uploaded temp URL, template 5 and subcategory 12.
        assertTrue(body, body.contains("\"title\":\"Spring tea\"") && body.contains("\"head_img\":[\"https://wx.example/tmp1\"]")
                && body.contains("\"sale_price\":10000") && body.contains("\"supply_price\":9000")
                && body.contains("\"template_id\":5") && body.contains("\"cat_id\":12"));
        assertTrue(add.isFinishing());
    }

    /**
     * The held loopback server of the running test, if any; each test calls held at most once, and
     * each call replaces this reference.
     */
    private HttpServer storage;

    @After
    public void stopStorage() {
        // Stops the server and clears the storage setting so that the next test does not inherit
        // the held address.
        if (storage != null) storage.stop(0);
        System.clearProperty("tjhx.oss");
    }

    /** Object storage on loopback answering each upload only once the latch is released, as a slow network would. */
    private CountDownLatch heldStorage() throws IOException {
        return held("tjhx.oss");
    }

    /**
     * Counts requests that reached the held server, incremented before each one blocks, so a test
     * can wait until an upload is actually held.
     */
    private final AtomicInteger waiting = new AtomicInteger();

    /** The same for this setting (tjhx.oss: the storage, tjhx.server: the backend), answering with an empty body; waiting counts the requests held. */
    private CountDownLatch held(String setting) throws IOException {
        // A single countDown releases every request blocked on it, and any request arriving
        // afterwards passes straight through.
        CountDownLatch release = new CountDownLatch(1);
        storage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached thread pool lets several held requests block at once; without an executor the
        // server handles exchanges on its own dispatcher thread, one at a time.
        storage.setExecutor(Executors.newCachedThreadPool());
        storage.createContext("/", x -> {
            waiting.incrementAndGet();
            try {
                // The ten-second cap answers the request even if the test never releases the
                // latch, so handler threads do not block forever.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so an interrupt is wrapped in one.
                throw new IOException(e);
            }
            // A length of -1 sends status 200 with no body.
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        storage.start();
        // Port 0 above had the system choose a free port; the setting takes the resulting base
        // URL, with a trailing slash.
        System.setProperty(setting, "http://127.0.0.1:" + storage.getAddress().getPort() + "/");
        return release;
    }

    /** A detail picture deleted while the pictures still upload to storage: the one after it goes on to WeChat. */
    @Test
    public void aDetailPictureDeletedWhileUploadingLeavesTheNextOneUploading() throws Exception {
        // Uploads to storage now wait on the latch, so both pictures are still uploading when one
        // is deleted.
        CountDownLatch deleted = heldStorage();
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[259]}", post("nordelin/product/img/upload", "{'temp_img_url':'https://wx.example/tmp1'}"));
        WxAddGoodsActivity add = open(m, R.id.ll_add_goods, WxAddGoodsActivity.class);
        tap(add.findViewById(R.id.tv_add_detail));
        // Slot 0 and then slot 1 of the detail pictures each get one picture.
        tapItem(add, R.id.rv_goods_details, 0);
        pickPicture(add);
        tapItem(add, R.id.rv_goods_details, 1);
        pickPicture(add);
        // Tapping the first picture again brings up the delete dialog, whose confirm button
        // removes it.
        tapItem(add, R.id.rv_goods_details, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Storage is released only after the deletion, so the second picture finishes its storage
        // upload afterwards.
        deleted.countDown();
        // Exactly one upload to WeChat: the deleted picture's upload never goes out.
        waitFor("the remaining picture at WeChat", 5000, () -> requests("nordelin/product/img/upload") == 1);
    }

    /** The same in the goods editor: a detail picture added, then the product's own one before it deleted. */
    @Test
    public void editGoodsDetailPictureDeletedWhileTheNextUploads() throws Exception {
        CountDownLatch deleted = heldStorage();
        // The goods list answers one product with one detail picture, so the new picture goes into
        // slot 1, after it.
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[261]}", post("nordelin/product/img/upload", "{'temp_img_url':'https://wx.example/tmp1'}"),
                post("nordelin/v2/c/product/spu/get_list", "[{'product_id':88,'title':'Spring tea','desc_info':{'imgs':['https://img.example/d.jpg']}}]"));
        WxEditGoodsActivity edit = editSpringTea(m);
        tapItem(edit, R.id.rv_goods_details, 1);
        // The gallery option is chosen by its text.
        choose("从相册中选择");
        takePhoto(edit);
        // Deleting slot 0, the product's own picture, moves the new one to the front while its
        // storage upload is still held.
        tapItem(edit, R.id.rv_goods_details, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        deleted.countDown();
        // Once storage is released, the new picture still reaches WeChat once.
        waitFor("the new picture at WeChat", 5000, () -> requests("nordelin/product/img/upload") == 1);
    }

    /** A picture deleted while the next one waits for WeChat, which then fails it: the retry shows on that next one. */
    @Test
    public void editGoodsDetailPictureDeletedWhileTheNextIsAtWeChat() throws Exception {
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[261]}",
                post("nordelin/v2/c/product/spu/get_list", "[{'product_id':88,'title':'Spring tea','desc_info':{'imgs':['https://img.example/d.jpg']}}]"));
        // The editor is opened before the backend is held, so the goods list and the product load
        // normally.
        WxEditGoodsActivity edit = editSpringTea(m);
        // Storage uploads go to the fake backend's oss path, so they answer without waiting.
        System.setProperty("tjhx.oss", backend.getUrl() + "oss");
        // From here on, backend requests go to the held server, where the picture's upload to
        // WeChat waits.
        CountDownLatch deleted = held("tjhx.server");
        tapItem(edit, R.id.rv_goods_details, 1);
        choose("从相册中选择");
        takePhoto(edit);
        // One held request means the new picture's WeChat upload is in flight.
        waitFor("the new picture at WeChat", 5000, () -> waiting.get() == 1);
        tapItem(edit, R.id.rv_goods_details, 0);
        // The product's own picture in slot 0 is deleted while that upload waits.
        confirm();
        // Once released, the held request answers 200 with an empty body, which the test expects
        // to show as a failed upload.
        deleted.countDown();
        // The retry icon is expected on slot 0, where the new picture sits after the deletion.
        waitFor("the retry on the new picture", 5000, () -> item(edit.findViewById(R.id.rv_goods_details), 0).findViewById(R.id.iv_repeat).getVisibility() == View.VISIBLE);
    }

    @Test
    public void goodsPricesAreSentInWholeCents() throws Exception {
        WxMerchantMgtActivity m = merchant("{'uid':7,'spuCommissionRate':0.1,'menus':[259]}",
                post("nordelin/product/delivery/get_freight_template", "[{'template_id':5,'name':'Free shipping'}]"),
                post("nordelin/v2/product/category/get", "[{'cat_id':1,'name':'Food','subCategories':[{'cat_id':12,'name':'Green tea'}]}]"),
                post("nordelin/product/img/upload", "{'temp_img_url':'https://wx.example/tmp1'}"));
        WxAddGoodsActivity add = open(m, R.id.ll_add_goods, WxAddGoodsActivity.class);
        waitFor("the freight template", 5000, () -> shows(add, "Free shipping"));
        WxCategoriesSelectorActivity cats = open(add, R.id.ll_category, WxCategoriesSelectorActivity.class);
        waitFor("the categories", 5000, () -> shows(cats, "Green tea"));
        tap(findText(cats.getWindow().getDecorView(), "Green tea"));
        shadowOf(add).receiveResult(cats.getIntent(), Activity.RESULT_OK, shadowOf(cats).getResultIntent());

        ((EditText) add.findViewById(R.id.et_title)).setText("Spring tea");
        // 17.99 / 0.9 rounds up to a sale price of 19.99, and 19.99 * 1.3 to a market price of 25.99
        ((EditText) add.findViewById(R.id.et_supply_price)).setText("17.99");
        // The sale price shows as 19.99 once the supply price is typed.
        assertTrue(shows(add, "19.99"));
        tapItem(add, R.id.rv_goods_pics, 0);
        pickPicture(add);
        tap(add.findViewById(R.id.tv_add_detail));
        tapItem(add, R.id.rv_goods_details, 0);
        pickPicture(add);
        // As in the add test, one head picture and one detail picture make two uploads.
        waitFor("both pictures at WeChat", 8000, () -> requests("nordelin/product/img/upload") == 2);
        waitFor("the uploads taken", 1000, () -> true);
        tap(add.findViewById(R.id.tv_confirm));
        waitFor("the goods added", 5000, () -> toasted("商品上架成功"));
        String body = sent("nordelin/c/product/spu/add").body;
        // In fen: 19.99 becomes 1999, 25.99 becomes 2599 and 17.99 becomes 1799.
        assertTrue(body, body.contains("\"sale_price\":1999") && body.contains("\"market_price\":2599")
                && body.contains("\"supply_price\":1799"));
    }

    @Test
    public void delistGoodsFromTheOnSaleTab() throws Exception {
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[261]}", SPU_LIST);
        WxGoodsListActivity list = open(m, R.id.ll_goods_list, WxGoodsListActivity.class);
        // The on-sale tab shows the min_price of 10000 fen as ￥100.00.
        waitFor("the goods on sale", 5000, () -> shows(list, "Spring tea") && shows(list, "￥100.00"));
        View row = item(list.findViewById(R.id.recyclerview), 0);
        // On the on-sale tab the row's button carries the delisting label checked here.
        assertEquals("下架", ((android.widget.TextView) row.findViewById(R.id.tv_on_off_shelves)).getText().toString());
        // The list's request count is taken before the tap, so a reload can be told apart from the
        // first load.
        long loads = requests("nordelin/v2/c/product/spu/get_list");
        tap(row.findViewById(R.id.tv_on_off_shelves));
        // The delisting body holds only the product id.
        assertEquals("{\"product_id\":88}", sent("nordelin/c/product/spu/delisting").body);
        // A new list request after the tap shows that the list reloaded.
        waitFor("the list reloaded", 5000, () -> requests("nordelin/v2/c/product/spu/get_list") > loads);
    }

    @Test
    public void editGoodsKeepsTheSkuPricesToTheFen() throws Exception {
        // Besides the product, the routes answer its sku, the templates and both update calls, so
        // confirming can reach the sku update.
        WxMerchantMgtActivity m = merchant("{'uid':7,'spuCommissionRate':0.1,'menus':[261]}",
                post("nordelin/v2/c/product/spu/get_list", "[{'product_id':88,'title':'Spring tea','min_price':1999,"
                        + "'head_img':['https://img.example/t.jpg'],'desc_info':{'imgs':['https://img.example/d.jpg']},"
                        + "'cats':[{'cat_id':1,'level':1},{'cat_id':12,'level':2}]}]"),
                post("nordelin/product/delivery/get_freight_template", "[{'template_id':5,'name':'Free shipping'}]"),
                post("nordelin/c/product/sku/get_list", "[{'product_id':88,'sku_id':3,'sale_price':1999,'market_price':2599,'stock_num':10}]"),
                post("nordelin/c/product/sku/update", "null"),
                post("nordelin/c/product/spu/update", "{}"));
        WxEditGoodsActivity edit = editSpringTea(m);
        // The sku and the template load separately; the test waits for both before confirming.
        waitFor("the sku and the template", 5000, () -> requests("nordelin/c/product/sku/get_list") == 1 && shows(edit, "Free shipping"));
        tap(edit.findViewById(R.id.tv_confirm));
        // 19.99 and 25.99 go out unchanged, in fen
        String body = sent("nordelin/c/product/sku/update").body;
        // With a rate of 0.1 the supply price is 19.99 × 0.9 = 17.991, expected as 1799 fen.
        assertTrue(body, body.contains("\"sale_price\":1999") && body.contains("\"market_price\":2599") && body.contains("\"supply_price\":1799"));
    }

    /** Opens the goods editor on "Spring tea", the first goods on sale. */
    private WxEditGoodsActivity editSpringTea(WxMerchantMgtActivity m) {
        // Waits for the product to show before reaching its row.
        WxGoodsListActivity list = open(m, R.id.ll_goods_list, WxGoodsListActivity.class);
        waitFor("the goods on sale", 5000, () -> shows(list, "Spring tea"));
        // The first row's edit button opens the editor.
        return open(list, item(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_edit), WxEditGoodsActivity.class);
    }

    /** The goods editor keeps the product's own freight template, not the first of the list. */
    @Test
    public void editGoodsKeepsItsFreightTemplate() throws Exception {
        // The product names template 6 in express_info, while the template list puts template 5
        // first.
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[261]}",
                post("nordelin/v2/c/product/spu/get_list", "[{'product_id':88,'title':'Spring tea','head_img':['https://img.example/t.jpg'],"
                        + "'desc_info':{'imgs':['https://img.example/d.jpg']},'express_info':{'template_id':6}}]"),
                post("nordelin/product/delivery/get_freight_template", "[{'template_id':5,'name':'Free shipping'},{'template_id':6,'name':'Paid shipping'}]"),
                post("nordelin/c/product/sku/get_list", "[{'product_id':88,'sku_id':3,'sale_price':1999,'market_price':2599,'stock_num':10}]"),
                post("nordelin/c/product/spu/update", "{}"));
        WxEditGoodsActivity edit = editSpringTea(m);
        // " shipping" matches either template name, so the wait ends with whichever shows.
        waitFor("the sku and the template", 5000, () -> requests("nordelin/c/product/sku/get_list") == 1 && shows(edit, " shipping"));
        // The shown template is the product's own, Paid shipping with id 6.
        assertTrue(shows(edit, "Paid shipping"));
        tap(edit.findViewById(R.id.tv_confirm));
        // The update keeps template 6.
        assertTrue(sent("nordelin/c/product/spu/update").body.contains("\"express_info\":{\"template_id\":6}"));
    }

    @Test
    public void shipAnOrderByExpress() throws Exception {
        // One order that can go by express, a single delivery company, and one return address with
        // id 9.
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[260]}",
                get("nordelin/v2/c/ministore/availableOrderList", "[{'order_id':501,'product_id':88,'sku_id':3,'title':'Spring tea',"
                        + "'canExpressDelivery':true,'user_name':'Bo','tel_number':'139','province_name':'Zhejiang','city_name':'Hangzhou',"
                        + "'county_name':'Xihu','detail_info':'1 Lake Rd'}]"),
                post("nordelin/product/delivery/get_company_list", "[{'delivery_id':'YTO','delivery_name':'YTO Express'}]"),
                get("nordelin/c/delivery/addressInfoList", "[{'address_info_id':9,'user_name':'Ann','province_name':'Zhejiang',"
                        + "'city_name':'Ningbo','county_name':'Haishu','detail_info':'2 Hill St'}]"));
        WxGoodsOrdersMgtActivity orders = open(m, R.id.ll_order_mgt, WxGoodsOrdersMgtActivity.class);
        waitFor("the orders", 5000, () -> shows(orders, "订单编号：501"));
        // The first order's express button asks for confirmation before the shipment screen
        // starts.
        tap(item(orders.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_express_delivery));
        confirm();
        Intent next = nextStarted(orders, 3000);
        WxOrderShipmentsActivity ship = Robolectric.buildActivity(WxOrderShipmentsActivity.class, next).setup().get();
        // The buyer's name and phone are joined by a space, and the address parts are joined
        // without separators.
        assertTrue(shows(ship, "Bo 139") && shows(ship, "ZhejiangHangzhouXihu1 Lake Rd"));
        // The return address loads separately, from addressInfoList.
        waitFor("the default return address", 5000, () -> shows(ship, "ZhejiangNingboHaishu2 Hill St"));
        ((EditText) ship.findViewById(R.id.et_express_no)).setText("YT123");
        tap(ship.findViewById(R.id.ll_delivery_company));
        // The company list opens as a dialog whose entries load asynchronously.
        Dialog companies = ShadowDialog.getLatestDialog();
        waitFor("the companies", 3000, () -> findText(companies.getWindow().getDecorView(), "YTO Express") != null);
        // The click goes to the row holding the company name, hence the parent of the text.
        tap((View) findText(companies.getWindow().getDecorView(), "YTO Express").getParent());
        tap(ship.findViewById(R.id.tv_confirm));
        // The shipment form carries the order id, the chosen company's delivery_id, the typed
        // waybill number and the return address id 9.
        BackendServer.RecordedRequest r = sent("nordelin/c/ministore/expressDelivery");
        assertEquals("501", r.form.get("order_id").get(0));
        assertEquals("YTO", r.form.get("delivery_id").get(0));
        assertEquals("YT123", r.form.get("waybill_id").get(0));
        assertEquals("9", r.form.get("address_info_id").get(0));
        waitFor("the shipment done", 5000, () -> toasted("发货成功") && ship.isFinishing());
        // The shipment screen finishes with RESULT_OK for the orders screen.
        assertEquals(Activity.RESULT_OK, shadowOf(ship).getResultCode());
    }

    @Test
    public void addAClerk() throws Exception {
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[262]}",
                get("nordelin/merchant/staffList", "{'isLastPage':true,'list':[{'staffUid':5,'staffName':'Bo','staffPhone':'13900000001'}]}"),
                get("nordelin/merchant/searchStaff", "{'staffUid':6,'staffName':'Cy','staffPhone':'13900000002','canAdd':true,'canAddDesc':'设为店员'}"));
        // The clerk list shows its one clerk before the add screen is opened.
        ClerkMgtActivity clerks = open(m, R.id.ll_clerks_mgt, ClerkMgtActivity.class);
        waitFor("the clerks", 5000, () -> shows(clerks, "Bo"));
        ClerkAddActivity add = open(clerks, R.id.tv_new_ad_position, ClerkAddActivity.class);
        EditText search = add.findViewById(R.id.et_search);
        search.setText("13900000002");
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);  // the field's own key
        waitFor("the user found", 5000, () -> shows(add, "Cy") && shows(add, "设为店员"));
        // The search sends the typed number as the phone query parameter.
        assertEquals("13900000002", sent("nordelin/merchant/searchStaff").query.get("phone").get(0));
        tap(add.findViewById(R.id.tv_add));
        // Adding asks for confirmation first.
        confirm();
        // The add request names the number under phones.
        assertEquals("13900000002", sent("nordelin/merchant/staff").query.get("phones").get(0));
        waitFor("the clerk added", 5000, () -> toasted("添加成功") && add.isFinishing());
        // The add screen's result code is handed to the clerk list by hand.
        shadowOf(clerks).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        // Two staffList requests: the first load and the reload after adding.
        waitFor("the clerks reloaded", 5000, () -> requests("nordelin/merchant/staffList") == 2);
    }

    @Test
    public void shareAGoodsListItemAsAMiniProgramCode() throws Exception {
        // The code route answers its picture as a base64 buffer, which the picture screen later
        // receives as bytes.
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[429]}", SPU_LIST,
                post("nordelin/wxaapp/createwxaqrcode", "{'bufferInBase64':'AQID'}"));
        ShareGoodsListActivity share = open(m, R.id.ll_share_goods_list, ShareGoodsListActivity.class);
        waitFor("the goods", 5000, () -> shows(share, "Spring tea"));
        // The goods request carries the status value 5 checked here.
        assertTrue(sent("nordelin/v2/c/product/spu/get_list").body.contains("\"status\":5"));
        tap(item(share.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_share));
        // The sheet is a dialog; the wait ends once one exists and holds the mini-program code
        // button.
        waitFor("the share sheet", 3000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_generate_mini_code) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_generate_mini_code));
        BackendServer.RecordedRequest r = sent("nordelin/wxaapp/createwxaqrcode");
        // The code's page path ends with the product id 88 followed by a dot.
        assertEquals("pagesA/commodity/userList?88.", r.form.get("path").get(0));
        Intent next = nextStarted(share, 5000);
        assertEquals(PictureShareActivity.class.getName(), next.getComponent().getClassName());
        // The picture screen receives the bytes decoded from the base64 buffer.
        assertArrayEquals(new byte[]{1, 2, 3}, next.getByteArrayExtra("bytes"));
    }

    /** A second share, after the first sheet is closed, is of the second goods. */
    @Test
    public void aSecondShareIsOfTheGoodsTapped() throws Exception {
        WxMerchantMgtActivity m = merchant("{'uid':7,'menus':[429]}", post("nordelin/v2/c/product/spu/get_list",
                "[{'product_id':88,'title':'Spring tea'},{'product_id':89,'title':'Autumn tea'}]"));
        ShareGoodsListActivity share = open(m, R.id.ll_share_goods_list, ShareGoodsListActivity.class);
        waitFor("the goods", 5000, () -> shows(share, "Autumn tea"));
        tap(item(share.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_share));
        waitFor("the share sheet", 3000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // The first sheet is closed before the second share is tapped.
        waitFor("the sheet closed", 3000, () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(item(share.findViewById(R.id.recyclerview), 1).findViewById(R.id.tv_share));
        waitFor("the second sheet", 3000, () -> ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_generate_mini_code));
        // The code path names 89, the goods of the second tap, not 88.
        assertEquals("pagesA/commodity/userList?89.", sent("nordelin/wxaapp/createwxaqrcode").form.get("path").get(0));
    }

    @Test
    public void bindAWorkToGoodsForPromotion() throws Exception {
        // Work 42 has one bound product, Spring tea, and one tag.
        WxMerchantMgtActivity m = merchant("{'uid':7,'name':'Ann','spuCommissionRate':0.1,'menus':[39]}",
                get("nordelin/c/ministore/commissionProtocol", "{'picUrl':'https://img.example/sign.png'}"),
                get("nordelin/c/ministore/availableWorksList", "[{'worksUid':42,'modelName':'Lakeside tea house'}]"),
                get("nordelin/c/works/42/bindingProducts", "[{'product_id':88,'title':'Spring tea','listing_time':'2099-01-01 10:00:00',"
                        + "'delisting_time':'2099-02-01 10:00:00','skus':[{'sale_price_value':'100.00','market_price_value':'130.00'}]}]"),
                get("nordelin/model/42/tags", "['tea']"));
        MyMerchandiseMgtActivity mgt = open(m, R.id.ll_goods_promotion_mgt, MyMerchandiseMgtActivity.class);
        // The agreement box is expected to be checked once the protocol with its signature picture
        // has loaded.
        waitFor("the signed agreement", 5000, () -> ((CheckBox) mgt.findViewById(R.id.cb_agreement)).isChecked());
        WxAddWorksActivity works = open(mgt, R.id.ll_step_1, WxAddWorksActivity.class);
        waitFor("the works", 5000, () -> shows(works, "Lakeside tea house"));
        tapItem(works, R.id.recyclerview, 0);
        // The chosen work is handed back to the management screen by hand.
        shadowOf(mgt).receiveResult(works.getIntent(), shadowOf(works).getResultCode(), shadowOf(works).getResultIntent());
        // Step 4 is checked once the work's tags have loaded.
        waitFor("the bound goods and tags", 5000, () -> shows(mgt, "Spring tea") && ((CheckBox) mgt.findViewById(R.id.cb_step_4)).isChecked());
        assertTrue(shows(mgt, "Lakeside tea house") && shows(mgt, "2099-01-01 10:00:00"));
        tap(mgt.findViewById(R.id.tv_confirm));
        // The binding names work 42, product 88 and that product's delisting time.
        BackendServer.RecordedRequest r = sent("nordelin/c/ministore/bindingWorksSpuList");
        assertEquals("42", r.form.get("worksUid").get(0));
        assertEquals("88", r.form.get("productIds").get(0));
        assertEquals("2099-02-01 10:00:00", r.form.get("delistingTime").get(0));
        waitFor("the binding submitted", 5000, () -> toasted("提交成功") && mgt.isFinishing());
    }

    @Test
    public void theWorksChosenCategoryShowsInTheTagsEditor() throws Exception {
        // The work's categories route marks Food's tag 'tea' as selected, so Food starts among the
        // chosen.
        serve(get("nordelin/open/categories", "[{'id':5,'name':'Food'}]"),
                get("nordelin/c/works/42/categories", "[{'id':5,'name':'Food','tags':[{'name':'tea','selected':true}]}]"),
                get("nordelin/model/42/tags", "['tea']"),
                get("nordelin/open/category/5/tags", "['tea','cake']"));
        logInBoth("{'uid':7,'name':'Ann','menus':[24]}");
        ProjectEditTags2Activity tags = Robolectric.buildActivity(ProjectEditTags2Activity.class,
                new Intent().putExtra("modelUid", 42L)).setup().get();
        RecyclerView chosen = tags.findViewById(R.id.rv_selected_categories);
        // Exactly one chosen category, Food.
        waitFor("the work's category among the chosen", 5000, () -> chosen.getAdapter().getItemCount() == 1 && findText(chosen, "Food") != null);
        // a second tag of that category keeps it chosen once
        RecyclerView offered = tags.findViewById(R.id.tags_recyclerview);
        waitFor("the category's tags", 5000, () -> findText(offered, "cake") != null);
        // 'cake' is another tag of Food; the click goes to the text's parent.
        tap((View) findText(offered, "cake").getParent());
        assertEquals(1, chosen.getAdapter().getItemCount());
    }

    @Test
    public void aSecondWorkWithoutGoodsKeepsNoneOfTheFirstWorksGoods() throws Exception {
        // Work 43 has no bound products, unlike work 42.
        WxMerchantMgtActivity m = merchant("{'uid':7,'name':'Ann','spuCommissionRate':0.1,'menus':[39]}",
                get("nordelin/c/ministore/commissionProtocol", "{'picUrl':'https://img.example/sign.png'}"),
                get("nordelin/c/ministore/availableWorksList", "[{'worksUid':42,'modelName':'Lakeside tea house'},{'worksUid':43,'modelName':'Garden villa'}]"),
                get("nordelin/c/works/42/bindingProducts", "[{'product_id':88,'title':'Spring tea','listing_time':'2099-01-01 10:00:00',"
                        + "'delisting_time':'2099-02-01 10:00:00','skus':[{'sale_price_value':'100.00','market_price_value':'130.00'}]}]"),
                get("nordelin/c/works/43/bindingProducts", "[]"),
                get("nordelin/model/42/tags", "['tea']"),
                get("nordelin/model/43/tags", "['garden']"));
        MyMerchandiseMgtActivity mgt = open(m, R.id.ll_goods_promotion_mgt, MyMerchandiseMgtActivity.class);
        waitFor("the signed agreement", 5000, () -> ((CheckBox) mgt.findViewById(R.id.cb_agreement)).isChecked());
        WxAddWorksActivity works = open(mgt, R.id.ll_step_1, WxAddWorksActivity.class);
        waitFor("the works", 5000, () -> shows(works, "Lakeside tea house"));
        // The first work is chosen, which brings in Spring tea.
        tapItem(works, R.id.recyclerview, 0);
        shadowOf(mgt).receiveResult(works.getIntent(), shadowOf(works).getResultCode(), shadowOf(works).getResultIntent());
        waitFor("the bound goods", 5000, () -> shows(mgt, "Spring tea"));
        WxAddWorksActivity again = open(mgt, R.id.ll_step_1, WxAddWorksActivity.class);
        waitFor("the works", 5000, () -> shows(again, "Garden villa"));
        // The second list item, Garden villa, is chosen next.
        tapItem(again, R.id.recyclerview, 1);
        shadowOf(mgt).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        // The wait covers the second work's tags being requested once and its name showing.
        waitFor("the second work's tags", 5000, () -> requests("nordelin/model/43/tags") == 1 && shows(mgt, "Garden villa"));
        // Spring tea from the first work no longer shows.
        assertFalse(shows(mgt, "Spring tea"));
        tap(mgt.findViewById(R.id.tv_confirm));
        // Confirming with no goods shows only the missing-goods toast.
        assertTrue(toasted("请添加您的推广商品"));
        // No binding request is sent.
        assertEquals(0, requests("nordelin/c/ministore/bindingWorksSpuList"));
    }

    @Test
    public void orderAssistantOpensTheMiniProgramOrSaysItCannot() throws Exception {
        // An empty menus list; the channels route answers one channel whose jsonExtras is itself a
        // JSON string with escaped quotes.
        MainActivity main = openMine("[]", get("nordelin/c/promotion/channels",
                "[{'channel':'wx_store','jsonExtras':'{\\'originId\\':\\'gh_store\\',\\'path\\':\\'pages/index\\'}'}]"));
        waitFor("the order assistant", 5000, () -> main.findViewById(R.id.ll_order_assistant).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.ll_order_assistant));
        // the WeChat app is not there: the app says so and starts nothing
        waitFor("the message", 3000, () -> toasted("无法打开微信小程序"));
        // Nothing is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pickUpARouteSceneCardOrder() throws Exception {
        // A pickable order whose detail after pickup reports canRecv and an outTradeNo.
        SpaceManagementActivity space = space("{'uid':7,'menus':[253,254]}",
                get("nordelin/c/commodityOrders", "{'isLastPage':true,'list':[{'orderId':31,'title':'Tea tasting','quantity':2,"
                        + "'discountedPrice':88.5,'orderStateDesc':'待提货','canPick':true}]}"),
                post("nordelin/c/commodityOrder/31/picked", "null"),
                get("nordelin/c/commodityOrder/31/detail", "{'orderId':31,'title':'Tea tasting','quantity':2,'discountedPrice':88.5,"
                        + "'orderStateDesc':'待收货','canRecv':true,'consigneeName':'Ann','outTradeNo':'NO31'}"));
        TujingkaActivity card = open(space, R.id.ll_tujingka, TujingkaActivity.class);
        // The card screen's orders row is visible with these menus.
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_orders).getVisibility());
        MerchandiseOrdersActivity orders = open(card, R.id.ll_orders, MerchandiseOrdersActivity.class);
        // The discountedPrice of 88.5 shows with two decimals.
        waitFor("the orders", 5000, () -> shows(orders, "Tea tasting") && shows(orders, "共2件商品") && shows(orders, "￥88.50"));
        tap(item(orders.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_pickup));
        waitFor("the pickup", 5000, () -> toasted("提货成功"));
        // Exactly one pickup request.
        assertEquals(1, requests("nordelin/c/commodityOrder/31/picked"));
        // Two list requests: the first load and the reload after pickup.
        waitFor("the orders reloaded", 5000, () -> requests("nordelin/c/commodityOrders") == 2);
        // Opened by tapping the whole row rather than one of its buttons.
        MerchandiseOrderDetailActivity detail = open(orders, item(orders.findViewById(R.id.recyclerview), 0), MerchandiseOrderDetailActivity.class);
        waitFor("the order", 5000, () -> shows(detail, "NO31") && shows(detail, "确认收货"));
        // a picked-up order is not paid again: no consignee fields, no pay bar
        assertFalse(detail.findViewById(R.id.et_consignee_name).isShown());
        assertFalse(detail.findViewById(R.id.tv_pay).isShown());
    }

    @Test
    public void theMerchandiseReleaseRowOpensMerchandiseManagement() throws Exception {
        SpaceManagementActivity space = space("{'uid':7,'menus':[263]}",
                get("nordelin/c/commodityStat", "{'sellingQuantity':3,'inWarehouseQuantity':1,'soldOutQuantity':2}"));
        // The merchandise row opens the management screen, which shows the counts from
        // commodityStat.
        MerchantMgtActivity mgt = open(space, R.id.ll_merchandise_release_mgt, MerchantMgtActivity.class);
        // The selling count 3 and the sold-out count 2 are shown.
        waitFor("the counts", 5000, () -> shows(mgt, "3") && shows(mgt, "2"));
    }

    @Test
    public void anOrderLeftUnpaidInWeChatClosesItsLoading() throws Exception {
        // The order is awaiting payment, and the payment query answers NOTPAY.
        serve(get("nordelin/c/commodityOrder/32/detail", "{'orderId':32,'title':'Tea tasting','quantity':1,'discountedPrice':88.5,"
                        + "'orderStateDesc':'待付款','canPay':true}"),
                get("nordelin/c/commodityOrder/32/appUnifiedOrderQuery", "{'payTrade':{'trade_state':'NOTPAY','trade_state_desc':'订单未支付'}}"));
        logInBoth("{'uid':7,'menus':[253,254]}");
        MerchandiseOrderDetailActivity detail = Robolectric.buildActivity(MerchandiseOrderDetailActivity.class,
                new Intent().putExtra("orderId", 32L)).setup().get();
        // The order shows its unpaid status before WeChat returns.
        waitFor("the order", 5000, () -> shows(detail, "待付款"));
        // WeChat comes back without a payment
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        // The unpaid state is reported as a toast with the query's trade_state_desc.
        waitFor("the unpaid state", 5000, () -> toasted("订单未支付"));
        // The order is queried exactly once.
        assertEquals(1, requests("nordelin/c/commodityOrder/32/appUnifiedOrderQuery"));
        // The loading dialog has closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
