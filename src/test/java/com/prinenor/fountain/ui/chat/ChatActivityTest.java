/*
 * Follows a logged-in user from a job's detail screen into a chat with the job's consultant, and
 * checks messages in both directions against the test server. The test waits for the job's contact
 * name before opening the chat. It then checks that an empty send is refused, that a sent text
 * shows locally and reaches the relay for the recipient's account, and that a reply pushed through
 * imSend appears as the second row.
 */
package com.prinenor.fountain.ui.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.homepage.activity.JobMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.prinenor.fountain.ui.messge.MessageFragmentTest.imSend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChatActivityTest extends AppTest {

    /** A chat from a job's consultant: a sent text shows and reaches the relay; the recruiter's reply arrives. An empty text is not sent. */
    @Test
    public void consultantChatSendsAndReceives() throws Exception {
        MainActivity main = login("13800000001");
        // The job is chosen by the jobId extra "1", and the contact name 王经理 asserted below is
        // that job's contact.
        JobMessageActivity job = Robolectric.buildActivity(JobMessageActivity.class,
                new Intent(main, JobMessageActivity.class).putExtra("jobId", "1")).setup().get();
        TextView contact = job.findViewById(R.id.tv_jobMsg_contacts);
        // The contact name loads asynchronously; the chat title asserted below is this same name,
        // so the consultant button is only clicked once it has shown.
        waitFor(() -> contact.getText().toString().contains("王经理"));
        job.findViewById(R.id.tv_jobMsg_consultant).performClick();
        ChatActivity chat = next(job);
        assertEquals("王经理", ((TextView) chat.findViewById(R.id.tv_base_title)).getText().toString());
        RecyclerView rv = chat.findViewById(R.id.rv_chat_message);
        EditText input = chat.findViewById(R.id.et_chat_content);

        chat.findViewById(R.id.tv_chat_send).performClick();
        assertEquals(chat.getString(R.string.content_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rv.getAdapter().getItemCount());

        input.setText("您好，想了解操作工职位");
        chat.findViewById(R.id.tv_chat_send).performClick();
        // The input is cleared and the text shown as row 0 as soon as the click returns, before
        // any server round trip is awaited.
        assertEquals("", input.getText().toString());
        assertEquals("您好，想了解操作工职位", text(row(rv, 0), R.id.tv_item_chat_content));
        // A one-element array lets the polling lambda add to the accumulated text, since captured
        // locals must be effectively final.
        String[] relayed = {""};
        waitFor(() -> {
            try {
                // Each poll fetches for account hx3 and appends the body, so text returned by an
                // earlier poll is not lost by a later one.
                relayed[0] += new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/im/fetch.do?account=hx3").build()).execute().body().string();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return relayed[0].contains("您好，想了解操作工职位");
        });
        assertTrue(relayed[0], relayed[0].contains("\"from\":\"hx1\"") && relayed[0].contains("张三"));

        // Pushes a txt message from hx3 to hx1 with a senderName extension, standing in for the
        // consultant's reply.
        imSend("hx3", "hx1", "txt", "明天上午来面试", "{\"senderName\":\"王经理\"}");
        // The count of 2 (the sent text plus the reply) is awaited before row 1 is read, because
        // the reply arrives asynchronously.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("明天上午来面试", text(row(rv, 1), R.id.tv_item_chat_content));
    }
}
