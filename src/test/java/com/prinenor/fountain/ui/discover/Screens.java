package com.prinenor.fountain.ui.discover;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static com.prinenor.fountain.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the discover tests read off the screen, and the gestures and picker answers they give. */
final class Screens {
    private Screens() {
    }

    /** Taps a tab of MainActivity (radio button id) and returns the page it shows (index in the pager). */
    static View tab(MainActivity main, int button, int index) {
        main.findViewById(button).performClick();
        ViewPager pager = main.findViewById(R.id.view_main);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /** The image that Glide has finished loading into the view, "" while none. */
    static String shown(View v) {
        Object r = v.getTag();
        if (!(r instanceof GenericRequest) || !((GenericRequest) r).isComplete()) return "";
        try {
            Field model = GenericRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(r));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown in a view and its children, each followed by "|". */
    static String texts(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** AppTest.next, keeping the controller, so that the user can be taken away and back. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** Answers the picker that the activity started, as the picker does, with new small image files. */
    static ArrayList<ImageItem> pick(Activity activity, int count) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("pick", ".png");
            f.deleteOnExit();
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
            items.add(new ImageItem());
            items.get(i).path = f.getPath();
        }
        shadowOf(activity).receiveResult(new Intent(activity, ImageGridActivity.class), 1004,
                new Intent().putExtra("extra_result_items", items));
        return items;
    }

    /** Runs the main looper for a second. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
