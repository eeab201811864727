/*
 * Checks SystemMessageActivity's paging against the server's system messages for user 1, opened
 * from the message tab. The first page holds ten items and scrolling to the end appends one more.
 * A drag from 400 to 100 past the last page changes nothing and leaves no loading dialog, and a
 * drag from 100 to 400 brings the list back to the ten items of the first page.
 */
package com.prinenor.fountain.ui.messge.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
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

    /**
     * Scrolls the row into view first, because findViewHolderForAdapterPosition only returns a
     * holder for a laid-out row; the idle lets that layout happen.
     */
    private static String title(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle(100);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_system_message_title)).getText().toString();
    }

    /** System messages from the message tab: the first page, load-more appends the next page once, pull to refresh gives the first page again. */
    @Test
    public void systemMessagesPageAndRefresh() {
        MainActivity main = login("13800000001");
        main.findViewById(R.id.rb_home_message).performClick();
        main.findViewById(R.id.rl_message_system).performClick();
        SystemMessageActivity sys = next(main);
        View refresh = sys.findViewById(R.id.sl_system_message);
        RecyclerView rv = sys.findViewById(R.id.rv_system_message);
        // Ten rows make the first page; the eleventh only comes with the next page.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("资料完善提醒", title(rv, 0));

        rv.scrollBy(0, 10000); // to the end of the list
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("借款审核结果", title(rv, 9));
        assertEquals("欢迎使用", title(rv, 10));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog from the page load must be gone before the next drag, so the later dialog
        // check shows only what that drag did.
        waitFor(() -> !loading.isShowing());

        drag(refresh, 400, 100); // past the last page: nothing asked, no loading left showing
        idle(500);
        // The count stays at 11, so no page was added by this drag.
        assertEquals(11, rv.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals("资料完善提醒", title(rv, 0));
        drag(refresh, 100, 400);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }
}
