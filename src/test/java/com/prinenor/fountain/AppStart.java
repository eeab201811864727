package com.prinenor.fountain;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenor.fountain.ui.login.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (not part of the test run): starts the app's launcher twice as the host
 * does, against the stub server, and prints the activity reached and its visible texts.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        for (int i = 1; i <= 2; i++) {
            StartActivity start = Robolectric.setupActivity(StartActivity.class);
            idle(1000);
            Activity reached = next(start);
            idle(500);
            StringBuilder texts = new StringBuilder();
            collect(reached.getWindow().getDecorView(), texts);
            System.out.println("start " + i + ": StartActivity -> " + reached.getClass().getSimpleName() + texts);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.append("\n  [").append(shown).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
