/*
 * Tests of the settings screen opened from the My tab. They cover the version and image-cache
 * size, the push switch flipping JPush's stopped flag, and clearing Glide's disk cache. They also
 * cover the password change's checks and server replies, and logging out of both the app and the
 * IM client. openSettings logs in, shows the My tab and builds the screen from the intent
 * MainActivity started.
 */
package com.prinenor.fountain.ui.my.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Switch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.hyphenate.chat.EMClient;
import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SystemSettingActivityTest extends AppTest {

    /**
     * Kept so that logOut can check the main screen finishes as well.
     */
    private MainActivity main;

    /** Logs in and opens the settings from the My tab. */
    private SystemSettingActivity openSettings(String phone) {
        main = login(phone);
        main.findViewById(R.id.rb_home_my).performClick();
        // Gives the tab's fragment time to attach before its settings row is looked up through the
        // activity.
        idle(100);
        main.findViewById(R.id.rl_my_setting).performClick();
        return next(main);
    }

    /** The version, the push switch and the image cache, cleared with a toast. */
    @Test
    public void pushSwitchCacheAndVersion() throws Exception {
        // This is Glide's default disk cache folder; a 2048-byte file in it keeps the shown size
        // above 0B.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "head"))) {
            out.write(new byte[2048]);
        }
        SystemSettingActivity settings = openSettings("13800000001");
        assertEquals("V1.0", text(settings, R.id.tv_system_version));
        assertNotEquals("0B", text(settings, R.id.tv_system_size));

        Switch push = settings.findViewById(R.id.switch_push_close);
        // Push starts on, and each click flips JPush's stopped flag.
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(settings));
        push.performClick();
        assertFalse(JPushInterface.isPushStopped(settings));

        // Glide keeps its instance and its disk cache folder in statics made for an earlier test's application
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        // Without resetting both statics, clearing would act on a cache folder from an earlier
        // test's application, and the size here would not drop to 0B.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field wrapper = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
        settings.findViewById(R.id.rl_system_cache).performClick();
        // Clearing finishes asynchronously, and the toast text comes from the app's own string
        // resource.
        waitFor(() -> settings.getString(R.string.clear_cache_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0B", text(settings, R.id.tv_system_size));
    }

    /** Differing new passwords are refused before any request, a wrong old one gets the server's message, then the change. */
    @Test
    public void changePassword() {
        SystemSettingActivity settings = openSettings("13800000003");
        settings.findViewById(R.id.rl_system_modify_psw).performClick();
        ModifyPasswordActivity modify = next(settings);
        // The new password is set once to abc123; later steps change only the old and confirm
        // fields.
        EditText old = modify.findViewById(R.id.et_modify_psw_old);
        ((EditText) modify.findViewById(R.id.et_modify_psw_new)).setText("abc123");
        EditText confirm = modify.findViewById(R.id.et_modify_psw_confirm);
        old.setText("123456");
        confirm.setText("abc124");
        // The latest dialog before the click is remembered, so the check below can show that a
        // mismatch opens no new dialog before any request.
        Dialog loginDialog = ShadowDialog.getLatestDialog();
        modify.findViewById(R.id.bt_modify_psw_confirm).performClick();
        assertEquals(modify.getString(R.string.password_atypism), ShadowToast.getTextOfLatestToast());
        assertSame(loginDialog, ShadowDialog.getLatestDialog());

        old.setText("654321");
        confirm.setText("abc123");
        modify.findViewById(R.id.bt_modify_psw_confirm).performClick();
        // A wrong old password brings the server's message, and the screen stays open.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());

        // Confirm already matches the new password, so only the old one needs correcting.
        old.setText("123456");
        modify.findViewById(R.id.bt_modify_psw_confirm).performClick();
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** Logging out ends the IM session, closes every screen and opens the login. */
    @Test
    public void logOut() {
        SystemSettingActivity settings = openSettings("13800000002");
        // This seed user is signed in to the IM client as hx2.
        assertEquals("hx2", EMClient.getInstance().getCurrentUser());
        settings.findViewById(R.id.btn_login_out).performClick();
        idle(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The main screen finishing shows that every screen closed, not only settings.
        assertTrue(main.isFinishing());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertFalse(SPUserInfo.getUserInfo().isLoginState());
    }
}
