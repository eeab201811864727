package com.prinenor.fountain;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.hyphenate.chat.EMClient;
import com.ly.library.utils.MyLibraryUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs in-process on loopback and the app's setting points at it.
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

    @Before
    public void resetClickGuard() {
        clearClickGuard();
    }

    /** The next tap is not taken for a repeat of an earlier one (MyLibraryUtil.onClickMore keeps its time in a static). */
    public static void clearClickGuard() {
        ReflectionHelpers.setStaticField(MyLibraryUtil.class, "clickTime", 0L);
    }

    @After
    public void logoutIm() {
        EMClient.getInstance().logout(true, null);
    }

    /** The lines that OkGo's debug log (set up at the app's start) writes in the test: "--> GET url" a request, "<-- 200 url" its answer. */
    protected final List<String> requests = new CopyOnWriteArrayList<>();
    private final Logger okGoLog = Logger.getLogger("OkGo");
    private final Handler requestLog = new Handler() {
        @Override
        public void publish(LogRecord r) {
            requests.add(r.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void logRequests() {
        okGoLog.addHandler(requestLog);
    }

    @After
    public void stopLoggingRequests() {
        okGoLog.removeHandler(requestLog);
    }

    /** Whether a line of the request log holds all these parts. */
    protected boolean sent(String... parts) {
        outer:
        for (String r : requests) {
            for (String part : parts) if (!r.contains(part)) continue outer;
            return true;
        }
        return false;
    }

    /** Logs in through LoginActivity with a seed user's phone (password 123456); returns the MainActivity it opens. */
    public static MainActivity login(String phone) {
        clearClickGuard();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Runs the main looper, what is already due first, until the condition holds (requests answer on other threads). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 20000;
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
    public static <T extends Activity> T next(Activity from) {
        return AppTest.<T>started(from).setup().get();
    }

    /** The same, but the looper is not run: the screen is up and has taken no answer to its requests yet. */
    public static <T extends Activity> ActivityController<T> early(Activity from) {
        return AppTest.<T>started(from).create().start().resume();
    }

    /** The controller of the activity that the given one started last, not yet created. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the TextView with this id in an activity or under a view. */
    public static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The row at a list position, or null; a list with a layout pending or the row not laid out is laid out 480 x 2000 px first. */
    public static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        if (rv.isLayoutRequested() || rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 2000);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The view with this id in the row at a list position, or null. */
    public static View row(View list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : row.findViewById(id);
    }

    /** The image that Glide has finished loading into the view (its request's model), "" while none. */
    public static String shown(View view) {
        Object request = view.getTag();
        return request instanceof Request && ((Request) request).isComplete() ? String.valueOf((Object) ReflectionHelpers.getField(request, "model")) : "";
    }

    /** Answers the picker that the activity started last, as the picker does, with new small image files. */
    public static ArrayList<ImageItem> pick(Activity activity, int count) throws IOException {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("pick", ".png", activity.getCacheDir());
            ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
            ImageItem item = new ImageItem();
            item.path = photo.getPath();
            items.add(item);
        }
        shadowOf(activity).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        return items;
    }

    /** A finger drags the view from one height to another and lets go: down from the top refreshes, up at the end loads more. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
