package com.prinenor.fountain;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.login.LoginActivity;

import android.Manifest;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stub server runs in-process on loopback and the app's setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("fountain.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The user allows what the app asks for; tests of a refusal revoke it. */
    @Before
    public void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    @After
    public void logoutIm() {
        EMClient.getInstance().logout(true, null);
    }

    /** Logs in through LoginActivity with a seed user's phone (password 123456); returns the MainActivity it opens. */
    public static MainActivity login(String phone) {
        try { // LoginActivity drops a tap within 2 s of the last one (a static that outlives the test before)
            java.lang.reflect.Field clickTime = com.ly.library.utils.MyLibraryUtil.class.getDeclaredField("clickTime");
            clickTime.setAccessible(true);
            clickTime.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
