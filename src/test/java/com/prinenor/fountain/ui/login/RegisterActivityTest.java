/*
 * Covers registration reached from the login screen. The shared helper opens RegisterActivity and
 * requests an SMS code for a phone, after which each test types either the server's recorded code
 * or a wrong one. The tests check the send button's countdown and its reset, and the agreement
 * checkbox blocking the request. They also check the server's error for a bad code, a login with
 * the new account, and the agreement page loaded into a WebView from the server.
 */
package com.prinenor.fountain.ui.login;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {

    /** Opens the registration from the login screen, fills phone and password and asks for the SMS code. */
    private static RegisterActivity openAndSendCode(String phone) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_login_register).performClick();
        RegisterActivity register = next(login);
        ((EditText) register.findViewById(R.id.et_register_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.et_register_password)).setText("123456");
        clearClickGuard();
        register.findViewById(R.id.tv_register_send_security).performClick();
        // Returns only once the server has recorded a code for this phone, so callers can read it
        // with server.smsCode.
        waitFor(() -> server.smsCode(phone) != null);
        return register;
    }

    /** The send button counts down, the agreement is ticked, the new account registers and then logs in. */
    @Test
    public void registerWithSmsCode() {
        RegisterActivity register = openAndSendCode("13900000005");
        TextView send = register.findViewById(R.id.tv_register_send_security);
        // Right after sending, the button shows the seconds left as digits followed by "s" instead
        // of its label.
        assertTrue(send.getText().toString().matches("\\d+s"));
        ((EditText) register.findViewById(R.id.et_register_verification)).setText(server.smsCode("13900000005"));
        register.findViewById(R.id.bt_register).performClick();
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Sixty seconds of idle time run the countdown out, after which the button must show
        // send_security_code again.
        idle(60000);
        assertEquals(register.getString(R.string.send_security_code), send.getText().toString());
        clearClickGuard();
        // The new phone can log in; login gives back the MainActivity that the successful login
        // opened, so null would mean it failed.
        assertNotNull(login("13900000005"));
    }

    /** An unticked agreement sends nothing; a wrong SMS code shows the server's message and stays. */
    @Test
    public void untickedAgreementAndWrongCode() {
        RegisterActivity register = openAndSendCode("13900000007");
        ((EditText) register.findViewById(R.id.et_register_verification)).setText("000000");
        // The agreement starts ticked, so this tap unticks it. The toast and the absence of any
        // dialog show that no request was made.
        register.findViewById(R.id.iv_register_protocol).performClick();
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(register.getString(R.string.select_protocol), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Ticking it again lets the same wrong code reach the server, which answers with its own
        // message.
        register.findViewById(R.id.iv_register_protocol).performClick();
        register.findViewById(R.id.bt_register).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        idle(500);
        assertFalse(register.isFinishing());
    }

    /** The user agreement from the server in the WebView. */
    @Test
    public void readUserAgreement() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_login_register).performClick();
        RegisterActivity register = next(login);
        register.findViewById(R.id.tv_register_protocol).performClick();
        RegisterProtocolActivity protocol = next(register);
        assertEquals(protocol.getString(R.string.user_protocol), ((TextView) protocol.findViewById(R.id.tv_base_title)).getText().toString());
        WebView web = protocol.findViewById(R.id.wv_about_us);
        // The agreement text arrives from the server and is loaded with loadDataWithBaseURL, so
        // the test waits until the WebView has received such a call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户注册协议"));
    }
}
