/*
 * Drives the login, registration, forgotten-password, password-change and account-deletion screens
 * through their failure branches against stubbed backends. Each test checks the toast or dialog
 * the user sees and, through the request counts, which calls were sent or held back. Shared steps
 * such as typing, guarded taps, the phone number and dialog waits come from AccountTest. The
 * static login flags are reset after each test so no login carries over.
 */
package com.nordelin.tjhx.jobs.account;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.support.AppTesting;
import com.nordelin.tjhx.ui.activity.NordelinChangePasswordActivity;
import com.nordelin.tjhx.ui.activity.PasswordLoginActivity;
import com.nordelin.tjhx.ui.activity.UserForgetActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.activity.UserRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.nordelin.tjhx.jobs.account.AccountTest.PHONE;
import static com.nordelin.tjhx.jobs.account.AccountTest.linkedBackend;
import static com.nordelin.tjhx.jobs.account.AccountTest.openClickGuards;
import static com.nordelin.tjhx.jobs.account.AccountTest.sealsLogIn;
import static com.nordelin.tjhx.jobs.account.AccountTest.tap;
import static com.nordelin.tjhx.jobs.account.AccountTest.toasted;
import static com.nordelin.tjhx.jobs.account.AccountTest.type;
import static com.nordelin.tjhx.jobs.account.AccountTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and failure branches the account screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AppTesting {

    /**
     * Runs before every test, so each one starts with openClickGuards already applied before any
     * tap.
     */
    @Before
    public void openGuards() throws Exception {
        openClickGuards();
    }

    /**
     * isLogin and TOKEN are static, so a login made by logIn or sealsLogIn in one test would
     * otherwise still hold in the next test run in the same process.
     */
    @After
    public void forgetOldLogin() {
        SealsApplication.isLogin = false;
        SealsApplication.TOKEN = "";
    }

    @Test
    public void smsLoginSendsNothingWithoutAFullPhoneAndTheAgreement() throws Exception {
        // An empty stub list, so the request count below shows whether any call was tried at all.
        backend("[]");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Ten digits, one short of a full phone number, so asking for a code must stop at the
        // phone-number toast.
        type(login, R.id.et_phone_num, "1380013800");
        tap(login.findViewById(R.id.tv_get_verify_code));
        assertTrue(toasted("手机号不正确"));

        type(login, R.id.et_phone_num, PHONE);
        type(login, R.id.et_verify_code, "654321");
        // With phone and code filled but the agreement not ticked, the commit button stays
        // unselected, and tapping it only toasts the request to accept the agreement.
        assertFalse(login.findViewById(R.id.tv_commit).isSelected());
        tap(login.findViewById(R.id.tv_commit));
        assertTrue(toasted("请先阅读并同意用户协议"));
        tap(login.findViewById(R.id.iv_wechat));
        // The pattern covers sending a code, SMS login and WeChat login, so neither the code tap
        // nor the WeChat tap reached the network.
        assertEquals(0, requests(".*member/(getVerificationCodeNew|getSmsLogin|setWechatLogin)\\.do"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        // retFlag "0" marks a refused login, and retMsg is the text the screen must show as it
        // stands.
        backend("[{\"method\":\"POST\",\"path\":\".*member/getSmsLogin\\\\.do\",\"body\":{\"retFlag\":\"0\",\"retMsg\":\"验证码错误\"}}]");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_phone_num, PHONE);
        type(login, R.id.et_verify_code, "000000");
        tap(login.findViewById(R.id.ll_agreement));
        tap(login.findViewById(R.id.tv_commit));
        waitFor("the server's message", 5000, () -> toasted("验证码错误"));
        assertFalse(login.isFinishing());
        assertFalse(SealsApplication.getLoginStatus());
        // A failed login must not go on to fetch the user's base info.
        assertEquals(0, requests(".*member/getUserBaseInfo\\.do"));
    }

    @Test
    public void pictureCodeAskedByTheServerIsSentWithTheNextCodeRequest() throws Exception {
        // Stubbed in sequence: the first code request answers that a picture code is needed, which
        // makes the screen fetch the picture from getImageCode before showing the dialog.
        backend = linkedBackend("[{\"method\":\"POST\",\"path\":\".*member/getVerificationCodeNew\\\\.do\",\"body\":{\"retFlag\":\"1\",\"isImageCode\":\"1\"}},"
                + "{\"method\":\"POST\",\"path\":\".*member/getImageCode\\\\.do\",\"body\":{\"retFlag\":\"1\",\"imgCodeUrl\":\"SERVER/img/code.png\"}}]");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_phone_num, PHONE);
        tap(login.findViewById(R.id.tv_get_verify_code));
        Dialog picture = waitForDialog(R.id.et_pic_validate);
        // The picture request carries the typed phone; form values are lists, hence List.of.
        assertEquals(List.of(PHONE), backend.getRequests().stream().filter(r -> r.path.endsWith("getImageCode.do"))
                .findFirst().get().form.get("phone"));
        ((EditText) picture.findViewById(R.id.et_pic_validate)).setText("ab12");
        picture.findViewById(R.id.btn_pic_validate_sure).performClick();
        waitFor("the second code request", 5000, () -> requests(".*getVerificationCodeNew\\.do") == 2);
        // reduce keeps the last code request, the one sent after confirming the dialog, and it
        // must carry the typed picture code as imgCode.
        assertEquals(List.of("ab12"), backend.getRequests().stream().filter(r -> r.path.endsWith("getVerificationCodeNew.do"))
                .reduce((a, b) -> b).get().form.get("imgCode"));
    }

    @Test
    public void passwordLoginOfAnUnknownPhoneOffersToRegister() throws Exception {
        // retFlag "1" with loginStatus "2" is the answer the password screen treats as an
        // unregistered phone, opening the dialog checked below.
        backend("[{\"method\":\"POST\",\"path\":\".*member/loginNew\\\\.do\",\"body\":{\"retFlag\":\"1\",\"loginStatus\":\"2\"}}]");
        PasswordLoginActivity byPassword = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(byPassword, R.id.et_phone_num, PHONE);
        type(byPassword, R.id.et_password, "secret66");
        byPassword.findViewById(R.id.cb_agreement).performClick();
        byPassword.findViewById(R.id.tv_commit).performClick();
        Dialog offer = waitForDialog(R.id.tv_content);
        assertEquals("该手机号未注册", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.tv_confirm).performClick();
        // Confirming the dialog starts UserRegisterActivity instead of logging in.
        assertEquals(UserRegisterActivity.class.getName(), nextStarted(byPassword, 3000).getComponent().getClassName());
        assertFalse(SealsApplication.getLoginStatus());
    }

    @Test
    public void registeringAKnownPhoneHandsThePhoneBackToLogin() throws Exception {
        // On the register screen the same loginStatus "2" answer to a code request leads to the
        // already-registered dialog with its login choice.
        backend("[{\"method\":\"POST\",\"path\":\".*member/getVerificationCodeNew\\\\.do\",\"body\":{\"retFlag\":\"1\",\"loginStatus\":\"2\"}}]");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        Intent toRegister = nextStarted(login, 3000);
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, toRegister).setup().get();
        type(register, R.id.et_phone_num, PHONE);
        register.findViewById(R.id.tv_get_verify_code).performClick();
        waitFor("the already-registered choice", 5000, () -> dialogShowing("立即登录") != null);
        findText(dialogShowing("立即登录").getWindow().getDecorView(), "立即登录").performClick();
        assertTrue(register.isFinishing());

        // The two activities are built separately, so the register screen's result is handed back
        // to the login screen by hand, using the intent that started it.
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        // The phone typed on the register screen comes back filled in on the login screen.
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_phone_num)).getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordMustBeTypedTwiceAlike() throws Exception {
        backend("[{\"method\":\"POST\",\"path\":\".*member/getVerificationCodeNew\\\\.do\",\"body\":{\"retFlag\":\"1\",\"isImageCode\":\"0\"}}]");
        UserForgetActivity forget = Robolectric.buildActivity(UserForgetActivity.class).setup().get();
        type(forget, R.id.et_phone_num, PHONE);
        tap(forget.findViewById(R.id.tv_send_verify_code));
        // The screen has moved to the code step once it shows the phone with its +86 prefix.
        waitFor("the code step", 5000, () -> shows(forget, "+86 " + PHONE));
        type(forget, R.id.et_verify_code, "445566");
        tap(forget.findViewById(R.id.tv_confirm_verify_code));
        type(forget, R.id.et_new_password1, "newpass1");
        type(forget, R.id.et_new_password2, "newpass2");
        tap(forget.findViewById(R.id.tv_confirm));
        // Different passwords are rejected first; the pair below matches but has only three
        // characters and hits the length rule.
        assertTrue(toasted("两次输入的密码不相同!"));
        type(forget, R.id.et_new_password1, "abc");
        type(forget, R.id.et_new_password2, "abc");
        tap(forget.findViewById(R.id.tv_confirm));
        assertTrue(toasted("密码长度必须大于6个字符"));
        // Neither local check lets the reset request go out.
        assertEquals(0, requests(".*getForgetPassword\\.do"));
    }

    @Test
    public void refusedPasswordChangeShowsWhyAndStaysOpen() throws Exception {
        backend("[{\"method\":\"POST\",\"path\":\"nordelin/c/password\",\"body\":{\"code\":1,\"msg\":\"旧密码错误\"}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        NordelinChangePasswordActivity change = Robolectric.buildActivity(NordelinChangePasswordActivity.class).setup().get();
        type(change, R.id.et_new_password1, "newpass2");
        tap(change.findViewById(R.id.tv_confirm));
        // With the old password empty the screen refuses locally and sends nothing.
        assertTrue(toasted("请填写旧密码"));
        assertEquals(0, requests("nordelin/c/password"));

        type(change, R.id.et_old_password, "wrongold");
        type(change, R.id.et_new_password2, "newpass2");
        tap(change.findViewById(R.id.tv_confirm));
        // With all fields filled the request goes out, and code 1 makes the screen show the
        // server's msg and stay open without the success toast.
        waitFor("the server's message", 5000, () -> toasted("旧密码错误"));
        assertFalse(change.isFinishing());
        assertFalse(toasted("修改成功"));
    }


    @Test
    public void accountDeletionNeedsTheWarningTicked() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/my/overview\",\"body\":{\"code\":0,\"data\":{\"uid\":7,\"name\":\"Ann\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        // Both the token login and the static login flag are set, so the mine tab loads as logged
        // in.
        sealsLogIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_panorama_mine).performClick();
        waitFor("the mine tab", 5000, () -> main.findViewById(R.id.tv_logoff) != null);
        tap(main.findViewById(R.id.tv_logoff));
        // The dialog is closed with the button whose id is tv_btn_cancel while its warning is left
        // unticked.
        waitForDialog(R.id.tv_btn_cancel).findViewById(R.id.tv_btn_cancel).performClick();
        assertTrue(toasted("请确认已知晓账号注销后数据清空且无法恢复。"));
        assertEquals(0, requests("nordelin/c/logoff"));
        // The refusal leaves the account logged in and sends no logoff request.
        assertTrue(SealsApplication.getLoginStatus());
    }


    /**
     * Scans every dialog Robolectric has recorded as shown, skips those no longer showing, and
     * returns the first whose view tree holds the text, or null if there is none; the polling in
     * waitFor relies on that null.
     */
    private static Dialog dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }
}
