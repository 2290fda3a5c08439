package com.nordelin.tjhx.jobs.store;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.JDH5Activity;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.activity.ProductShareActivity;
import com.nordelin.tjhx.ui.activity.TaobaoH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupon products of the older backend, reached from pushes. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest extends StoreTesting {

    private static final String TB_PUSH = "{'linkType':'4','productType':'1','productId':'123','couponPrice':'5','discountPrice':'45',"
            + "'originalPrice':'50','standardMoney':'0','shareMoney':'2','couponTime':'2099-01-01'}";

    /** A logged-in user of the older backend opens a pushed Taobao product. */
    private ProductDetailActivityTb openPushedProduct(String... routes) throws Exception {
        String[] all = new String[routes.length + 3];
        all[0] = old("seals/v2.0/tbProduct/getTaoBaoProductDetail.do", "'productId':'123','title':'Silk scarf','shopName':'Lake Shop',"
                + "'sourceType':'1','soldCount':20,'isPast':'0','picUrl':'https://img.example/s.jpg','picUrlList':[]");
        all[1] = old("v2.0/tbProduct/getTaoBaoProductDetail.do", "'productList':[]");
        all[2] = old("seals/v2.0/member/findTaoBaoSidAndRidApi.do", "'relation_id':'55','special_id':'77'");
        System.arraycopy(routes, 0, all, 3, routes.length);
        serve(all);
        logInBoth("{'uid':7,'menus':[]}");
        Intent push = pushOpened(TB_PUSH);
        assertEquals(ProductDetailActivityTb.class.getName(), push.getComponent().getClassName());
        ProductDetailActivityTb detail = Robolectric.buildActivity(ProductDetailActivityTb.class, push).setup().get();
        waitFor("the product", 5000, () -> shows(detail, "Silk scarf") && shows(detail, "Lake Shop") && shows(detail, "立即抢券"));
        assertEquals("123", sent("seals/v2.0/tbProduct/getTaoBaoProductDetail.do").form.get("productId").get(0));
        return detail;
    }

    @Test
    public void getTheCouponOfAPushedTaobaoProduct() throws Exception {
        ProductDetailActivityTb detail = openPushedProduct(
                old("seals/v2.0/tbProduct/getTaoBaoCouponUrl.do", "'couponUrl':'https://uland.example/coupon?id=1'"));
        tap(detail.findViewById(R.id.tv_producdetail_getcoupon));
        BackendServer.RecordedRequest r = sent("seals/v2.0/tbProduct/getTaoBaoCouponUrl.do");
        assertEquals("123", r.form.get("productId").get(0));
        assertEquals("5", r.form.get("couponPrice").get(0));
        // the Taobao app is not there: the coupon opens in the app's own page
        Intent next = nextStarted(detail, 5000);
        assertEquals(TaobaoH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://uland.example/coupon?id=1", next.getStringExtra("url"));
        assertEquals("领券购买", next.getStringExtra("title"));
    }

    @Test
    public void copyTheShareTextOfAProduct() throws Exception {
        ProductDetailActivityTb detail = openPushedProduct(
                old("v2.0/tbProduct/getTaoBaoShareContent.do", "'editContent':'Silk scarf, 45 with coupon','productPics':['https://img.example/1.jpg',"
                        + "'https://img.example/2.jpg'],'productSharePicUrl':'https://img.example/poster.jpg','discountPrice':'45'"));
        tap(detail.findViewById(R.id.tv_producdetail_share));
        assertEquals("55", sent("v2.0/tbProduct/getTaoBaoShareContent.do").form.get("relation_id").get(0));
        Intent next = nextStarted(detail, 5000);
        assertEquals(ProductShareActivity.class.getName(), next.getComponent().getClassName());
        ProductShareActivity share = Robolectric.buildActivity(ProductShareActivity.class, next).setup().get();
        EditText text = share.findViewById(R.id.et_productshare);
        assertEquals("Silk scarf, 45 with coupon", text.getText().toString());
        assertTrue(shows(share, "2"));
        tap(share.findViewById(R.id.ll_copytxt));
        waitFor("the text copied", 3000, () -> toasted("已复制到剪切板"));
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Silk scarf, 45 with coupon", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // WeChat is not there: the app says so and records no share
        tap(share.findViewById(R.id.ll_wechat));
        waitFor("the message", 3000, () -> toasted("您还没有安装微信"));
        assertEquals(0, requests("seals/v1.0/member/addShareRecord.do"));
    }

    @Test
    public void pushedPromoPageOpensInTheAppsWebPage() throws Exception {
        serve();
        Intent push = pushOpened("{'linkType':'1','url':'https://promo.example/618'}");
        assertEquals(TaobaoH5Activity.class.getName(), push.getComponent().getClassName());
        assertEquals("1", push.getStringExtra("isMatching"));
        TaobaoH5Activity page = Robolectric.buildActivity(TaobaoH5Activity.class, push).setup().get();
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.wv_pingduoduo);
        assertEquals("https://promo.example/618", web.getUrl());
        // a link followed in the page (what the page's engine asks the app) stays in the page
        android.webkit.WebView engine = (android.webkit.WebView) web.getView();
        assertFalse(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, "https://promo.example/618/more"));
    }

    /** The app's bridge serves the pushed page, and does nothing for a page on another site reached from it. */
    @Test
    public void bridgeServesOnlyThePageTheScreenWasOpenedWith() throws Exception {
        serve();
        TaobaoH5Activity page = Robolectric.buildActivity(TaobaoH5Activity.class,
                pushOpened("{'linkType':'1','url':'https://promo.example/618'}")).setup().get();
        android.webkit.WebView engine = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_pingduoduo)).getView();
        String coupon = "{\"type\":\"2\",\"url\":\"https://promo.example/618/coupon\"}";
        shadowOf(engine).getWebViewClient().onPageStarted(engine, "https://promo.example/618", null);
        page.jsOpenApp(coupon);
        assertEquals("https://promo.example/618/coupon", nextStarted(page, 1000).getStringExtra("url"));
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
        shadowOf(page.getPackageManager()).installPackage(jd);
        android.webkit.WebView engine = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_pingduoduo)).getView();
        String link = "openapp.jdmobile://virtual?params=%7B%22skuId%22%3A%22100%22%7D";
        assertTrue(shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, link));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(link, next.getDataString());
    }
}
