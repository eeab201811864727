/*
 * Exercises LoginActivity against the test server. A password login is checked for what it leaves
 * behind: SPUserInfo's login state and user id, the serialized profile at
 * InkApplication.userInfoPath, the IM session, the push registration id sent to the server and the
 * remembered phone. It also covers the checks made before any request and a rejected password. The
 * third-party flow needs each platform to bind a phone through RegisterActivity before a later
 * login goes straight to MainActivity. Each test builds its own activities with Robolectric and
 * waits on their started intents and toasts.
 */
package com.prinenor.fountain.ui.login;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.ly.library.utils.FileUtils;
import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.LoginInfo;
import com.prinenor.fountain.model.ThirdLoginInfo;
import com.prinenor.fountain.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /**
     * Types into both login fields without clicking; an empty string leaves that field blank,
     * which the empty-field test relies on.
     */
    private static void fill(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
    }

    /** Logging in with phone and password: the server's message, the cached profile, the IM login, MainActivity; the phone filled next time, no password kept. */
    @Test
    public void loginWithPhoneAndPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        fill(login, "13800000002", "123456");
        login.findViewById(R.id.bt_login).performClick();
        // The login is asynchronous, and the started MainActivity intent is the signal that it
        // finished. It is only peeked, so the later getNextStartedActivity can still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The IM user name is the user id with an "hx" prefix: user 2 becomes "hx2", matching the
        // user id checked below.
        assertEquals("hx2", EMClient.getInstance().getCurrentUser());
        assertTrue(SPUserInfo.getUserInfo().isLoginState());
        assertEquals("2", SPUserInfo.getUserInfo().getUserId());
        assertEquals("李娜", ((LoginInfo) FileUtils.readSerializable(login, InkApplication.userInfoPath)).getName());
        // The server stored this device's push registration id against the phone, so the login
        // must have sent it.
        assertEquals(JPushInterface.getRegistrationID(login), server.registrationId("13800000002"));

        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("13800000002", ((EditText) again.findViewById(R.id.et_login_phone)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.et_login_password)).getText().toString());
    }

    /** An empty field sends nothing; a wrong password shows the server's message, stays and keeps the remembered account; the eye shows the password. */
    @Test
    public void emptyFieldWrongPasswordAndEye() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText password = login.findViewById(R.id.et_login_password);
        // The password field starts masked, and each tap on the eye icon toggles it, so two taps
        // return it to the masked state.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.iv_login_hid_password).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.iv_login_hid_password).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // With the password empty the click is stopped on the device. The phone_empty toast
        // appears and no dialog of any kind exists, which stands for no request sent.
        fill(login, "13800000003", "");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(login.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // An account is remembered first so the test can check that a failed login for another
        // phone leaves it untouched.
        SPUserInfo.getUserInfo().savedInfo("13800000001");
        fill(login, "13800000003", "000000");
        clearClickGuard();
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The pause lets any late navigation or finish happen before the checks that none did.
        idle(500);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(SPUserInfo.getUserInfo().isLoginState());
        assertEquals("13800000001", SPUserInfo.getUserInfo().getAccount());
    }

    /** WeChat, QQ and Weibo each ask to bind a phone; binding logs in; WeChat then logs in directly. */
    @Test
    public void thirdPartyLoginBindsPhoneThenLogsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The position in this array gives the third type: index 0 is WeChat with type "1", QQ is
        // "2" and Weibo is "3".
        int[] icons = {R.id.tv_login_weChat, R.id.tv_login_qq, R.id.tv_login_sina};
        Intent bind = null;
        // The loop runs backwards, so WeChat is tried last and its bind intent is the one left in
        // bind.
        for (int i = icons.length - 1; i >= 0; i--) {
            // The first click needs no guard reset; each later one follows an earlier click on the
            // same activity.
            if (i < icons.length - 1) clearClickGuard();
            login.findViewById(icons[i]).performClick();
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
            bind = shadowOf(login).getNextStartedActivity();
            assertEquals(RegisterActivity.class.getName(), bind.getComponent().getClassName());
            // The expected type is i + 1; for example the QQ icon at index 1 must carry "2".
            assertEquals(String.valueOf(i + 1), ((ThirdLoginInfo) bind.getSerializableExtra("thirdInfo")).getThirdType());
        }

        // RegisterActivity is built from the WeChat bind intent, so its thirdInfo extra ties the
        // new phone to that WeChat account.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, bind).setup().get();
        ((EditText) register.findViewById(R.id.et_register_phone)).setText("13900000006");
        ((EditText) register.findViewById(R.id.et_register_password)).setText("654321");
        clearClickGuard();
        register.findViewById(R.id.tv_register_send_security).performClick();
        waitFor(() -> server.smsCode("13900000006") != null);
        ((EditText) register.findViewById(R.id.et_register_verification)).setText(server.smsCode("13900000006"));
        register.findViewById(R.id.bt_register).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
        // Binding finishes the login screen as well as the register screen.
        assertTrue(login.isFinishing());
        assertTrue(SPUserInfo.getUserInfo().isLoginState());
        String account = EMClient.getInstance().getCurrentUser();
        // The IM account follows the same "hx" plus user id rule as the password login, and is
        // kept to compare with the later direct login.
        assertEquals("hx" + SPUserInfo.getUserInfo().getUserId(), account);
        assertEquals(JPushInterface.getRegistrationID(register), server.registrationId("13900000006"));

        // Logging out of IM first means the final getCurrentUser check can only pass if the direct
        // WeChat login signed in again to the account the binding produced.
        EMClient.getInstance().logout(true, null);
        LoginActivity next = Robolectric.setupActivity(LoginActivity.class);
        clearClickGuard();
        next.findViewById(R.id.tv_login_weChat).performClick();
        waitFor(() -> shadowOf(next).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertEquals(account, EMClient.getInstance().getCurrentUser());
    }
}
