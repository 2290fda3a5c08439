/*
 * Drives the work-creation screens of the app against the test backend: the plus screen reached
 * from the main screen, the cover-work form and the VR-project form. Each test first gives
 * backend(...) the replies to serve, logs a user in, walks the screens with taps and typed text,
 * and then checks what the app did: recorded requests, started intents, toasts, result codes and
 * the local project database. The location set before every test supplies the city and area code
 * that the forms show and send, so tests wait for the address field before submitting. The refusal
 * cases assert that no request was recorded and nothing was stored.
 */
package com.nordelin.tjhx.jobs.create;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.ui.activity.CreateCoverWorkActivity;
import com.nordelin.tjhx.ui.activity.CreateVRWorkActivity;
import com.nordelin.tjhx.ui.activity.GetPhotoActivity;
import com.nordelin.tjhx.ui.activity.PlusActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs each test on a simulated Android, and the inherited before/after steps clear
 * the app-wide confirm dialog and location fix around each one.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateWorksTest extends CreateTesting {

    /**
     * The server's answer to a new project: uid 500 plus two storage URLs. The origin URL has no
     * trailing slash, while the other already ends in one;
     * vrProjectIsCreatedStoredLocallyAndOpened expects both to be stored ending in a slash.
     */
    private static final String CREATE_PROJECT = "{\"method\":\"POST\",\"path\":\"nordelin/modelvo\",\"body\":{\"code\":0,"
            + "\"data\":{\"uid\":500,\"panoramaOriginOssUrl\":\"https://vr-origin.oss.test/p500\",\"panoramaOssUrl\":\"https://vr.oss.test/p500/\"}}}";

    /** Main ▸ + with the "create works" menu, as a user with menus 157 and 72 sees it. */
    private PlusActivity plus() {
        // Menu 157 is what makes the plus button show; plusNeedsTheMenuAndALogin expects the
        // button to be GONE for a user with menu 72 alone.
        logIn("{\"uid\":7,\"name\":\"Ann\",\"phone\":\"13800000007\",\"menus\":[157,72]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.btn_main_panorama_plus));
        // Tapping plus must start PlusActivity within follow's 3-second wait, or the test fails
        // here.
        return follow(main, PlusActivity.class);
    }

    @Test
    public void plusOffersTheCreateTabAllowedByTheMenus() throws Exception {
        // An empty route list: this test expects no server reply to be needed just to open the
        // plus screen.
        backend("[]");
        PlusActivity plus = plus();
        // Only the create tab is expected; the on-site shooting and market tabs stay hidden for
        // this user.
        assertTrue(shows(plus, "创建作品"));
        assertFalse(shows(plus, "上门拍摄"));
        assertFalse(shows(plus, "从市场购买"));

        tap(plus.findViewById(R.id.ll_upload_works));
        Intent next = nextStarted(plus, 3000);
        assertEquals(CreateVRWorkActivity.class.getName(), next.getComponent().getClassName());
        // Uploading works opens the same VR form as camera shooting, but with the DEEP_SIMPLIFIED
        // type in the "type" extra.
        assertEquals(ProjectType.PROJECT_TYPE_DEEP_SIMPLIFIED, next.getSerializableExtra("type"));
    }

    @Test
    public void plusNeedsTheMenuAndALogin() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[72]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A logged-in user without menu 157 never sees the plus button.
        assertEquals(View.GONE, main.findViewById(R.id.btn_main_panorama_plus).getVisibility());

        NordelinLoginManager.getInstance().clear();
        // Both the login manager and the static token are cleared; with the user gone, a tap on
        // plus leads to the login screen instead of PlusActivity.
        SealsApplication.NORDELIN_TOKEN = "";
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(guest.findViewById(R.id.btn_main_panorama_plus));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(guest, 3000).getComponent().getClassName());
    }

    @Test
    public void coverWorkIsCreatedWithItsPictureAndPlace() throws Exception {
        // Only the submit endpoint is served, with code 0, so the form's single request succeeds.
        backend("[{\"method\":\"POST\",\"path\":\"nordelin/c/worksObj\",\"body\":{\"code\":0}}]");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        PlusActivity plus = plus();
        tap(plus.findViewById(R.id.ll_cover_works));
        CreateCoverWorkActivity cover = follow(plus, CreateCoverWorkActivity.class);
        // The address field fills in asynchronously from the location set before each test;
        // submitting earlier would send no place.
        waitFor("the located address", 3000, () -> "广州市".equals(text(cover, R.id.tv_address)));

        tap(cover.findViewById(R.id.rl_cover));
        // The cover tap opens a chooser dialog; the album entry is found by its text rather than
        // by id.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent pick = nextStarted(cover, 3000);
        assertEquals(GetPhotoActivity.class.getName(), pick.getComponent().getClassName());
        File cropped = File.createTempFile("crop", ".jpg");
        // A few bytes are enough for the app to treat the file as the cropped picture and to
        // upload it.
        Files.write(cropped.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // Plays the part of the photo screen by handing back its cropped-photo result code with
        // the file path in "cropPath"; the change-picture label then becomes visible.
        shadowOf(cover).receiveResult(pick, GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE, new Intent().putExtra("cropPath", cropped.getPath()));
        assertEquals(View.VISIBLE, cover.findViewById(R.id.tv_img_change).getVisibility());

        type(cover, R.id.et_work_name, "Tea house at dusk");
        type(cover, R.id.et_desc, "Top floor");
        tap(cover.findViewById(R.id.btn_create));

        // The submit is a form post; last waits up to 5 seconds for it to reach the backend.
        BackendServer.RecordedRequest sent = last("nordelin/c/worksObj");
        assertEquals("Tea house at dusk", form(sent, "modelName"));
        assertEquals("Top floor", form(sent, "description"));
        // Address and area code come from the location set before the test: the city and the
        // 440100 code.
        assertEquals("广州市", form(sent, "address"));
        assertEquals("440100", form(sent, "adCode"));
        assertTrue(form(sent, "coverJpg").startsWith("<file " + cropped.getName()));
        waitFor("the screen to close", 3000, cover::isFinishing);
        // Passes the cover screen's result back to PlusActivity, which is then expected to finish
        // itself with result code 1501.
        returnTo(plus, cover);
        assertTrue(plus.isFinishing());
        assertEquals(1501, shadowOf(plus).getResultCode());
    }

    @Test
    public void coverWorkNeedsANameAndAPicture() throws Exception {
        backend("[]");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The cover form is built directly here, skipping the plus screen and its menu check.
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        CreateCoverWorkActivity cover = Robolectric.buildActivity(CreateCoverWorkActivity.class).setup().get();
        waitFor("the located address", 3000, () -> "广州市".equals(text(cover, R.id.tv_address)));

        tap(cover.findViewById(R.id.btn_create));
        // With the name empty the name check fires first; the picture check only shows once a name
        // is typed.
        assertEquals("作品名称不能为空", toast());
        type(cover, R.id.et_work_name, "Tea house");
        tap(cover.findViewById(R.id.btn_create));
        assertEquals("请选择封面图片", toast());
        // Neither failed check may reach the server.
        assertEquals(0, requests("nordelin/c/worksObj"));
    }

    @Test
    public void vrProjectIsCreatedStoredLocallyAndOpened() throws Exception {
        // Only the project creation reply is served; the form must need nothing else for camera
        // shooting.
        backend("[" + CREATE_PROJECT + "]");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlusActivity plus = plus();
        tap(plus.findViewById(R.id.ll_shoot_by_camera));
        CreateVRWorkActivity create = follow(plus, CreateVRWorkActivity.class);
        // The camera-shooting entry sets the form's title, which shows which mode the form was
        // opened in.
        assertEquals("连接相机拍摄", text(create, R.id.tv_title));
        waitFor("the located address", 3000, () -> "广州市".equals(text(create, R.id.tv_address)));

        type(create, R.id.et_project_name, "RiversideVilla");
        tap(create.findViewById(R.id.btn_next));

        // Unlike the cover form, this request carries a JSON body, parsed here to read its fields.
        JsonObject sent = JsonParser.parseString(last("nordelin/modelvo").body).getAsJsonObject();
        assertEquals("RiversideVilla", sent.get("modelName").getAsString());
        // clientUid is the logged-in user's uid 7.
        assertEquals(7, sent.get("clientUid").getAsLong());
        assertEquals("440100", sent.get("adCode").getAsString());
        // After a successful create the form opens the project editor for the uid the server
        // returned (500) and sets result code 1501.
        Intent edit = nextStarted(create, 3000);
        assertEquals(ProjectEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(500L, edit.getLongExtra("modelUid", 0));
        assertEquals(1501, shadowOf(create).getResultCode());

        // The project is also written to the local database under the server's uid.
        FactoryProject stored = new FactoryProjectDb().findProjectByUid(500);
        assertEquals("RiversideVilla", stored.getProjectName());
        // The camera route stores the SIMPLIFIED type, kept in the database as the enum's ordinal.
        assertEquals(ProjectType.PROJECT_TYPE_SIMPLIFIED.ordinal(), stored.getProjectType());
        assertEquals(7L, (long) stored.getOwnerUid());
        assertEquals("https://vr-origin.oss.test/p500/", stored.getPanoramaOriginOssUrl());
        assertEquals("https://vr.oss.test/p500/", stored.getPanoramaOssUrl());
    }

    @Test
    public void vrProjectRefusedByTheServerShowsWhyAndStoresNothing() throws Exception {
        // The server refuses with code 3 and a message; the app is expected to show that message
        // as the toast.
        backend("[{\"method\":\"POST\",\"path\":\"nordelin/modelvo\",\"body\":{\"code\":3,\"msg\":\"作品数量已达上限\"}}]");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        // Built directly with the SIMPLIFIED type in the intent, as the plus screen would send it.
        CreateVRWorkActivity create = Robolectric.buildActivity(CreateVRWorkActivity.class,
                new Intent().putExtra("type", ProjectType.PROJECT_TYPE_SIMPLIFIED)).setup().get();
        waitFor("the located address", 3000, () -> "广州市".equals(text(create, R.id.tv_address)));
        type(create, R.id.et_project_name, "RiversideVilla");
        tap(create.findViewById(R.id.btn_next));

        waitForToast("作品数量已达上限");
        // On refusal nothing opens, the form stays open for another try and the local database
        // stays empty.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertFalse(create.isFinishing());
        assertTrue(new FactoryProjectDb().findAllProjects().isEmpty());
    }

    @Test
    public void skyProjectNeedsTheRigOfTheTypedImei() throws Exception {
        // The equipment lookup answers with a rig whose IMEI differs from the form's preset one.
        // The project reply is served too, so that if the app went on to create anyway, the
        // request would succeed and be caught by the checks below.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/owner/13800000000/photographicEquipment\",\"body\":{\"code\":0,"
                + "\"data\":{\"uid\":3,\"imei\":\"860000000000001\",\"disabled\":false,\"cameraSerialNumber\":\"YL00112233\"}}},"
                + CREATE_PROJECT + "]");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        CreateVRWorkActivity create = Robolectric.buildActivity(CreateVRWorkActivity.class,
                new Intent().putExtra("type", ProjectType.PROJECT_TYPE_SKY)).setup().get();
        waitFor("the located address", 3000, () -> "广州市".equals(text(create, R.id.tv_address)));
        type(create, R.id.et_project_name, "BayFromAbove");

        tap(create.findViewById(R.id.btn_next));   // the form's preset IMEI 000000000000000
        waitForToast("IMEI校验失败");
        // The IMEI check fails before any project request, so none is recorded and no project with
        // uid 500 is stored.
        assertEquals(0, requests("nordelin/modelvo"));
        assertNull(new FactoryProjectDb().findProjectByUid(500));
    }
}
