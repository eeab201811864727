package com.prinenor.fountain.ui.discover;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;

import org.robolectric.android.controller.ActivityController;

import static com.prinenor.fountain.AppTest.waitFor;

/** What the discover tests read off the screen, and the tabs and screens they open. */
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
    static <T extends Activity> ActivityController<T> open(Activity from) {
        return AppTest.<T>started(from).setup();
    }

    /** Runs the main looper for a second. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
