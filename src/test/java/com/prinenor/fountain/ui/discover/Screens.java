package com.prinenor.fountain.ui.discover;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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

    /** The same, but the looper is not run: the screen is up and has taken no answer to its requests yet. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> early(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).create().start().resume();
    }

    /** Runs the main looper for a second. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
