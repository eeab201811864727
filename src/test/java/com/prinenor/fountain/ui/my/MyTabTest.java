package com.prinenor.fountain.ui.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;

/** Base of the My module's tests: logs in and opens the My tab. */
public abstract class MyTabTest extends AppTest {
    protected MainActivity main;
    protected MyFragment my;

    /** Logs in with a seed user's phone and opens the My tab (tab 5). */
    protected MyFragment openMyTab(String phone) {
        main = login(phone);
        main.findViewById(R.id.rb_home_my).performClick();
        idle(100);
        my = (MyFragment) main.getFragmentManager().findFragmentByTag("fragment:" + R.id.view_main + ":4");
        return my;
    }

    /** Taps a row of the My tab and builds the activity it starts. */
    protected <T extends Activity> T openRow(String phone, int row) {
        openMyTab(phone).getView().findViewById(row).performClick();
        return next(main);
    }

    /** Clicks the view clickId in the list's row whose textId shows name. */
    protected static void tap(RecyclerView list, int textId, int clickId, String name) {
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (text(row, textId).equals(name)) {
                row.findViewById(clickId).performClick();
                return;
            }
        }
    }

}
