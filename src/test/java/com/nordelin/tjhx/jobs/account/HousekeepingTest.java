/*
 * Drives the mine tab of a logged-in MainActivity and the screens it launches, under Robolectric,
 * against a scripted backend whose JSON routes each test passes in. Each test starts from mineTab,
 * which logs in, opens the tab and waits for the user's name. The test then taps a view, reads the
 * Intent the activity started, builds the target activity from that Intent by hand, and checks
 * what it shows, sends or returns. Results travel back by feeding an Intent to receiveResult,
 * because no real activity stack runs. Login state lives in static fields of SealsApplication and
 * is reset after every test.
 */
package com.nordelin.tjhx.jobs.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.support.AppTesting;
import com.nordelin.tjhx.ui.activity.AboutNordelinActivity;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.BusinessCooperationActivity;
import com.nordelin.tjhx.ui.activity.ContactUsActivity;
import com.nordelin.tjhx.ui.activity.GetPhotoActivity;
import com.nordelin.tjhx.ui.activity.InvitationFriendActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressCusActivity;
import com.nordelin.tjhx.view.X5WebView;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

import static com.nordelin.tjhx.jobs.account.AccountTest.LOGIN_ROUTES;
import static com.nordelin.tjhx.jobs.account.AccountTest.linkedBackend;
import static com.nordelin.tjhx.jobs.account.AccountTest.openClickGuards;
import static com.nordelin.tjhx.jobs.account.AccountTest.sealsLogIn;
import static com.nordelin.tjhx.jobs.account.AccountTest.tap;
import static com.nordelin.tjhx.jobs.account.AccountTest.toasted;
import static com.nordelin.tjhx.jobs.account.AccountTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App housekeeping, from the mine tab and its side drawer. */
@RunWith(RobolectricTestRunner.class)
public class HousekeepingTest extends AppTesting {

    @Before
    public void openGuards() throws Exception {
        openClickGuards();
    }

    /**
     * isLogin and TOKEN are static fields, so without this reset a login made by one test would
     * carry into the next test run in the same process.
     */
    @After
    public void forgetOldLogin() {
        SealsApplication.isLogin = false;
        SealsApplication.TOKEN = "";
    }

    @Test
    public void userAgreementOpensInTheWebPage() throws Exception {
        MainActivity main = mineTab("");
        tap(main.findViewById(R.id.tv_user_agreement));
        Intent next = nextStarted(main, 3000);
        // The agreement activity is built from the very Intent the tap produced, so its url extra
        // is what reaches the web view.
        AgreeServiceActivity page = Robolectric.buildActivity(AgreeServiceActivity.class, next).setup().get();
        X5WebView web = page.findViewById(R.id.wv_agreeservice);
        assertEquals(next.getStringExtra("url"), web.getUrl());
        assertTrue(web.getUrl().endsWith("/h5/serviceAgreement.do"));
    }

