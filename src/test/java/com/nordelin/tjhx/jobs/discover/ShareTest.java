/*
 * Tests the share sheet and the screens it leads to: copied links, the QR card, screen recording,
 * H5 posters, business cards and the micro official website picture. Most tests go through
 * shareMyWork, which logs in as uid 7, serves the home list with a work owned by uid 7 plus any
 * extra routes, opens that work full screen and opens its share sheet, leaving the sheet as the
 * current dialog. Because the work belongs to the logged-in user, the owner-only entries of the
 * sheet are shown; the detail-page test uses a work owned by someone else to check they are
 * hidden.
 */
package com.nordelin.tjhx.jobs.discover;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.view.View;
import android.widget.EditText;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.businesscard.BusinessCardBean;
import com.nordelin.tjhx.ui.activity.BusinessCardActivity;
import com.nordelin.tjhx.ui.activity.BusinessCardDetailActivity;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.PanoramaRecorderActivity;
import com.nordelin.tjhx.ui.activity.PictureShareActivity;
import com.nordelin.tjhx.ui.activity.PosterShareActivity;
import com.nordelin.tjhx.ui.activity.PostersActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a work or space, recording it, posters, business cards, picture sharing. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends DiscoverTesting {

    /** A work of mine (uid 7) on the home list. */
    private static final String MY_WORK = "{\"uid\":11,\"modelName\":\"Lakeside tea house\",\"owner\":\"Me\",\"ownerUid\":7,\"poiName\":\"West Lake\","
            + "\"link\":\"http://127.0.0.1:1/vr/11\",\"coverUrl\":\"http://127.0.0.1:1/c.jpg\",\"desc\":\"Tea by the lake\"}";

    /**
     * Returns the text of the first item of the system clipboard's primary clip.
     */
    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Opens the share sheet of my work, full screen from the home list. */
    ModelDetailActivity shareMyWork(String menus, String... moreRoutes) throws Exception {
        // The menus argument is pasted into the JSON as it stands, so it must itself be a JSON
        // array such as "[]"; the phone number is what the business card form is expected to
        // prefill.
        logIn("{\"uid\":7,\"name\":\"Me\",\"phone\":\"13800000000\",\"menus\":" + menus + "}");
        // Same layout as minePage in PeopleTest: the home list route at index 0 and the caller's
        // routes after it.
        String[] all = new String[moreRoutes.length + 1];
        all[0] = get("nordelin/open/search/recommends", page(MY_WORK));
        System.arraycopy(moreRoutes, 0, all, 1, moreRoutes.length);
        backend(routes(all));
        MainActivity main = main();
        waitFor("my work", 5000, () -> shows(main, "Lakeside tea house"));
        tap(row(decor(main), "Lakeside tea house"));
        ModelDetailActivity viewer = next(main, ModelDetailActivity.class);
        // The viewer shows the owner as "@" plus the owner name, "@Me" here, which marks the work
        // as loaded.
        waitFor("the work full screen", 5000, () -> shows(viewer, "@Me"));
        tap(viewer.findViewById(R.id.iv_share));
        return viewer;
    }

    /** The share sheet of a work's detail page copies its link (with my invite code) and makes a QR card. */
    @Test
    public void shareSheetCopiesTheLinkAndSavesTheQrCode() throws Exception {
        // The inviteCode INV9 is expected to appear in the copied link.
        logIn("{\"uid\":7,\"name\":\"Me\",\"inviteCode\":\"INV9\",\"menus\":[401]}");
        // The replace adds a coverUrl field just before the link field of the shared DETAIL, which
        // is otherwise reused unchanged.
        backend(routes(get("nordelin/open/model/42/detail", ViewWorksTest.DETAIL.replace("\"link\"", "\"coverUrl\":\"http://127.0.0.1:1/c.jpg\",\"link\""))));
        ProjectDetailActivity detail = build(ProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("modelUid", 42L));
        waitFor("the detail", 5000, () -> shows(detail, "Ed"));
        tap(detail.findViewById(R.id.btn_share));
        View sheet = dialog().getWindow().getDecorView();
        // Every one of these share entries must be visible for a work the user does not own.
        for (int id : new int[]{R.id.tv_wechat, R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_weibo,
                R.id.tv_generate_qr, R.id.tv_copy_link, R.id.tv_screen_record, R.id.tv_wechat_cur}) {
            assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        }
        // posters and business cards only for one's own works
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_generate_h5_poster).getVisibility());
        // DETAIL is owned by uid 6 and the user is uid 7, so both owner-only entries stay hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_generate_business_card).getVisibility());

        tap(sheet.findViewById(R.id.tv_copy_link));
        // The copied link combines the work's uid 42 with the user's invite code.
        assertEquals("https://www.app-site.example/spaceDetail?uid=42&code=INV9", clipboard());
        assertTrue(toasted("复制成功"));

        // The share sheet is opened afresh before asking for the QR card.
        tap(detail.findViewById(R.id.btn_share));
        tap(dialog().findViewById(R.id.tv_generate_qr));
        Dialog qr = dialog();
        // The QR card shows the work's name from DETAIL.
        assertTrue(findText(qr.getWindow().getDecorView(), "Garden studio") != null);
        tap(qr.findViewById(R.id.tv_save_individual));
        assertTrue(toasted("保存图片成功"));
    }

    /** Recording starts from the share sheet and asks Android to capture the screen. */
    @Test
    public void recordingOpensTheRecorderWhichAsksToCaptureTheScreen() throws Exception {
        // Storage permissions are granted up front, so the recorder does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ModelDetailActivity viewer = shareMyWork("[]");
        tap(dialog().findViewById(R.id.tv_screen_record));
        PanoramaRecorderActivity recorder = next(viewer, PanoramaRecorderActivity.class);
        // The recorder loads the work's own link from MY_WORK.
        assertEquals("http://127.0.0.1:1/vr/11", shadowOf((android.webkit.WebView) recorder.findViewById(R.id.web_view_panorama)).getLastLoadedUrl());

        tap(recorder.findViewById(R.id.iv_pure_mode));
        // Pure mode is refused with a notice while the VR page has not reported loading, and no
        // load is reported in this test.
        assertTrue(toasted("请等待VR加载完成"));

        tap(recorder.findViewById(R.id.rbv_record));
        Intent capture = nextStarted(recorder, 5000);
        MediaProjectionManager projection = (MediaProjectionManager) recorder.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // filterEquals compares action, data, type, component and categories but not extras, so
        // this checks the app started the system's own screen-capture request.
        assertTrue(projection.createScreenCaptureIntent().filterEquals(capture));
        // refused: nothing is recorded, the recorder stays ready
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.tv_start_record).getVisibility());
    }

    /** An H5 poster of my work is made from a poster of the categories I may use. */
    @Test
    public void h5PosterOfMyWork() throws Exception {
        // Of the two poster categories served, only id 7 is expected to be offered, and posters
        // are served only for category 7.
        ModelDetailActivity viewer = shareMyWork("[355,356]",
                get("nordelin2/poster/categories", "[{\"id\":5,\"name\":\"Talent\"},{\"id\":7,\"name\":\"Merchant\"}]"),
                get("nordelin2/posters/7", page("{\"id\":71,\"name\":\"Spring sale\",\"picUrl\":\"http://127.0.0.1:1/p.jpg\"}")),
                ok("POST", "nordelin2/poster/h5/11/code", "\"http://127.0.0.1:1/poster71.png\""));
        View sheet = dialog().getWindow().getDecorView();
        // With these menus the mini poster entry is also shown.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_generate_mini_poster).getVisibility());
        tap(sheet.findViewById(R.id.tv_generate_h5_poster));
        PostersActivity posters = next(viewer, PostersActivity.class);
        assertTrue(shows(posters, "H5海报"));
        waitFor("the category I may use", 5000, () -> shows(posters, "Merchant"));
        // The Talent category is filtered out of the list, not merely left unshown.
        assertTrue(findText(decor(posters), "Talent") == null);
        last("nordelin2/posters/7");
        // The posters list may not be inflated at first, so the check tolerates a missing view
        // until it has rows.
        waitFor("its posters", 5000, () -> posters.findViewById(R.id.recyclerview) != null
                && ((androidx.recyclerview.widget.RecyclerView) posters.findViewById(R.id.recyclerview)).getChildCount() > 0);

        tap(((androidx.recyclerview.widget.RecyclerView) posters.findViewById(R.id.recyclerview)).getChildAt(0));
        // Picking the first poster asks the server to make a code for work 11 with that poster.
        RecordedRequest made = last("nordelin2/poster/h5/11/code");
        assertEquals("model", query(made, "type"));
        assertEquals("71", query(made, "posterId"));
        // The path sent is the work's VR link.
        assertEquals("http://127.0.0.1:1/vr/11", query(made, "path"));
        Intent share = nextStarted(posters, 5000);
        assertEquals(PosterShareActivity.class.getName(), share.getComponent().getClassName());
        // The poster share screen gets the address the server returned.
        assertEquals("http://127.0.0.1:1/poster71.png", share.getStringExtra("url"));
    }

    /** A business card takes a template and my details. */
    @Test
    public void businessCardNeedsATemplateAndMyDetails() throws Exception {
        ModelDetailActivity viewer = shareMyWork("[]");
        tap(dialog().findViewById(R.id.tv_generate_business_card));
        BusinessCardActivity card = next(viewer, BusinessCardActivity.class);
        // The phone field is prefilled from the logged-in profile.
        assertEquals("13800000000", ((EditText) card.findViewById(R.id.et_phone)).getText().toString());

        tap(card.findViewById(R.id.tv_confirm));
        // Confirming without a chosen template is refused with a notice.
        assertTrue(toasted("请选择名片模板"));
        androidx.recyclerview.widget.RecyclerView templates = card.findViewById(R.id.recyclerview);
        // The second template row is picked; any row counts as a chosen template for this check.
        tap(templates.getChildAt(1));
        ((EditText) card.findViewById(R.id.et_address)).setText("1 Lake Rd");
        tap(card.findViewById(R.id.tv_confirm));
        Intent made = nextStarted(card, 5000);
        assertEquals(BusinessCardDetailActivity.class.getName(), made.getComponent().getClassName());
        BusinessCardBean bean = made.getParcelableExtra("bean");
        assertEquals("Me", bean.getName());
        // The address comes back with a fixed label prefix added before the typed text.
        assertEquals("地址:1 Lake Rd", bean.getAddress());
    }

    /** My space's micro official website is shared as a QR picture whose link can be copied. */
    @Test
    public void microOfficialWebsiteIsSharedAsAPicture() throws Exception {
        // The menus array is passed through unchanged as part of the profile.
        String me = "{\"uid\":7,\"name\":\"Me\",\"menus\":[434]}";
        logInFully(me);
        // The three routes mirror minePage in PeopleTest, with an avatar URL added to the
        // overview.
        backend(routes(get("nordelin/c/my/overview", "{\"uid\":7,\"name\":\"My Space\",\"avatarUrl\":\"http://127.0.0.1:1/a.jpg\"}"),
                get("nordelin/c/profile", me), get("nordelin/open/token", "{\"token\":\"t\"}")));
        MainActivity main = main();
        tap(main.findViewById(R.id.tv_main_panorama_mine));
        waitFor("my overview", 5000, () -> shows(main, "My Space"));
        tap(main.findViewById(R.id.btn_share));
        tap(dialog().findViewById(R.id.tv_generate_micro_official_website));
        PictureShareActivity picture = next(main, PictureShareActivity.class);
        assertEquals(View.VISIBLE, picture.findViewById(R.id.tv_copy_link).getVisibility());
        tap(picture.findViewById(R.id.tv_copy_link));
        // The copied link carries the logged-in uid 7.
        assertEquals("https://www.vr-share.example/space/new?uid=7", clipboard());
        // Copying the link also finishes the picture screen.
        assertTrue(toasted("复制成功") && picture.isFinishing());
    }
}
