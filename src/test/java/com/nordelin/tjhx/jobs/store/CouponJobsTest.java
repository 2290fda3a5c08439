/*
 * Runs screens of the older coupon backend under Robolectric against the shared fake backend. Each
 * test first lays out the routes it needs with serve, usually logs in, then opens a screen from a
 * push intent or directly, taps views, and checks the requests the backend recorded and the intent
 * started next. Robolectric records started activities rather than launching them, so a test
 * builds each following screen itself from the captured intent. openPushedProduct is the common
 * start for the product tests and puts the three routes the detail screen needs ahead of the
 * caller's own.
 */
package com.nordelin.tjhx.jobs.store;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.GoodStaffSearchRetActivity;
import com.nordelin.tjhx.ui.activity.JDH5Activity;
import com.nordelin.tjhx.ui.activity.MyCollectedActivity;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.activity.ProductShareActivity;
import com.nordelin.tjhx.ui.activity.SearchResultActivity;
import com.nordelin.tjhx.ui.activity.TaobaoH5Activity;
import com.nordelin.tjhx.ui.activity.TodayProfitActivity;
import com.nordelin.tjhx.ui.fragment.SealsSelectTbFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupon products of the older backend, reached from pushes. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest extends StoreTesting {

    /**
     * The push payload behind the product tests; its productId '123' and couponPrice '5' are the
     * values checked in the detail and coupon requests, and with linkType '4' the push is asserted
     * to resolve to ProductDetailActivityTb.
     */
    private static final String TB_PUSH = "{'linkType':'4','productType':'1','productId':'123','couponPrice':'5','discountPrice':'45',"
            + "'originalPrice':'50','standardMoney':'0','shareMoney':'2','couponTime':'2099-01-01'}";

    /** A logged-in user of the older backend opens a pushed Taobao product. */
    private ProductDetailActivityTb openPushedProduct(String... routes) throws Exception {
        // The three fixed routes take indexes 0 to 2 and the caller's routes follow from index 3,
        // so one extra route gives an array of four.
        String[] all = new String[routes.length + 3];
        all[0] = old("seals/v2.0/tbProduct/getTaoBaoProductDetail.do", "'productId':'123','title':'Silk scarf','shopName':'Lake Shop',"
                + "'sourceType':'1','soldCount':20,'isPast':'0','picUrl':'https://img.example/s.jpg','picUrlList':[]");
        all[1] = old("v2.0/tbProduct/getTaoBaoProductDetail.do", "'productList':[]");
        // The relation_id '55' served here is what the share request is later checked to carry.
        all[2] = old("seals/v2.0/member/findTaoBaoSidAndRidApi.do", "'relation_id':'55','special_id':'77'");
        System.arraycopy(routes, 0, all, 3, routes.length);
        // Routes are in place before logging in and opening the push, because the detail screen
        // built below sends its product request as it sets up.
        serve(all);
        logInBoth("{'uid':7,'menus':[]}");
        // Only the target class of the resolved intent is checked before the screen is built from
        // that intent.
        Intent push = pushOpened(TB_PUSH);
        assertEquals(ProductDetailActivityTb.class.getName(), push.getComponent().getClassName());
        ProductDetailActivityTb detail = Robolectric.buildActivity(ProductDetailActivityTb.class, push).setup().get();
        // The detail loads asynchronously, so the test polls for up to five seconds until the
        // title, the shop name and the coupon button's text all show.
        waitFor("the product", 5000, () -> shows(detail, "Silk scarf") && shows(detail, "Lake Shop") && shows(detail, "立即抢券"));
        assertEquals("123", sent("seals/v2.0/tbProduct/getTaoBaoProductDetail.do").form.get("productId").get(0));
        return detail;
    }

    @Test
    public void getTheCouponOfAPushedTaobaoProduct() throws Exception {
        ProductDetailActivityTb detail = openPushedProduct(
                old("seals/v2.0/tbProduct/getTaoBaoCouponUrl.do", "'couponUrl':'https://uland.example/coupon?id=1'"));
        // Tapping the coupon button asks the backend for the coupon URL, sending the pushed
        // product id and coupon price.
        tap(detail.findViewById(R.id.tv_producdetail_getcoupon));
        BackendServer.RecordedRequest r = sent("seals/v2.0/tbProduct/getTaoBaoCouponUrl.do");
        assertEquals("123", r.form.get("productId").get(0));
        assertEquals("5", r.form.get("couponPrice").get(0));
        // the Taobao app is not there: the coupon opens in the app's own page
        Intent next = nextStarted(detail, 5000);
        assertEquals(TaobaoH5Activity.class.getName(), next.getComponent().getClassName());
        // The started page carries exactly the couponUrl the route answered, along with the title
        // text checked next.
        assertEquals("https://uland.example/coupon?id=1", next.getStringExtra("url"));
        assertEquals("领券购买", next.getStringExtra("title"));
    }

    @Test
    public void copyTheShareTextOfAProduct() throws Exception {
        ProductDetailActivityTb detail = openPushedProduct(
                old("v2.0/tbProduct/getTaoBaoShareContent.do", "'editContent':'Silk scarf, 45 with coupon','productPics':['https://img.example/1.jpg',"
                        + "'https://img.example/2.jpg'],'productSharePicUrl':'https://img.example/poster.jpg','discountPrice':'45'"));
        tap(detail.findViewById(R.id.tv_producdetail_share));
        // The share request carries the relation id from the sid-and-rid route served by
        // openPushedProduct.
        assertEquals("55", sent("v2.0/tbProduct/getTaoBaoShareContent.do").form.get("relation_id").get(0));
        Intent next = nextStarted(detail, 5000);
        assertEquals(ProductShareActivity.class.getName(), next.getComponent().getClassName());
        // The share screen is built from the captured intent, since Robolectric only records it.
        ProductShareActivity share = Robolectric.buildActivity(ProductShareActivity.class, next).setup().get();
        EditText text = share.findViewById(R.id.et_productshare);
        // The text field starts with the editContent of the share-content route.
        assertEquals("Silk scarf, 45 with coupon", text.getText().toString());
        assertTrue(shows(share, "2"));
        tap(share.findViewById(R.id.ll_copytxt));
        // The copy is checked twice: by its toast and by the clipboard's first item holding
        // editContent unchanged.
        waitFor("the text copied", 3000, () -> toasted("已复制到剪切板"));
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Silk scarf, 45 with coupon", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // WeChat is not there: the app says so and records no share
        tap(share.findViewById(R.id.ll_wechat));
        waitFor("the message", 3000, () -> toasted("您还没有安装微信"));
        // Zero share records show that the missing WeChat app stops the flow before any backend
        // call.
        assertEquals(0, requests("seals/v1.0/member/addShareRecord.do"));
    }

    /** The phone's gallery taking a copy of a picture (the tests' default graphics cannot decode the saved file). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static String insertImage(ContentResolver cr, String path, String name, String description) {
            // Null is what the platform method returns when an insert fails, so no gallery copy is
            // made.
            return null;
        }
    }

    /** Ticked pictures go to a WeChat friend with the poster, without the one that failed to download, as files it may read. */
    @Test
    @Config(shadows = Gallery.class)
    public void shareToWeChatLeavesOutAPictureThatFailed() throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back below to build
        // the picture URLs.
        HttpServer pics = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pics.createContext("/", x -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Each answer carries the same small 4×4 PNG, encoded afresh per request.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
            // Only /1.png gets status 500, still with a body, which makes it the picture that
            // fails to download; 2.png and poster.png answer 200.
            x.sendResponseHeaders(x.getRequestURI().getPath().equals("/1.png") ? 500 : 200, png.size());
            x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        pics.start();
        String at = "http://127.0.0.1:" + pics.getAddress().getPort() + "/";
        // Two share pictures, 1.png and 2.png, plus the poster, all served by the local server.
        ProductDetailActivityTb detail = openPushedProduct(old("v2.0/tbProduct/getTaoBaoShareContent.do", "'editContent':'Silk scarf',"
                + "'productPics':['" + at + "1.png','" + at + "2.png'],'productSharePicUrl':'" + at + "poster.png','discountPrice':'45'"));
        tap(detail.findViewById(R.id.tv_producdetail_share));
        ProductShareActivity share = Robolectric.buildActivity(ProductShareActivity.class, nextStarted(detail, 5000)).setup().get();
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes the package manager report WeChat as
        // installed, unlike in the copy test where it is absent.
        shadowOf(share.getPackageManager()).installPackage(wx);
        ViewGroup strip = share.findViewById(R.id.ll_productshare_pic);
        // Both share pictures are ticked: the first and second children of the picture strip.
        tap(strip.getChildAt(0).findViewById(R.id.iv_productshare_item));
        tap(strip.getChildAt(1).findViewById(R.id.iv_productshare_item));
        tap(share.findViewById(R.id.ll_wechat));
        try {
            Intent sent = nextStarted(share, 5000);
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            ArrayList<Uri> pictures = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // Two URIs remain, the ticked 2.png and the poster; 1.png, whose download failed, is
            // left out.
            assertEquals(2, pictures.size());
            // granted content URIs: from Android 7 on, a file:// URI handed to another app throws
            assertTrue(pictures.stream().allMatch(u -> "content".equals(u.getScheme()))
                    && (sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            // Stopped in finally so the server's port and thread are released even when an
            // assertion fails.
            pics.stop(0);
        }
    }

    /** My collected products list each product, with a coupon or without. */
    @Test
    public void myCollectedProductsAreListed() throws Exception {
        // The path is a pattern, so the route answers with or without the 'seals/' prefix; the
        // first product has couponPrice 0 and the second 120.
        serve(old("(seals/)?v1.0/member/getMyCollectedProduct.do", "'productList':[{'productId':1,'title':'Silk scarf','couponPrice':0,"
                + "'shareMoney':'0','standardMoney':'0'},{'productId':2,'title':'Tea set','couponPrice':120,'shareMoney':'3','standardMoney':'0'}]"));
        logInBoth("{'uid':7,'menus':[]}");
        MyCollectedActivity collected = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
        ListView rows = collected.findViewById(R.id.slv_fra_mycollect);
        waitFor("the first product", 5000, () -> shows(collected, "Silk scarf"));
        // A couponPrice of 0 leaves the first row's coupon area hidden.
        assertFalse(rows.getChildAt(0).findViewById(R.id.rl_typedetail_coupon).isShown());
        rows.setSelection(1);
        waitFor("the second product", 2000, () -> shows(collected, "Tea set"));
        // ListView children are only the rows on screen, so position 1 maps to child 1 minus the
        // first visible position; with row 1 scrolled to the top that is child 0.
        View teaSet = rows.getChildAt(1 - rows.getFirstVisiblePosition());
        // The second row shows its coupon area and its coupon price of 120.
        assertTrue(teaSet.findViewById(R.id.rl_typedetail_coupon).isShown() && findText(teaSet, "120") != null);
    }

    @Test
    public void pushedPromoPageOpensInTheAppsWebPage() throws Exception {
        // No routes are needed: this screen opens from the push alone.
        serve();
        Intent push = pushOpened("{'linkType':'1','url':'https://promo.example/618'}");
        assertEquals(TaobaoH5Activity.class.getName(), push.getComponent().getClassName());
        // The push intent also carries isMatching '1' for the page.
        assertEquals("1", push.getStringExtra("isMatching"));
        TaobaoH5Activity page = Robolectric.buildActivity(TaobaoH5Activity.class, push).setup().get();
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.wv_pingduoduo);
        // The engine is handed the pushed URL unchanged.
        assertEquals("https://promo.example/618", web.getUrl());
        // a link followed in the page (what the page's engine asks the app) stays in the page
        android.webkit.WebView engine = (android.webkit.WebView) web.getView();
        // False from shouldOverrideUrlLoading means the WebView loads the link itself instead of
        // the app taking it over.
        assertFalse(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "https://promo.example/618/more"));
    }

    /** The app's bridge serves the pushed page, and does nothing for a page on another site reached from it. */
    @Test
    public void bridgeServesOnlyThePageTheScreenWasOpenedWith() throws Exception {
        serve();
        TaobaoH5Activity page = Robolectric.buildActivity(TaobaoH5Activity.class,
                pushOpened("{'linkType':'1','url':'https://promo.example/618'}")).setup().get();
        // The SDK WebView wraps a platform WebView whose client the shadow exposes, so page events
        // can be driven by hand.
        android.webkit.WebView engine = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_pingduoduo)).getView();
        String coupon = "{\"type\":\"2\",\"url\":\"https://promo.example/618/coupon\"}";
        // Reporting a page start on the pushed URL makes it the current page before the bridge
        // call.
        shadowOf(engine).getWebViewClient().onPageStarted(engine, "https://promo.example/618", null);
        // A type '2' call with a URL on the same site; the page it starts is checked to carry that
        // URL.
        page.jsOpenApp(coupon);
        assertEquals("https://promo.example/618/coupon", nextStarted(page, 1000).getStringExtra("url"));
        // A page start on another site replaces the current page, so the same bridge call must now
        // start nothing.
        shadowOf(engine).getWebViewClient().onPageStarted(engine, "https://news.example/today", null);
        page.jsOpenApp(coupon);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** A JD app link in the JD page, with the JD app installed, opens that app. */
    @Test
    public void jdAppLinkOpensTheInstalledJdApp() throws Exception {
        serve();
        JDH5Activity page = Robolectric.buildActivity(JDH5Activity.class,
                new Intent().putExtra("url", "https://promo.example/jd").putExtra("title", "JD")).setup().get();
        PackageInfo jd = new PackageInfo();
        jd.packageName = "com.jingdong.app.mall";
        // Registering the JD package name makes the package manager report that app as installed.
        shadowOf(page.getPackageManager()).installPackage(jd);
        android.webkit.WebView engine = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_pingduoduo)).getView();
        String link = "openapp.jdmobile://virtual?params=%7B%22skuId%22%3A%22100%22%7D";
        // True means the app takes over the link instead of the page loading it.
        assertTrue(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, link));
        Intent next = shadowOf(page).getNextStartedActivity();
        // The link is handed on unchanged as the data of an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(link, next.getDataString());
    }

    /** A search answer of 20 products, as the older API pages them. */
    private static String searchPage() {
        // Builds 20 items, 'Tea 1' to 'Tea 20', with a comma before every item but the first.
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 20; i++) items.append(i == 1 ? "" : ",").append("{'productId':").append(i).append(",'title':'Tea ").append(i).append("','sourceType':'0'}");
        // A count of 40 against 20 items per answer leaves a second page to load.
        return "'count':40,'productList':[" + items + "]";
    }

    /** Loads a search's second page, taps the sales tab offline, then the retry bar online: the page the retry asks. */
    private String pageTheRetryAsksAfterAnOfflineSort(Activity a, String path) {
        waitFor("the first page", 5000, () -> shows(a, "Tea 1"));
        // Requests made so far for this path; the second page's request comes right after these.
        int before = (int) requests(path);
        loadMoreCountingFills(a.findViewById(R.id.lv_searchresult), a.findViewById(R.id.refreshLayout));
        waitFor("the second page", 5000, () -> requests(path) > before);
        // The current network is saved before going offline so it can be put back unchanged.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app sees no connection when the sales tab is tapped.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(a.findViewById(R.id.tv_searchresult_saled));
        shadowOf(cm).setActiveNetworkInfo(online);
        // The retry bar is tapped only once the network is back.
        tap(a.findViewById(R.id.tv_wifi));
        // More than before + 1 requests means the retry has gone out after the second page's
        // request.
        waitFor("the retry", 5000, () -> requests(path) > before + 1);
        // Skipping before + 1 matching requests lands on the retry: with one request for the first
        // page, before is 1, the second page is request 2 and the retry is request 3, whose
        // currPage is returned.
        return backend.getRequests().stream().filter(r -> r.path.matches(path)).skip(before + 1).findFirst().get().form.get("currPage").get(0);
    }

    /** The retry bar reloads the pages shown from the first, rather than appending the last one again. */
    @Test
    public void searchRetryAfterAnOfflineSortStartsAtPageOne() throws Exception {
        String pdd = ".*getPddProductListBySearchNew.do";
        // The other two searches answer an empty list, so only the first search has rows to page.
        serve(old(pdd, searchPage()), old(".*getTaobaoSearchNew.do", "'count':0,'productList':[]"),
                old(".*getJDProductListBySearch.do", "'count':0,'productList':[]"));
        GoodStaffSearchRetActivity all = Robolectric.buildActivity(GoodStaffSearchRetActivity.class, new Intent().putExtra("search", "tea")).setup().get();
        // Page 1 is expected: the retry reloads from the first page rather than asking a later
        // one.
        assertEquals("1", pageTheRetryAsksAfterAnOfflineSort(all, pdd));
    }

    /** The same in the search of one platform. */
    @Test
    public void platformSearchRetryAfterAnOfflineSortStartsAtPageOne() throws Exception {
        String pdd = ".*getPddProductListBySearchNew.do";
        serve(old(pdd, searchPage()));
        SearchResultActivity one = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("search", "tea").putExtra("type", "2")).setup().get();
        assertEquals("1", pageTheRetryAsksAfterAnOfflineSort(one, pdd));
    }

    /** A platform toggled while the next page of estimated income loads: the emptied list scrolls, that late page no longer lands, the footer closes. */
    @Test
    public void aPlatformToggledWhileThePageLoadsEndsThatLoad() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twenty rows, enough to fill the list so that it can be scrolled to its end.
        for (int i = 1; i <= 20; i++) rows.append(i == 1 ? "" : ",").append("{'typeString':'Order ").append(i).append("','orderCreateTime':'0'}");
        serve(old(".*getEarningsList_new.do", "'orderList':[" + rows + "]"));
        TodayProfitActivity a = Robolectric.buildActivity(TodayProfitActivity.class, new Intent().putExtra("type", "1")).setup().get();
        waitFor("the first page", 5000, () -> shows(a, "Order 1"));
        ListView lv = a.findViewById(R.id.lv_todaypro);
        SmartRefreshLayout pull = a.findViewById(R.id.refreshLayout);
        while (lv.canScrollVertically(1)) lv.scrollListBy(100);
        // Dragging the refresh layout upward starts loading the next page, checked right after.
        drag(pull, 200, 100);
        assertTrue(pull.isLoading());
        // The platform filter is toggled while that page is still loading.
        a.findViewById(R.id.todaypro_ll_jd).performClick();
        drag(lv, 50, 200);
        // Three requests: the first page, the load-more and the toggle's reload.
        waitFor("the toggle's page", 5000, () -> requests(".*getEarningsList_new.do") == 3);
        // The pause lets late responses arrive on their threads, and idling the main looper then
        // runs whatever they posted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // Twenty rows means only the toggle's page is listed; had the late load-more page been
        // appended, there would be 40.
        assertEquals(20, lv.getAdapter().getCount());
        // The footer's loading state has ended.
        assertFalse(pull.isLoading());
    }

    /** An Alipay command whose popup already showed today: the coupon home shows its floating icon instead. */
    @Test
    public void alipayCommandShownTodayLeavesItsIcon() throws Exception {
        long now = System.currentTimeMillis();
        // The stored stamp and the served serverTime are both the current time, so the command
        // counts as already shown today.
        SPUtils.getInstance().put("lastStamp", now);
        serve(old(".*getAlipayCommand.do", "'alipayCommand':'8888','serverTime':" + now));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its request starts before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SealsSelectTbFragment()).commitNow();
        waitFor("the Alipay command", 5000, () -> requests(".*getAlipayCommand.do") > 0);
        // As in the income test, the pause and looper idle let the command's response be handled
        // before the icon is checked.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_seal_zfb_red).getVisibility());
    }
}
