package com.prinenor.fountain.ui.messge.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SystemMessageActivityTest extends AppTest {

    /** Drags a finger on the view from one height to another. */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static String title(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle(100);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_system_message_title)).getText().toString();
    }

    /** J26 from the message tab: the first page, load-more appends the next page once, pull to refresh gives the first page again. */
    @Test
    public void systemMessagesPageAndRefresh() {
        MainActivity main = login("13800000001");
        main.findViewById(R.id.rb_home_message).performClick();
        main.findViewById(R.id.rl_message_system).performClick();
        SystemMessageActivity sys = next(main);
        View refresh = sys.findViewById(R.id.sl_system_message);
        RecyclerView rv = sys.findViewById(R.id.rv_system_message);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("资料完善提醒", title(rv, 0));

        rv.scrollBy(0, 10000); // to the end of the list
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("借款审核结果", title(rv, 9));
        assertEquals("欢迎使用", title(rv, 10));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        drag(refresh, 400, 100); // past the last page: nothing asked, no loading left showing
        idle(500);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals("资料完善提醒", title(rv, 0));
        drag(refresh, 100, 400);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }
}
