package com.prinenor.fountain.ui.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static com.prinenor.fountain.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the discover tests read off the screen, and the gestures and picker answers they give. */
final class Screens {
    private Screens() {
    }

    /** The image that Glide has finished loading into the view, "" while none. */
    static String shown(View v) {
        Object r = v.getTag();
        if (!(r instanceof GenericRequest) || !((GenericRequest) r).isComplete()) return "";
        try {
            java.lang.reflect.Field f = GenericRequest.class.getDeclaredField("model");
            f.setAccessible(true);
            return String.valueOf(f.get(r));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Row i of a list as laid out, or null. */
    static View row(View list, int i) {
        RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    static View row(View list, int i, int id) {
        View row = row(list, i);
        return row == null ? null : row.findViewById(id);
    }

    /** The texts shown in a view and its children, each followed by "|"; "" when it is not shown. */
    static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** Like AppTest.next, but keeps the controller, so that the test can take the user away and back. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls the content of a refresh layout down, as a finger would. */
    static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 120, 250, 400};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Answers the image picker that the activity started, as the picker does, with new small image files. */
    static ArrayList<ImageItem> pick(Activity activity, int count) {
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                File f = File.createTempFile("pick", ".png");
                f.deleteOnExit();
                ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
                ImageItem item = new ImageItem();
                item.path = f.getPath();
                items.add(item);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(new Intent(activity, ImageGridActivity.class), 1004,
                new Intent().putExtra("extra_result_items", items));
        return items;
    }

    /** Runs the main looper for a while, for answers that change nothing that can be waited on. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
