/*
 * Drives the forgotten-password flow against the test server. It goes from the login screen's link
 * into ForgetPasswordActivity and asks for an SMS code. A wrong code is rejected first, then the
 * code the server recorded for the phone resets the password. Finally a fresh LoginActivity logs
 * in with the new password to show the reset took effect.
 */
package com.prinenor.fountain.ui.login;

import android.widget.EditText;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends AppTest {

    /** A wrong SMS code shows the server's message and stays; the right one resets the password, which then logs in. */
    @Test
    public void resetPasswordWithSmsCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_login_forget_psw).performClick();
        // next(login) gives the ForgetPasswordActivity that the click on the forget link started,
        // and the fields are filled on it before any request.
        ForgetPasswordActivity forget = next(login);
        ((EditText) forget.findViewById(R.id.et_forget_phone)).setText("13800000004");
        ((EditText) forget.findViewById(R.id.et_forget_password)).setText("abc123");
        clearClickGuard();
        forget.findViewById(R.id.tv_forget_verification_code).performClick();
        // The code can only be read from the server's record, so the test waits until the server
        // holds one for this phone.
        waitFor(() -> server.smsCode("13800000004") != null);

        EditText code = forget.findViewById(R.id.et_forget_security);
        code.setText("000000");
        forget.findViewById(R.id.bt_forget_reset).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The pause lets any finish that might follow the error toast happen, so the isFinishing
        // check really shows that the screen stayed.
        idle(500);
        assertFalse(forget.isFinishing());

        code.setText(server.smsCode("13800000004"));
        forget.findViewById(R.id.bt_forget_reset).performClick();
        waitFor(forget::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        // A new LoginActivity, not the first one, logs in with the new password.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) again.findViewById(R.id.et_login_phone)).setText("13800000004");
        ((EditText) again.findViewById(R.id.et_login_password)).setText("abc123");
        clearClickGuard();
        again.findViewById(R.id.bt_login).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
