/*
 * Drives the quota library, quotations, contracts, the designer's own quote and the decoration
 * market under Robolectric, plus the chat entry into a designer's quotation. Each test scripts the
 * backend's replies as a JSON array of method, path and body, then logs in. It enters from the
 * Space screen and walks on with follow and returnTo, checking the text shown and the recorded
 * requests. Ids chain through the replies: a main quote, quotation, template, customer or contract
 * id the backend returns must reappear in a later request path, query or form field. The shared
 * constants hold replies used by more than one test.
 */
package com.nordelin.tjhx.jobs.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.ContractDetailActivity;
import com.nordelin.tjhx.ui.activity.ContractPaymentHistoryActivity;
import com.nordelin.tjhx.ui.activity.DecorationMarketActivity;
import com.nordelin.tjhx.ui.activity.MakeContractActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.PickContractTemplateActivity;
import com.nordelin.tjhx.ui.activity.QuotationActivity;
import com.nordelin.tjhx.ui.activity.QuotationEditActivity;
import com.nordelin.tjhx.ui.activity.QuotationListActivity;
import com.nordelin.tjhx.ui.activity.QuotationMgtActivity;
import com.nordelin.tjhx.ui.activity.QuotationMgtDesignActivity;
import com.nordelin.tjhx.ui.activity.QuotesPickerActivity;
import com.nordelin.tjhx.ui.activity.ReceivedContractsActivity;
import com.nordelin.tjhx.ui.activity.SentContractsActivity;
import com.nordelin.tjhx.ui.activity.SignatureActivity;
import com.tencent.qcloud.tuikit.tuichat.util.NordelinImUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The quota library, quotations, contracts and the decoration market. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest extends BusinessTesting {

    /**
     * One main quote, id 21, holding one sub quote, id 211, priced 30 per ㎡; both the library
     * screen and the quote picker read it.
     */
    private static final String MAIN_QUOTES = "{\"method\":\"GET\",\"path\":\"nordelin/c/mainQuotes\",\"body\":{\"code\":0,"
            + "\"data\":[{\"id\":21,\"name\":\"Walls\",\"subQuotes\":[{\"id\":211,\"name\":\"Paint\",\"unitPrice\":\"30\",\"unit\":\"㎡\"}]}]}}";

    /**
     * One quotation, id 51, named Flat 3B; its id is what the contract image request must carry.
     */
    private static final String QUOTATIONS = "{\"method\":\"GET\",\"path\":\"nordelin/c/quoteManagementList\",\"body\":{\"code\":0,"
            + "\"data\":{\"isLastPage\":true,\"list\":[{\"id\":51,\"name\":\"Flat 3B\",\"totalAmount\":\"3000\"}]}}}";

    /**
     * One contract, id 81, not yet signed, that can be paid and rejected; its totalUnTradeFee 2000
     * reappears in the payment history header, and the sent-contract test swaps its state to
     * signed.
     */
    private static final String CONTRACT = "{\"signingId\":81,\"quoteManagementName\":\"Flat 3B\",\"customerName\":\"Bo Tea Shop\","
            + "\"state\":\"not_signed\",\"stateDesc\":\"Waiting to sign\",\"signedUrl\":\"http://127.0.0.1:9/c.png\","
            + "\"totalTradeFee\":\"1000\",\"totalUnTradeFee\":\"2000\",\"canPay\":true,\"canReject\":true}";

    /**
     * Adding a sub quote under an existing main quote posts to that main quote's path, and the
     * list then shows the reply.
     */
    @Test
    public void quotaLibraryAddsSubQuote() throws Exception {
        backend("[" + MAIN_QUOTES + ",{\"method\":\"POST\",\"path\":\"nordelin/c/mainQuote/21/subQuote\",\"body\":{\"code\":0,"
                + "\"data\":{\"id\":212,\"name\":\"Tiling\",\"unitPrice\":\"85\",\"unit\":\"㎡\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[443]}");
        QuotationMgtActivity mgt = fromSpace(R.id.ll_quotation_mgt, QuotationMgtActivity.class);
        waitFor("the quota library", 5000, () -> shows(mgt, "Paint"));
        assertTrue(shows(mgt, "Walls"));

        // The first sub-quote item opens the edit dialog; the POST path below names main quote 21,
        // so the new sub quote goes under the selected main quote.
        tap(((RecyclerView) mgt.findViewById(R.id.rv_subs)).getChildAt(0));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_name)).setText("Tiling");
        ((TextView) edit.findViewById(R.id.et_price)).setText("85");
        // Picks the square-metre unit, which is sent as ㎡.
        tap(edit.findViewById(R.id.tv_unit_sqm));
        tap(edit.findViewById(R.id.tv_confirm));
        BackendServer.RecordedRequest sent = last("nordelin/c/mainQuote/21/subQuote");
        assertEquals("Tiling", form(sent, "name"));
        // The price "85" is sent as "85.0", so it is parsed as a number.
        assertEquals("85.0", form(sent, "unitPrice"));
        assertEquals("㎡", form(sent, "unit"));
        waitFor("the new sub quote", 5000, () -> shows(mgt, "Tiling"));
    }

    /**
     * An empty library: the first main quote is created from the main list's item, and the sub
     * quote then goes under the id the backend gave it.
     */
    @Test
    public void emptyQuotaLibraryGetsAMainQuoteThenASubQuote() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/mainQuotes\",\"body\":{\"code\":0,\"data\":[]}},"
                + "{\"method\":\"POST\",\"path\":\"nordelin/c/mainQuote\",\"body\":{\"code\":0,\"data\":{\"id\":22,\"name\":\"Floors\"}}},"
                + "{\"method\":\"POST\",\"path\":\"nordelin/c/mainQuote/22/subQuote\",\"body\":{\"code\":0,"
                + "\"data\":{\"id\":221,\"name\":\"Tiling\",\"unitPrice\":\"85\",\"unit\":\"㎡\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[443]}");
        QuotationMgtActivity mgt = fromSpace(R.id.ll_quotation_mgt, QuotationMgtActivity.class);
        // With nothing to show, the test waits on the request count instead of on text.
        waitFor("the empty library", 5000, () -> requests("nordelin/c/mainQuotes") == 1);

        // Even when the library is empty, the main list has a first item; it opens a dialog whose
        // ll_add leads on to the name dialog.
        tap(((RecyclerView) mgt.findViewById(R.id.rv_mains)).getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_add));
        // The name dialog becomes the latest dialog, so it is fetched only after the ll_add tap.
        Dialog main = ShadowDialog.getLatestDialog();
        ((TextView) main.findViewById(R.id.et_text)).setText("Floors");
        tap(main.findViewById(R.id.tv_confirm));
        waitFor("the new main quote", 5000, () -> shows(mgt, "Floors"));

        tap(((RecyclerView) mgt.findViewById(R.id.rv_subs)).getChildAt(0));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_name)).setText("Tiling");
        ((TextView) edit.findViewById(R.id.et_price)).setText("85");
        tap(edit.findViewById(R.id.tv_unit_sqm));
        tap(edit.findViewById(R.id.tv_confirm));
        // The path carries 22, the id from the main quote's POST reply.
        assertEquals("Tiling", form(last("nordelin/c/mainQuote/22/subQuote"), "name"));
        waitFor("the new sub quote", 5000, () -> shows(mgt, "Tiling"));
    }

    /**
     * A quotation is written from library items: picker, then editor, then save under a name.
     */
    @Test
    public void writeQuotationFromLibrary() throws Exception {
        backend("[" + QUOTATIONS + "," + MAIN_QUOTES + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[462]}");
        QuotationListActivity list = fromSpace(R.id.ll_quotation_list, QuotationListActivity.class);
        waitFor("my quotation", 5000, () -> shows(list, "Flat 3B"));

        tap(list.findViewById(R.id.tv_add));
        QuotesPickerActivity picker = follow(list, QuotesPickerActivity.class);
        waitFor("the library", 5000, () -> shows(picker, "Paint"));
        // Tapping the row picks the Paint sub quote.
        tap(row(picker, "Paint"));
        tap(picker.findViewById(R.id.tv_confirm));
        waitFor("the picker to close", 5000, picker::isFinishing);
        // returnTo delivers the picker's result; the list then starts the editor, which follow
        // picks up.
        returnTo(list, picker);

        QuotationEditActivity edit = follow(list, QuotationEditActivity.class);
        waitFor("the picked group", 5000, () -> shows(edit, "Walls"));
        // The Walls group must be opened before its Paint item shows.
        tap(findText(edit.getWindow().getDecorView(), "Walls"));
        waitFor("the picked item", 3000, () -> shows(edit, "Paint"));
        tap(edit.findViewById(R.id.tv_save));
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.et_text)).setText("Flat 5A");
        tap(name.findViewById(R.id.tv_confirm));
        BackendServer.RecordedRequest sent = last("POST", "nordelin/c/quoteManagement");
        // The body is JSON, so the name and the picked item are matched as key-value text; on
        // failure the message is the whole body.
        assertTrue(sent.body, sent.body.contains("\"name\":\"Flat 5A\""));
        assertTrue(sent.body, sent.body.contains("\"subQuoteName\":\"Paint\""));
        waitFor("the editor to close", 5000, edit::isFinishing);
        returnTo(list, edit);
        waitFor("the list to reload", 5000, () -> requests("nordelin/c/quoteManagementList") == 2);
    }

    /**
     * A quotation becomes a contract: pick a template, build the contract image, pick a customer
     * and send.
     */
    @Test
    public void quotationBecomesContract() throws Exception {
        backend("[" + QUOTATIONS + ",{\"method\":\"GET\",\"path\":\"nordelin/open/contractTemplates\",\"body\":{\"code\":0,"
                + "\"data\":[{\"templateId\":5,\"templateName\":\"Home decoration\"}]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/contractCompoundedImage\",\"body\":{\"code\":0,"
                + "\"data\":{\"url\":\"http://127.0.0.1:9/contract.png\"}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/productionContract/customers\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":true,\"list\":[{\"targetUid\":501,\"targetName\":\"Bo Tea Shop\",\"targetPhone\":\"13800000001\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[462]}");
        QuotationListActivity list = fromSpace(R.id.ll_quotation_list, QuotationListActivity.class);
        waitFor("my quotation", 5000, () -> shows(list, "Flat 3B"));

        tapIn(list, "Flat 3B", R.id.ll_make_contract);
        PickContractTemplateActivity templates = follow(list, PickContractTemplateActivity.class);
        waitFor("a template", 5000, () -> shows(templates, "Home decoration"));
        tapIn(templates, "Home decoration", R.id.tv_select);
        // The template's result goes back to the list, which then starts the contract screen.
        returnTo(list, templates);

        MakeContractActivity make = follow(list, MakeContractActivity.class);
        BackendServer.RecordedRequest image = last("nordelin/c/contractCompoundedImage");
        // The image request pairs quotation 51 with template 5.
        assertEquals("51", query(image, "quoteManagementId"));
        assertEquals("5", query(image, "templateId"));
        waitFor("my customers", 5000, () -> shows(make, "Bo Tea Shop"));
        // Picks the only customer, uid 501, which the send must carry.
        tap(row(make, "Bo Tea Shop"));
        tap(make.findViewById(R.id.tv_send));
        BackendServer.RecordedRequest sent = last("POST", "nordelin/c/productionContract");
        assertEquals("501", query(sent, "customerUid"));
        // The signedUrl sent is the url from the image reply.
        assertEquals("http://127.0.0.1:9/contract.png", query(sent, "signedUrl"));
        waitFor("the screen to close", 5000, make::isFinishing);
    }

    /**
     * A sent contract opens its detail and its payment history.
     */
    @Test
    public void sentContractsAndPayments() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/productionContract/sendList\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":true,\"list\":[" + CONTRACT.replace("not_signed", "signed") + "]}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/productionContract/81/paymentRecordList\",\"body\":{\"code\":0,"
                + "\"data\":[{\"tradeTime\":\"2024-05-02\",\"tradeFeeDesc\":\"1000.00元\",\"tradeMessage\":\"deposit\"}]}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[465]}");
        SentContractsActivity sent = fromSpace(R.id.ll_sent_contracts, SentContractsActivity.class);
        waitFor("my sent contract", 5000, () -> shows(sent, "Bo Tea Shop"));

        tap(row(sent, "Bo Tea Shop"));
        ContractDetailActivity detail = follow(sent, ContractDetailActivity.class);
        // The title is the quotation name with a suffix.
        assertTrue(shows(detail, "Flat 3B合同"));
        // The sender only views the contract, so the sign button is not shown.
        assertFalse("the sender cannot sign", detail.findViewById(R.id.tv_sign).isShown());

        // The list screen is still live after the detail opened, so its row is tapped again.
        tapIn(sent, "Bo Tea Shop", R.id.ll_payment_history);
        ContractPaymentHistoryActivity history = follow(sent, ContractPaymentHistoryActivity.class);
        // The 2000 is totalUnTradeFee from the list row; the payment reply holds no such value,
        // and it is shown at once.
        assertTrue(shows(history, "待付款：2000元"));
        waitFor("the payment", 5000, () -> shows(history, "deposit"));
    }

    /**
     * A received contract is signed and committed, then payment stops at the missing WeChat
     * client, then the contract is rejected.
     */
    @Test
    public void receivedContractPayThenReject() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/productionContract/recvList\",\"body\":{\"code\":0,"
                + "\"data\":{\"isLastPage\":true,\"list\":[" + CONTRACT + "]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[466]}");
        ReceivedContractsActivity received = fromSpace(R.id.ll_received_contracts, ReceivedContractsActivity.class);
        waitFor("the contract I got", 5000, () -> shows(received, "Bo Tea Shop"));

        tap(row(received, "Bo Tea Shop"));
        ContractDetailActivity detail = follow(received, ContractDetailActivity.class);
        // Commit stays disabled until a signature exists.
        assertFalse("nothing to commit before signing", detail.findViewById(R.id.tv_commit).isEnabled());
        tap(detail.findViewById(R.id.tv_sign));
        SignatureActivity sign = follow(detail, SignatureActivity.class);
        View pad = sign.findViewById(R.id.signature_pad);
        // Three touch events sharing one down time draw a single stroke across the pad, so there
        // is a signature to confirm.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 160, 80, 0));
        tap(sign.findViewById(R.id.tv_confirm));
        // The signature's result goes back to the detail screen; tap then asserts commit is
        // enabled.
        returnTo(detail, sign);
        tap(detail.findViewById(R.id.tv_commit));
        // The longer timeout covers both the sign request and the screen closing.
        waitFor("the signed contract committed", 10000, () -> requests("nordelin/c/productionContract/81/sign") == 1 && detail.isFinishing());
        // Exactly one PUT to a path ending in c.png, the file name in the contract's signedUrl,
        // must be recorded.
        assertEquals(1, backend.getRequests().stream().filter(r -> r.method.equals("PUT") && r.path.endsWith("c.png")).count());

        // paying goes through WeChat, which is not installed
        tapIn(received, "Bo Tea Shop", R.id.ll_pay);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.et_pay_money)).setText("500");
        tap(pay.findViewById(R.id.tv_pay));
        assertEquals("请先安装微信客户端", toast());
        // No pay request reaches the backend.
        assertEquals(0, requests("nordelin/c/productionContract/81/appPayNow"));
        tap(pay.findViewById(R.id.tv_cancel));

        tapIn(received, "Bo Tea Shop", R.id.ll_reject);
        // confirm taps the confirm button of the dialog the reject tap opened.
        confirm();
        waitFor("the rejection", 5000, () -> "拒收成功".equals(toast()));
        assertEquals(1, requests("nordelin/c/productionContract/81/reject"));
        // A successful rejection reloads the received list, the second request to it.
        waitFor("the list to reload", 5000, () -> requests("nordelin/c/productionContract/recvList") == 2);
    }

    /**
     * The designer's own quote: change the charge, search for and add a city, then save the whole
     * quote.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's screen: the found city and the buttons fit
    public void designerQuote() throws Exception {
        // The existing quote, id 9, with charge 80, a region with adcode 420100, and one range and
        // one style; the saved body must keep the range and the style.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/designQuote\",\"body\":{\"code\":0,\"data\":{\"id\":9,\"charge\":\"80\","
                + "\"serveRegions\":[{\"adcode\":\"420100\",\"adName\":\"Wuhan\"}],\"serveRanges\":[{\"name\":\"全案设计\"}],"
                + "\"serveStyles\":[{\"name\":\"Quiet oak\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[459]}");
        QuotationMgtDesignActivity design = fromSpace(R.id.ll_design_quotation_mgt, QuotationMgtDesignActivity.class);
        waitFor("my quote", 5000, () -> shows(design, "Wuhan"));
        type(design, R.id.et_price, "120");
        tap(design.findViewById(R.id.tv_serve_regions));
        Dialog regions = ShadowDialog.getLatestDialog();
        // The region dialog first lists provinces; waiting on a known one shows the list has
        // loaded.
        waitFor("the provinces", 5000, () -> findText(regions.getWindow().getDecorView(), "北京市") != null);
        ((TextView) regions.findViewById(R.id.et_search)).setText("wuhan");
        // That province leaving the list shows the search has been applied.
        waitFor("the city found", 5000, () -> findText(regions.getWindow().getDecorView(), "北京市") == null);
        View wuhan = findText(regions.getWindow().getDecorView(), "武汉市");
        while (!(wuhan.getParent() instanceof RecyclerView)) wuhan = (View) wuhan.getParent();
        tap(wuhan);
        tap(regions.findViewById(R.id.tv_confirm));
        assertTrue(shows(design, "武汉市"));
        tap(design.findViewById(R.id.tv_save));
        // The save is a PUT to the quote's own id, 9.
        BackendServer.RecordedRequest sent = last("PUT", "nordelin/c/designQuote/9/edit");
        // The new charge 120 replaces 80 and is sent as a string.
        assertTrue(sent.body, sent.body.contains("\"charge\":\"120\""));
        assertTrue(sent.body, sent.body.contains("420100"));
        assertTrue(sent.body, sent.body.contains("全案设计"));
        assertTrue(sent.body, sent.body.contains("Quiet oak"));
        waitFor("the screen to close", 5000, design::isFinishing);
    }

    /**
     * A market quote's avatar opens the owning designer's page.
     */
    @Test
    public void decorationMarketToDesigner() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/open/c/marketQuotes\",\"body\":{\"code\":0,\"data\":[{\"name\":\"Walls\","
                + "\"subQuotes\":[{\"name\":\"Paint\",\"unitPrice\":\"28\",\"unit\":\"㎡\",\"ownerUid\":88,\"ownerName\":\"Dee Design\"}]}]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/open/c/88/overview\",\"body\":{\"code\":0,\"data\":{\"uid\":88,\"name\":\"Dee Design\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[458]}");
        DecorationMarketActivity market = fromSpace(R.id.ll_decoration_market, DecorationMarketActivity.class);
        // unitPrice 28 and unit ㎡ appear joined as 28元/㎡, the text the row is then found by.
        waitFor("a market quote", 5000, () -> shows(market, "28元/㎡"));

        tapIn(market, "28元/㎡", R.id.iv_avatar);
        Activity home = follow(market, PersonalHomepageActivity.class);
        // The uid handed on is ownerUid 88 from the quote, read as a long.
        assertEquals(88, home.getIntent().getLongExtra("userUid", 0));
        waitFor("the designer's page", 5000, () -> requests("nordelin/open/c/88/overview") == 1);
    }

    /**
     * The chat's quotation card opens the designer's quotation screen.
     */
    @Test
    public void quotationCardFromChat() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/open/c/88/mainQuotes\",\"body\":{\"code\":0,\"data\":[{\"id\":21,\"name\":\"Walls\","
                + "\"subQuotes\":[{\"name\":\"Paint\",\"unitPrice\":\"28\",\"unit\":\"㎡\"}]}]}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        // Any Activity can start the card, so a bare one is built.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        NordelinImUtil.startQuotationActivity(chat, 88, "Dee Design");
        Intent card = nextStarted(chat, 1000);
        // Resolving through the package manager checks that the manifest declares a screen for the
        // card's intent, not just that an intent was started.
        ResolveInfo handler = chat.getPackageManager().resolveActivity(card, 0);
        assertNotNull("no screen takes the quotation card", handler);
        assertEquals(QuotationActivity.class.getName(), handler.activityInfo.name);

        QuotationActivity quote = Robolectric.buildActivity(QuotationActivity.class,
                new Intent(card).setClassName(chat, handler.activityInfo.name)).setup().get();
        // The title joins the designer name passed to startQuotationActivity with a suffix.
        assertTrue(shows(quote, "Dee Design的报价"));
        // The quotes come from the path with uid 88.
        waitFor("the designer's quotes", 5000, () -> shows(quote, "28元/㎡"));
    }
}
