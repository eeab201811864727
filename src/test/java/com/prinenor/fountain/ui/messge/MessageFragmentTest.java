package com.prinenor.fountain.ui.messge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.broadcast.NotificationClickReceiver;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageFragmentTest extends AppTest {
    private static long time = System.currentTimeMillis();

    /** The other side of a chat: posts a message for {@code to} to the server's IM relay. */
    public static void imSend(String from, String to, String type, String body, String ext) throws IOException {
        FormBody form = new FormBody.Builder().add("from", from).add("to", to).add("msgId", from + time)
                .add("time", String.valueOf(time++)).add("type", type).add("body", body).add("ext", ext).build();
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/im/send.do").post(form).build()).execute().close();
    }

    /** Logs user 1 in and starts MainActivity as the app does once logged in, under a controller for its lifecycle. */
    private static ActivityController<MainActivity> start() {
        login("13800000001").finish();
        InkApplication.isMessageWindow = false;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** On the message tab: conversations with last message and unread counts, no notification; reading clears the counts. */
    @Test
    public void messageTabListsConversationsAndReadingClearsUnread() throws IOException {
        ActivityController<MainActivity> c = start();
        MainActivity main = c.get();
        main.findViewById(R.id.rb_home_message).performClick();
        idle(100);
        imSend("hx4", "hx1", "txt", "你好", "{\"senderName\":\"陈主管\"}");
        imSend("hx4", "hx1", "txt", "明天来面试", "{\"senderName\":\"陈主管\"}");
        imSend("hx2", "hx1", "txt", "在吗", "{}");
        TextView badge = main.findViewById(R.id.tv_home_message_count);
        RecyclerView rv = main.findViewById(R.id.rv_message_chat);
        waitFor(() -> "3".equals(badge.getText().toString()) && rv.getAdapter().getItemCount() == 2);
        assertEquals(0, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        idle(100);
        View row = rv.findViewHolderForAdapterPosition(1).itemView; // newest first: hx2's row, then hx4's
        assertEquals("在吗", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_conversation_message));
        assertEquals("陈主管", text(row, R.id.tv_item_conversation_name)); // no friend: the name that the message carries
        assertEquals("明天来面试", text(row, R.id.tv_item_conversation_message));
        assertEquals("2", text(row, R.id.tv_item_conversation_count));

        row.performClick();
        c.pause();
        ChatActivity chat = next(main);
        assertEquals("陈主管", text(chat, R.id.tv_base_title));
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.rv_chat_message)).getAdapter().getItemCount());
        chat.finish();
        c.resume();
        idle(100);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_conversation_count).getVisibility());
    }

    /** Away from the message tab a notification names the sender; its tap opens MainActivity on the message tab. */
    @Test
    public void messageElsewhereNotifiesAndTapOpensMessageTab() throws Exception {
        MainActivity main = start().get();
        imSend("hx3", "hx1", "txt", "你好", "{\"senderName\":\"王经理\"}");
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("王经理 发来一条消息", shadowOf(n).getContentText().toString());
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.tv_home_message_count));

        // the tap: the system delivers the notification's broadcast (sent here through this test's application, as
        // main's PendingIntent may be one that an earlier test's MainActivity made with the same request code)
        Intent click = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationClickReceiver.class.getName(), click.getComponent().getClassName());
        main.getApplication().sendBroadcast(click);
        idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // the running MainActivity comes to the front, no second one on the home tab
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(started.getComponent(), 0).launchMode);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_main)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home_message)).isChecked());
    }

    /** The conference command message shows its toast. */
    @Test
    public void conferenceCommandShowsToast() throws IOException {
        start();
        imSend("hx3", "hx1", "cmd", "__Call_ReqP2P_ConferencePattern", "{\"em_apns_ext\":\"视频会议邀请\"}");
        waitFor(() -> "视频会议邀请".equals(ShadowToast.getTextOfLatestToast()));
    }
}
