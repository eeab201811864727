package com.prinenor.fountain.ui.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
    protected <T extends android.app.Activity> T openRow(String phone, int row) {
        openMyTab(phone).getView().findViewById(row).performClick();
        return next(main);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view at a list position, after laying the list out 480 x 400 px. */
    protected static View row(RecyclerView list, int position) {
        idle(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
