/*
 * Drives the app's update check and account screens (login, registration, password reset and
 * change, logout, account deletion, settings) under Robolectric, against a local HTTP backend
 * loaded with JSON routes for each test. Each test builds a screen, acts through tap and type,
 * waits for the dialog or activity that follows, and builds the next screen from the intent the
 * previous one started. It then checks the recorded requests and the login state left in static
 * fields, preferences and NordelinLoginManager. Click guards and FileProvider's root cache are
 * reset before each test, and the static login flags after it, because that state outlives a
 * single test.
 */
package com.nordelin.tjhx.jobs.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.support.AppTesting;
import com.nordelin.tjhx.ui.activity.AboutActivity;
import com.nordelin.tjhx.ui.activity.MineSettingActivity;
import com.nordelin.tjhx.ui.activity.NordelinChangePasswordActivity;
import com.nordelin.tjhx.ui.activity.PasswordLoginActivity;
import com.nordelin.tjhx.ui.activity.SpaceImageMgtActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.UserForgetActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.activity.UserRegisterActivity;
import com.nordelin.tjhx.utils.MD5Builder;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start & account, each tested through the screens that lead to it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTesting {

    /**
     * Typed into the phone fields and also echoed in route bodies, so the app's answers name the
     * same number the user entered.
     */
    static final String PHONE = "13800138000";
    /** The older API's login answers, then the newer API's token (in its header) and profile. */
    static final String LOGIN_ROUTES =
            "{\"method\":\"POST\",\"path\":\".*member/getUserBaseInfo\\\\.do\",\"body\":{\"retFlag\":\"1\",\"phone\":\"" + PHONE + "\",\"inviteCode\":\"INV7\"}},"
            + "{\"method\":\"GET\",\"path\":\"nordelin/open/token\",\"headers\":{\"Nordelin-Auth-Token\":\"srv-token\"},\"body\":{\"code\":0,\"data\":{\"uid\":7}}},"
            + "{\"method\":\"GET\",\"path\":\"nordelin/c/profile\",\"body\":{\"code\":0,\"data\":{\"uid\":7,\"name\":\"Ann\",\"phone\":\"" + PHONE + "\"}}}";

    /**
     * Runs before every test, so the first click of a test is not swallowed by a guard left closed
     * by the previous test.
     */
    @Before
    public void openGuards() throws Exception {
        openClickGuards();
        // FileProvider keeps the folders of the first test that asked it; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so reflection is the only way in, and get(null) reads
        // the static value; clearing it makes the next URI lookup build its roots from this test's
        // directories.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * sealsLogIn and the login flows set these statics, and nothing else resets them, so a test
     * that expects to start logged out would otherwise see the previous test's login.
     */
    @After
    public void forgetOldLogin() {
        SealsApplication.isLogin = false;
        SealsApplication.TOKEN = "";
    }

    /**
     * The startup check runs on its own once MainActivity is set up; the route's files/.* pattern
     * serves whatever package path the offer points to.
     */
    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // linkedBackend is needed here because apkUrl must be a reachable address, and SERVER is
        // replaced by the local server's URL before the routes load.
        backend = linkedBackend("[{\"method\":\"GET\",\"path\":\"nordelin/open/c/tjmyApp\",\"body\":{\"code\":0,\"data\":{"
                + "\"versionCode\":9999,\"versionName\":\"9.9.9\",\"updateContent\":\"Faster tours\","
                + "\"apkUrl\":\"SERVER/files/tjhx-9.9.9.apk\"}}},"
                + "{\"method\":\"GET\",\"path\":\"files/.*\",\"body\":{\"apk\":\"bytes\"}}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The offer dialog is found by its confirm button rather than by type, since any shown
        // dialog holding that id qualifies.
        Dialog offer = waitForDialog(R.id.tv_confirm);
        assertNotNull(findText(offer.getWindow().getDecorView(), "版本号：9.9.9"));
        assertNotNull(findText(offer.getWindow().getDecorView(), "Faster tours"));
        offer.findViewById(R.id.tv_confirm).performClick();

        // the downloaded package needs the user's leave to install unknown apps first
        Intent ask = nextStarted(main, 5000);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        assertEquals(1, requests("files/tjhx-9\\.9\\.9\\.apk"));
        // Granting install permission before feeding back RESULT_OK lets the app's result handler
        // take the path that starts the installer.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);

        // The install intent is read from the application's started-activity queue, where this
        // test expects it after the permission result.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * The older API's version check answers with isForced set, and the download is expected to go
     * through external storage.
     */
    @Test
    public void forcedUpdateFromAboutIsHandedToTheInstallerAsAContentUri() throws Exception {
        backend = linkedBackend("[{\"method\":\"POST\",\"path\":\".*member/getVersionCheck\\\\.do\",\"body\":{\"retFlag\":\"1\","
                + "\"versionCode\":9999,\"isForced\":\"1\",\"verUpdateContent\":\"Faster tours\",\"verUrl\":\"SERVER/files/tjhx.apk\"}},"
                + "{\"method\":\"GET\",\"path\":\"files/.*\",\"body\":{\"apk\":\"bytes\"}}]");
        // External storage is reported mounted and a package with the system downloads provider's
        // name is registered before About opens, so the download runs in an environment that has
        // both.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloads);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // tap rather than performClick, because the check row is guarded against double taps.
        tap(about.findViewById(R.id.tv_about_check));
        waitForDialog(R.id.tv_updata_updata).findViewById(R.id.tv_updata_updata).performClick();

        // The first started intent is discarded; only the second one, the install, is checked.
        nextStarted(about, 5000); // the storage permission request
        Intent install = nextStarted(about, 5000);
        // A content scheme together with the read-grant flag means the package file is shared
        // through FileProvider, which is why openGuards clears that provider's cache.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Starting from the Mine tab while logged out must open the login screen; the SMS login then
     * also fills the newer API login through LOGIN_ROUTES.
     */
    @Test
    public void smsLoginFromTheMineTabStoresBothLogins() throws Exception {
        backend("[{\"method\":\"POST\",\"path\":\".*member/getVerificationCodeNew\\\\.do\",\"body\":{\"retFlag\":\"1\",\"isImageCode\":\"0\"}},"
                + "{\"method\":\"POST\",\"path\":\".*member/getSmsLogin\\\\.do\",\"body\":{\"retFlag\":\"1\",\"token\":\"seal-tok\",\"phone\":\"" + PHONE + "\"}},"
                + LOGIN_ROUTES + "]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_panorama_mine).performClick();
        Intent toLogin = nextStarted(main, 3000);
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        type(login, R.id.et_phone_num, PHONE);
        tap(login.findViewById(R.id.tv_get_verify_code));
        // The countdown text appears only after the code request succeeds, so waiting on it also
        // waits for that request.
        waitFor("the code countdown", 5000, () -> shows(login, "剩余"));
        BackendServer.RecordedRequest code = last("v1\\.0/member/getVerificationCodeNew\\.do");
        assertEquals(List.of(PHONE), code.form.get("phone"));
        // A login code is requested with type 2, whereas registration asks with type 1.
        assertEquals(List.of("2"), code.form.get("type"));

        type(login, R.id.et_verify_code, "654321");
        // The agreement row is ticked before commit; the commit is expected to go through only
        // with it ticked.
        tap(login.findViewById(R.id.ll_agreement));
        tap(login.findViewById(R.id.tv_commit));
        waitFor("the login screen to close", 5000, login::isFinishing);

        assertEquals(List.of("654321"), last("seals/v1\\.0/member/getSmsLogin\\.do").form.get("smsCode"));
        // The newer API's token request carries the phone as a query parameter, taken from the
        // older API's profile answer in LOGIN_ROUTES.
        assertEquals(List.of(PHONE), last("nordelin/open/token").query.get("phone"));
        // 1002 is the result code the login screen hands back to whoever started it.
        assertEquals(1002, shadowOf(login).getResultCode());
        assertTrue(SealsApplication.getLoginStatus());
        assertTrue(NordelinLoginManager.getInstance().getNordelinLoginStatus());
        assertEquals("Ann", NordelinLoginManager.getInstance().getPersonalInfo().getName());
        // srv-token comes from the response header of the token route, not from its body.
        assertEquals("srv-token", NordelinLoginManager.getInstance().getToken());
    }

    /**
     * The password screen's result is fed back into the login screen by hand, because Robolectric
     * does not deliver it between separately built activities.
     */
    @Test
    public void passwordLoginReturnsThroughTheLoginScreen() throws Exception {
        backend("[{\"method\":\"POST\",\"path\":\".*member/loginNew\\\\.do\",\"body\":{\"retFlag\":\"1\",\"loginStatus\":\"1\",\"token\":\"seal-tok\",\"phone\":\"" + PHONE + "\"}},"
                + LOGIN_ROUTES + "]");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_password_login));
        Intent toPassword = nextStarted(login, 3000);
        assertEquals(PasswordLoginActivity.class.getName(), toPassword.getComponent().getClassName());

        PasswordLoginActivity byPassword = Robolectric.buildActivity(PasswordLoginActivity.class, toPassword).setup().get();
        type(byPassword, R.id.et_phone_num, PHONE);
        type(byPassword, R.id.et_password, "secret66");
        // performClick here, not tap: these views sit outside the guards, and each test starts
        // with the guards open.
        byPassword.findViewById(R.id.cb_agreement).performClick();
        byPassword.findViewById(R.id.tv_commit).performClick();
        waitFor("the password screen to close", 5000, byPassword::isFinishing);

        BackendServer.RecordedRequest sent = last("v1\\.0/member/loginNew\\.do");
        assertEquals(List.of(PHONE), sent.form.get("phone"));
        // The older API receives the password as its MD5 hex string, never the typed text.
        assertEquals(List.of(MD5Builder.getMD5Str("secret66")), sent.form.get("password"));
        assertTrue(NordelinLoginManager.getInstance().getNordelinLoginStatus());

        // Passing on the password screen's own result code and intent makes the login screen
        // finish with the same 1002 as the SMS path.
        shadowOf(login).receiveResult(toPassword, shadowOf(byPassword).getResultCode(), shadowOf(byPassword).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals(1002, shadowOf(login).getResultCode());
    }

    /**
     * Registration reuses the SMS code request with type 1 and then logs the new user in through
     * both APIs.
     */
    @Test
    public void registerWithSmsCodeLogsTheNewUserIn() throws Exception {
        backend("[{\"method\":\"POST\",\"path\":\".*member/getVerificationCodeNew\\\\.do\",\"body\":{\"retFlag\":\"1\",\"isImageCode\":\"0\",\"loginStatus\":\"1\"}},"
                + "{\"method\":\"POST\",\"path\":\".*member/setRegisterNew_2\\\\.do\",\"body\":{\"retFlag\":\"1\",\"token\":\"seal-tok\",\"phone\":\"" + PHONE + "\"}},"
                + LOGIN_ROUTES + "]");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        Intent toRegister = nextStarted(login, 3000);
        assertEquals(UserRegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, toRegister).setup().get();
        type(register, R.id.et_phone_num, PHONE);
        register.findViewById(R.id.tv_get_verify_code).performClick();
        waitFor("the code countdown", 5000, () -> shows(register, "剩余"));
        assertEquals(List.of("1"), last("v1\\.0/member/getVerificationCodeNew\\.do").form.get("type"));

        type(register, R.id.et_verify_code, "112233");
        register.findViewById(R.id.ll_agreement).performClick();
        // Commit is enabled only once phone, code and agreement are all filled in, which is why
        // this is checked before clicking.
        assertTrue(register.findViewById(R.id.tv_commit).isEnabled());
        register.findViewById(R.id.tv_commit).performClick();
        waitFor("the register screen to close", 5000, register::isFinishing);
        // A successful registration closes the login screen underneath as well, not only the
        // registration screen.
        assertTrue("the login screen closes too", login.isFinishing());

        // The code is first checked through verificationPhoneCode, a path with no route of its own
        // here, before setRegisterNew_2 is called.
        assertEquals(List.of("112233"), last("v1\\.0/member/verificationPhoneCode\\.do").form.get("smsCode"));
        BackendServer.RecordedRequest sent = last("seals/v1\\.0/member/setRegisterNew_2\\.do");
        assertEquals(List.of(PHONE), sent.form.get("phone"));
        // 888888 is sent as the invitation code even though the test never types one.
        assertEquals(List.of("888888"), sent.form.get("invitationCode"));
        assertTrue(SealsApplication.getLoginStatus());
        assertTrue(NordelinLoginManager.getInstance().getNordelinLoginStatus());
    }

    /**
     * Steps: send the code, which moves on to the step showing the phone as +86 plus number;
     * confirm the code, which reveals the reset fields; then submit the new password twice.
     */
    @Test
    public void forgottenPasswordIsResetInThreeSteps() throws Exception {
        backend("[{\"method\":\"POST\",\"path\":\".*member/getVerificationCodeNew\\\\.do\",\"body\":{\"retFlag\":\"1\",\"isImageCode\":\"0\"}},"
                + "{\"method\":\"POST\",\"path\":\".*member/getForgetPassword\\\\.do\",\"body\":{\"retFlag\":\"1\",\"retMsg\":\"密码已重置\"}}]");
        PasswordLoginActivity byPassword = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        byPassword.findViewById(R.id.tv_forget_password).performClick();
        Intent toForget = nextStarted(byPassword, 3000);
        assertEquals(UserForgetActivity.class.getName(), toForget.getComponent().getClassName());

        UserForgetActivity forget = Robolectric.buildActivity(UserForgetActivity.class, toForget).setup().get();
        type(forget, R.id.et_phone_num, PHONE);
        tap(forget.findViewById(R.id.tv_send_verify_code));
        waitFor("the code step", 5000, () -> shows(forget, "+86 " + PHONE));
        type(forget, R.id.et_verify_code, "445566");
        tap(forget.findViewById(R.id.tv_confirm_verify_code));
        // Checked right after the tap without waiting, so confirming the code must reveal the
        // reset layout on the main thread without a request.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.ll_reset_password).getVisibility());
        type(forget, R.id.et_new_password1, "newpass1");
        type(forget, R.id.et_new_password2, "newpass1");
        tap(forget.findViewById(R.id.tv_confirm));
        waitFor("the reset screen to close", 5000, forget::isFinishing);

        BackendServer.RecordedRequest sent = last("seals/v1\\.0/member/getForgetPassword\\.do");
        assertEquals(List.of(PHONE), sent.form.get("phone"));
        assertEquals(List.of("445566"), sent.form.get("smsCode"));
        assertEquals(List.of(MD5Builder.getMD5Str("newpass1")), sent.form.get("password"));
        // The toast shows the route's retMsg, so its text comes from the server rather than from
        // the app.
        assertTrue(toasted("密码已重置"));
    }

    /**
     * Uses only the newer API: the route list is empty, yet the change succeeds and the toast
     * shows.
     */
    @Test
    public void passwordIsChangedFromTheProfilePage() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[101]}");
        SpaceImageMgtActivity profile = Robolectric.buildActivity(SpaceImageMgtActivity.class).setup().get();
        tap(profile.findViewById(R.id.ll_change_password));
        Intent next = nextStarted(profile, 3000);
        NordelinChangePasswordActivity change = Robolectric.buildActivity(NordelinChangePasswordActivity.class, next).setup().get();
        type(change, R.id.et_old_password, "oldpass1");
        type(change, R.id.et_new_password1, "newpass2");
        type(change, R.id.et_new_password2, "newpass2");
        change.findViewById(R.id.tv_confirm).performClick();
        waitFor("the change screen to close", 5000, change::isFinishing);

        BackendServer.RecordedRequest sent = last("nordelin/c/password");
        // Unlike the older API, the newer one receives the old and new passwords as typed, not
        // hashed.
        assertEquals(List.of("oldpass1"), sent.form.get("oldPassword"));
        assertEquals(List.of("newpass2"), sent.form.get("newPassword"));
        assertEquals(List.of("newpass2"), sent.form.get("confirmPassword"));
        // The request must carry the newer API's token in the Nordelin-Auth-Token header, here
        // test-token.
        assertEquals(List.of("test-token"), sent.headers.get("Nordelin-Auth-Token"));
        assertTrue(toasted("修改成功"));
    }

    /**
     * Both logins are set up, so the logout can be seen to clear each of them.
     */
    @Test
    public void logoutFromSpaceManagementClearsTheStoredLogin() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        sealsLogIn();
        // invitedCode is passed as an extra the way a launching screen would pass it.
        SpaceManagementActivity space = Robolectric.buildActivity(SpaceManagementActivity.class,
                new Intent().putExtra("invitedCode", "INV7")).setup().get();
        tap(space.findViewById(R.id.tv_logout));
        Dialog confirm = waitForDialog(R.id.tv_set_clear_sure_dialog);
        assertEquals("退出登录", ((TextView) confirm.findViewById(R.id.tv_set_clear_sure_dialog)).getText().toString());
        confirm.findViewById(R.id.tv_set_clear_sure_dialog).performClick();
        waitFor("the space screen to close", 5000, space::isFinishing);

        assertEquals(1, requests("seals/v1\\.0/member/setUserLogout\\.do"));
        // 3009 is the result code the space screen returns after logging out.
        assertEquals(3009, shadowOf(space).getResultCode());
        assertFalse(SealsApplication.getLoginStatus());
        assertFalse(NordelinLoginManager.getInstance().getNordelinLoginStatus());
        assertEquals("", SealsApplication.NORDELIN_TOKEN);
    }

    /** Deleting the account from the older settings screen clears the login as logging out there does. */
    @Test
    public void accountDeletedFromSettingsClearsTheStoredLogin() throws Exception {
        // isShowLogoff set to 1 makes the settings screen show the account-deletion row; the test
        // waits for that row before tapping.
        backend("[{\"method\":\"POST\",\"path\":\"seals/v1\\\\.0/member/getSetting\\\\.do\",\"body\":{\"retFlag\":\"1\","
                + "\"presentAccoun\":\"0\",\"isShowLogoff\":\"1\"}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        sealsLogIn();
        // An empty UserInfoBean is stored under the same Login preferences before the settings
        // screen opens.
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserInfoBean", "UserInfoBean", new UserInfoBean());
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        waitFor("the logoff row", 5000, () -> settings.findViewById(R.id.ll_minesetting_logoffaccount).isShown());
        tap(settings.findViewById(R.id.ll_minesetting_logoffaccount));
        Dialog warning = waitForDialog(R.id.tv_check_dialog);
        warning.findViewById(R.id.tv_check_dialog).performClick();
        // Ticking the warning first and then pressing the button with id tv_btn_cancel is what
        // triggers the deletion here.
        warning.findViewById(R.id.tv_btn_cancel).performClick();
        waitFor("the settings screen to close", 5000, settings::isFinishing);

        // The regex has no seals prefix, so it matches only a recorded path that begins at v1.0.
        assertEquals(1, requests("v1\\.0/member/logoffAccount\\.do"));
        assertFalse(SealsApplication.getLoginStatus());
        assertFalse(NordelinLoginManager.getInstance().getNordelinLoginStatus());
        assertEquals("", SealsApplication.NORDELIN_TOKEN);
    }

    /** A cancelled avatar crop uploads nothing, though an earlier crop still lies where the crop screen writes. */
    @Test
    public void cancelledAvatarCropUploadsNothing() throws Exception {
        // No login on the newer API is needed; only the older login and stored user info are set.
        backend("[{\"method\":\"POST\",\"path\":\"seals/v1\\\\.0/member/getSetting\\\\.do\",\"body\":{\"retFlag\":\"1\",\"presentAccoun\":\"0\"}}]");
        sealsLogIn();
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserInfoBean", "UserInfoBean", new UserInfoBean());
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        // An 8 by 8 JPEG written as small.jpg in external storage plays the part of an earlier
        // crop still on disk.
        try (FileOutputStream old = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "small.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, old);
        }
        // The result is delivered straight to the settings fragment with request code 3 and
        // RESULT_CANCELED, as the crop screen would return it.
        settings.getSupportFragmentManager().findFragmentById(R.id.fl_minesetting).onActivityResult(3, Activity.RESULT_CANCELED, null);
        // The half-second pause gives any upload started by the result time to reach the backend
        // before the count is taken.
        Thread.sleep(500);

        assertEquals(0, requests(".*file/setHeadFace\\.do"));
    }

    /** Leaving the settings screen while the cache is still being cleared: the clear ends and says so. */
    @Test
    public void cacheClearEndsAfterTheSettingsScreenIsLeft() throws Exception {
        backend("[{\"method\":\"POST\",\"path\":\"seals/v1\\\\.0/member/getSetting\\\\.do\",\"body\":{\"retFlag\":\"1\",\"presentAccoun\":\"0\"}}]");
        sealsLogIn();
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserInfoBean", "UserInfoBean", new UserInfoBean());
        // The controller is kept, not just the activity, so the screen can be paused, stopped and
        // destroyed while the clear is still running.
        ActivityController<MineSettingActivity> settings = Robolectric.buildActivity(MineSettingActivity.class).setup();
        tap(settings.get().findViewById(R.id.ll_minesetting_clear));
        waitForDialog(R.id.tv_set_clear_sure_dialog).findViewById(R.id.tv_set_clear_sure_dialog).performClick();
        // Tearing the screen down right after confirming means the success toast must come from
        // work that outlives the activity.
        settings.pause().stop().destroy();

        waitFor("the cache cleared message", 5000, () -> toasted("缓存清除成功"));
    }

    @Test
    public void accountIsDeletedFromTheMineTabAfterTheWarningIsTicked() throws Exception {
        // LOGIN_ROUTES already lacks brackets, so it opens the array and the overview route
        // follows after a comma.
        backend("[" + LOGIN_ROUTES + ",{\"method\":\"GET\",\"path\":\"nordelin/c/my/overview\",\"body\":{\"code\":0,"
                + "\"data\":{\"uid\":7,\"name\":\"Ann\",\"inviteCode\":\"INV7\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        sealsLogIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_panorama_mine).performClick();
        // The user's name comes from the overview route, so seeing it confirms the Mine tab loaded
        // the logged-in view before the deletion.
        waitFor("the user's name on the mine tab", 5000, () -> shows(main, "Ann"));

        tap(main.findViewById(R.id.tv_logoff));
        Dialog warning = waitForDialog(R.id.tv_check_dialog);
        warning.findViewById(R.id.tv_check_dialog).performClick();
        warning.findViewById(R.id.tv_btn_cancel).performClick();
        // After the deletion the Mine tab sends the user to the login screen, which is the next
        // activity it starts.
        Intent toLogin = nextStarted(main, 5000);

        assertEquals(1, requests("nordelin/c/logoff"));
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertFalse(SealsApplication.getLoginStatus());
        assertFalse(NordelinLoginManager.getInstance().getNordelinLoginStatus());
        assertEquals("", SealsApplication.NORDELIN_TOKEN);
    }

    // ---- helpers ----

    /**
     * Like backend(routes), where "SERVER" in the routes stands for the stand-in's own address: links the app
     * follows (a package, pictures) stay on the loopback stand-in. The caller keeps it in {@code backend}.
     */
    static BackendServer linkedBackend(String routes) throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Routes are written to a temporary file because BackendServer is built from a file;
        // deleteOnExit removes it when the JVM ends.
        File data = File.createTempFile("routes", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), routes.replace("SERVER", "http://127.0.0.1:" + port).getBytes(StandardCharsets.UTF_8));
        BackendServer server = new BackendServer(data);
        server.start(port);
        // tjhx.server points the app at this server for the rest of the test.
        System.setProperty("tjhx.server", server.getUrl());
        return server;
    }

    /** The older API's login as the app keeps it (a UserLoginBean in the "Login" preferences). */
    static void sealsLogIn() {
        // The token seal-tok and PHONE match what the routes above return, so the stored login
        // looks like one made through the app.
        UserLoginBean bean = new UserLoginBean();
        bean.setToken("seal-tok");
        bean.setPhone(PHONE);
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", bean);
        // Both statics are set alongside the preferences, and forgetOldLogin clears both statics
        // after each test.
        SealsApplication.isLogin = true;
        SealsApplication.TOKEN = "seal-tok";
    }

    /**
     * Sets the text directly instead of typing key by key; the id must belong to an EditText or
     * the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap the double-tap guards (ToolUtils.isInvalidClick, ButterKnife's debouncing) let through. */
    static void tap(View v) throws Exception {
        // Idling first runs any task already posted to the main looper, such as the ButterKnife
        // guard reopening itself, before the guards are forced open.
        ShadowLooper.idleMainLooper();
        openClickGuards();
        v.performClick();
    }

    /**
     * Opens the double-tap guards. ButterKnife's reopens on a later turn of the main looper, which a test
     * that ends right after a click never gives it, so it can stay closed for the next test.
     */
    static void openClickGuards() throws Exception {
        // Zeroing the last valid click time makes the next click look far apart from any earlier
        // one.
        Field last = ToolUtils.class.getDeclaredField("sLastValidClick");
        last.setAccessible(true);
        last.set(null, 0L);
        // ButterKnife's flag is static and shared by every debounced listener, so one closed flag
        // would block clicks on all screens.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * The one-element array lets the lambda hand back the dialog it found; the assignment inside
     * the return yields true, since d is never null there.
     */
    static Dialog waitForDialog(int viewId) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog holding view " + viewId, 5000, () -> {
            // Shown dialogs are checked for the given view id rather than by class, so the first
            // showing dialog that holds the id is returned.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) return (found[0] = d) != null;
            }
            return false;
        });
        return found[0];
    }

    /** Whether a toast with this text was shown (the app's toasts carry their text in a view). */
    static boolean toasted(String text) {
        // Toasts with a custom view are searched in their view, since their text is not set as
        // plain toast text.
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && findText(t.getView(), text) != null) return true;
        }
        // Falls back to Robolectric's record of plain-text toasts for toasts shown without a
        // custom view.
        return ShadowToast.showedToast(text);
    }

    /**
     * Returns the latest matching request, since later matches overwrite earlier ones;
     * String.matches needs the regex to cover the whole recorded path, and the assertion fails the
     * test if none matched.
     */
    private BackendServer.RecordedRequest last(String pathRegex) {
        BackendServer.RecordedRequest found = null;
        for (BackendServer.RecordedRequest r : backend.getRequests()) if (r.path.matches(pathRegex)) found = r;
        assertNotNull("no request to " + pathRegex, found);
        return found;
    }
}
