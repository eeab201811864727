/*
 * Tests MainActivity's shell behaviour: the double-Back rule for leaving, the permission-refusal
 * path through the app's settings, and closing when a launcher intent opens it while it is not its
 * task's root. Before each test, EventBus's default instance is dropped so that fragments
 * registered by earlier tests receive no events. back sends a full down and up Back key pair, and
 * permissions are set on the shadow application before the activity that asks for them is started.
 */
package com.prinenor.fountain.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.service.LocationService;
import com.prinenor.fountain.ui.login.StartActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainShellTest extends AppTest {
    /**
     * The shadow of this application grants or denies permissions and records the services the app
     * starts.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance"); // fragments of earlier tests stay registered
        bus.setAccessible(true);
        // With the static instance set to null, the next EventBus.getDefault call builds a new,
        // empty bus.
        bus.set(null, null);
    }

    /** Back once only warns; a second Back within 2 s leaves, one after 2 s warns again. */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainActivity main = login("13800000001");
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Recording the toast count lets the next check confirm that exactly one new toast
        // appeared.
        int toasts = ShadowToast.shownToastCount();
        Thread.sleep(2100); // the rule reads the wall clock
        back(main);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This Back comes right after the warning given by the previous one, so it falls inside
        // the two-second window and leaves.
        back(main);
        assertTrue(main.isFinishing());
    }

    /** Refused storage and location open the app's settings with a toast; back from there with them granted, locating starts. */
    @Test
    public void refusedPermissionsOpenTheAppSettings() {
        // The login stores a session, so StartActivity then routes to MainActivity; the
        // MainActivity opened by the login is finished and plays no part in the test.
        login("13800000001").finish();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // These permissions are denied before MainActivity starts, so it has to request them; the
        // request must list exactly these three, in this order.
        shadowOf(app).denyPermissions(asked);
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        idle(1000);
        MainActivity main = next(start);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(asked, request.requestedPermissions);
        // Storage is granted and both location permissions are refused; this mix must already lead
        // to the settings path.
        main.onRequestPermissionsResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.prinenor.fountain", settings.intent.getDataString());
        assertEquals("请在设置中开启所需权限", ShadowToast.getTextOfLatestToast());
        idle(500);
        // Clearing the recorded services means the LocationService checked at the end must have
        // been started after the return from settings.
        shadowOf(app).clearStartedServices();
        shadowOf(app).grantPermissions(asked);
        // The result code is RESULT_CANCELED, as the settings screen returns. The test expects
        // MainActivity to check the now-granted permissions again rather than rely on the code,
        // and then start LocationService.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle(100);
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Opened by a launcher intent when not its task's root, the main screen closes at once. */
    @Test
    public void launcherIntentOffTaskRootCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // This is set before create because MainActivity checks whether it is the task root during
        // onCreate.
        shadowOf(controller.get()).setIsTaskRoot(false);
        MainActivity main = controller.create().get();
        assertTrue(main.isFinishing());
        assertTrue((Boolean) ReflectionHelpers.getField(main, "mCalled")); // else the system throws SuperNotCalledException
        // Destroys the activity so that it does not outlive this test.
        controller.destroy();
    }

    /**
     * Sends both the key-down and key-up events of a Back press, so the activity gets a complete
     * press whichever of the two it acts on.
     */
    static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