    @Test
    public void aboutContactAndCooperationPagesOpenFromTheDrawer() throws Exception {
        MainActivity main = mineTab("");
        // The about, contact and cooperation entries sit in the side drawer, which btn_menu opens
        // first.
        tap(main.findViewById(R.id.btn_menu));
        tap(main.findViewById(R.id.tv_about));
        AboutNordelinActivity about = Robolectric.buildActivity(AboutNordelinActivity.class, nextStarted(main, 3000)).setup().get();
        assertTrue(shows(about, "v 1.0"));

        // main stays usable after the about page is built, because building a separate activity
        // controller does not pause it, so its drawer entries can be tapped again.
        tap(main.findViewById(R.id.tv_contact_service));
        assertEquals(ContactUsActivity.class.getName(), nextStarted(main, 3000).getComponent().getClassName());
        tap(main.findViewById(R.id.tv_business_cooperation));
        Intent cooperation = nextStarted(main, 3000);
        BusinessCooperationActivity page = Robolectric.buildActivity(BusinessCooperationActivity.class, cooperation).setup().get();
        // The back button finishes the cooperation page rather than starting another screen.
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void inviteFriendsShowsTheInviteCardAndCopiesTheInvitation() throws Exception {
        // The extra route is written as a pattern: .* accepts any prefix, and the escaped dot
        // matches a literal dot before do. Its command field is the text that is later copied to
        // the clipboard.
        MainActivity main = mineTab(",{\"method\":\"POST\",\"path\":\".*member/getInvitationFriend\\\\.do\",\"body\":{\"retFlag\":\"1\","
                + "\"command\":\"Join me with code INV7\",\"uploadUrl\":\"SERVER/img/dl\","
                + "\"memberBackgroundPictureList\":[{\"backgroundPicture\":\"SERVER/img/bg.png\"}]}}");
        tap(main.findViewById(R.id.tv_share_app));
        InvitationFriendActivity invite = Robolectric.buildActivity(InvitationFriendActivity.class, nextStarted(main, 3000)).setup().get();
        // The card fills in asynchronously, so the test polls for the invite code instead of
        // asserting at once.
        waitFor("the invite card with the user's code", 5000, () -> shows(invite, "INV7"));
        invite.findViewById(R.id.tv_invitation_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the server's command string unchanged.
        assertEquals("Join me with code INV7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clearCacheConfirmsAndRateAppOpensTheMarket() throws Exception {
        MainActivity main = mineTab("");
        tap(main.findViewById(R.id.tv_clear_cache));
        Dialog confirm = waitForDialog(R.id.tv_set_clear_sure_dialog);
        // Only the prefix is checked, the clear-cache wording and an opening parenthesis, so
        // whatever follows the parenthesis may vary.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_set_clear_sure_dialog)).getText().toString().startsWith("确定清除("));
        confirm.findViewById(R.id.tv_set_clear_sure_dialog).performClick();
        waitFor("the cache cleared message", 5000, () -> toasted("缓存清除成功"));

        tap(main.findViewById(R.id.tv_encourage));
        Intent market = nextStarted(main, 3000);
        assertEquals(Uri.parse("market://details?id=com.nordelin.tjhx"), market.getData());
    }

    @Test
    public void coverPhotoIsPickedCroppedAndUploaded() throws Exception {
        // The upload route answers code 0 with the new cover URL.
        MainActivity main = mineTab(",{\"method\":\"POST\",\"path\":\"nordelin/c/workspace/pic/file\",\"body\":{\"code\":0,"
                + "\"data\":{\"workspaceCoverUrl\":\"SERVER/img/cover.jpg\"}}}");
        tap(main.findViewById(R.id.iv_workspace_cover));
        Dialog sheet = waitForDialog(R.id.ll_container);
        // The sheet's album entry is found by its text, which reads choose from the album.
        findText(sheet.getWindow().getDecorView(), "从相册中选择").performClick();
        Intent toPhoto = nextStarted(main, 3000);

        // Storage permission is granted before GetPhotoActivity is built, since its setup goes
        // straight on to start the album pick checked just below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GetPhotoActivity photo = Robolectric.buildActivity(GetPhotoActivity.class, toPhoto).setup().get();
        Intent pick = nextStarted(photo, 3000);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The picked file holds 3 bytes, so it can be told apart from the 4-byte cropped file that
        // the upload must carry.
        File picked = File.createTempFile("album", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // the crop screen writes its output where it was told to
        Intent crop = nextStarted(photo, 3000);
        // The output location comes from the crop Intent's EXTRA_OUTPUT_URI. No crop screen runs,
        // so the test creates the parent directories and writes the 4 bytes there itself.
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File cropped = new File(output.getPath());
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), new byte[]{4, 5, 6, 7});
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertTrue(photo.isFinishing());
        assertEquals(GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE, shadowOf(photo).getResultCode());
        assertEquals(cropped.getPath(), shadowOf(photo).getResultIntent().getStringExtra("cropPath"));

        // The photo screen's result is relayed to main by hand, as if the stack had returned to
        // it, and this is what starts the cover upload.
        shadowOf(main).receiveResult(toPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitFor("the cover uploaded message", 5000, () -> toasted("上传封面成功"));
        BackendServer.RecordedRequest upload = backend.getRequests().stream()
                .filter(r -> r.path.equals("nordelin/c/workspace/pic/file")).findFirst().get();
        // The file part must be the cropped file at 4 bytes; the 3-byte album file here would mean
        // the crop step had been skipped.
        assertEquals(List.of("<file " + cropped.getName() + ", 4 bytes>"), upload.form.get("file"));
    }

    @Test
    public void pickedPlaceIsRenamedAndHandedBackWithItsAddress() throws Exception {
        // No routes are set up, because the edit screen is built straight from an Intent and is
        // not reached from the mine tab.
        backend("[]");
        // as the address list passes a tapped place on (the list itself asks the map provider's servers)
        PoiItem place = new PoiItem("B0001", new LatLonPoint(23.1482, 113.3438), "Tea house", "12 Lake Road");
        place.setCityName("Guangzhou");
        place.setAdName("Tianhe");
        ProjectEditAddressCusActivity edit = Robolectric.buildActivity(ProjectEditAddressCusActivity.class,
                new Intent().putExtra("poiItem", place)).setup().get();
        EditText name = edit.findViewById(R.id.et_poi);
        assertEquals("Tea house", name.getText().toString());
        // The address field joins the city name, the area name and the place's snippet with no
        // separator: Guangzhou + Tianhe + 12 Lake Road.
        assertEquals("GuangzhouTianhe12 Lake Road", ((EditText) edit.findViewById(R.id.et_address)).getText().toString());
        name.setText("Lakeside tea house");
        edit.findViewById(R.id.tv_finish).performClick();

        assertTrue(edit.isFinishing());
        assertEquals(ProjectEditAddressCusActivity.ADDRESS_CUSTOM_EDIT_RESULT_CODE, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        // Only the name was edited. The prefilled address comes back as it was, and the original
        // PoiItem, checked by its id B0001, travels back alongside it.
        assertEquals("Lakeside tea house", result.getStringExtra("poiName"));
        assertEquals("GuangzhouTianhe12 Lake Road", result.getStringExtra("address"));
        assertEquals("B0001", ((PoiItem) result.getParcelableExtra("poiItem")).getPoiId());
    }

    /** Logged in, the mine tab shown with the user's overview. */
    private MainActivity mineTab(String moreRoutes) throws Exception {
        // moreRoutes is spliced into the JSON array after the overview route, so it must be empty
        // or begin with a comma, as every caller's string does.
        backend = linkedBackend("[" + LOGIN_ROUTES + ",{\"method\":\"GET\",\"path\":\"nordelin/c/my/overview\",\"body\":{\"code\":0,"
                + "\"data\":{\"uid\":7,\"name\":\"Ann\",\"inviteCode\":\"INV7\"}}}" + moreRoutes + "]");
        // Both logins run before MainActivity is built, so the activity sees a logged-in user from
        // its first setup.
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        sealsLogIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_panorama_mine).performClick();
        // The name Ann comes from the overview route, so seeing it shows that this request has
        // completed.
        waitFor("the user's name on the mine tab", 5000, () -> shows(main, "Ann"));
        return main;
    }
}
