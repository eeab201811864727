/*
 * Tests the Discover tab and the feed of posts by user 1 and their friends against the test
 * server. discover logs in and keeps both the main screen and the tab view in fields; feed opens
 * the feed from that tab; and loadMoreStopsAtLastPage reads the tab's red dot after using the
 * feed. Most assertions compare texts output, where each visible text is followed by "|" as the
 * expected strings show. Images are checked by the end of the path shown. Screens that are
 * destroyed early are checked by polling a private list until the late response has filled it.
 */
package com.prinenor.fountain.ui.discover;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.discover.activity.DynamicActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.prinenor.fountain.ui.discover.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Discover tab and the feed of user 1 (张三), whose friends are 李娜 and 王经理. */
public class DynamicActivityTest extends AppTest {
    /**
     * Set by discover and used by feed and the tests as the screen that starts the feed.
     */
    private MainActivity main;
    /**
     * The Discover tab's view, kept so a test can read its red dot after visiting the feed.
     */
    private View discover;

    private View discover(String phone) {
        main = login(phone);
        return discover = tab(main, R.id.rb_home_discover, 3);
    }

    /**
     * Needs no earlier setup; it calls discover itself, which sets both fields.
     */
    private DynamicActivity feed(String phone) {
        discover(phone).findViewById(R.id.rl_discover_dynamic).performClick();
        return next(main);
    }

    /** The newest post's author, and the red dot until the feed has been seen. */
    @Test
    public void discoverTabShowsNewestAuthorAndDotUntilSeen() {
        View dot = discover("13800000001").findViewById(R.id.view_discover_message_hit);
        // The dot and the newest author's head image both load asynchronously, so they are awaited
        // together.
        waitFor(() -> dot.getVisibility() == View.VISIBLE && shown(discover.findViewById(R.id.iv_discover_image)).endsWith("/head_3.png"));
        discover.findViewById(R.id.rl_discover_dynamic).performClick();
        next(main);
        // Opening the feed is enough to clear the dot; nothing in the feed needs to be touched.
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    /** My header, and the posts with text, photos, time, likers and comments; a page that arrives after
     *  the user has left shows nothing. */
    @Test
    public void feedShowsHeaderAndPosts() throws Exception {
        discover("13800000001").findViewById(R.id.rl_discover_dynamic).performClick();
        ActivityController<DynamicActivity> left = early(main);
        left.pause().stop().destroy();
        // A non-empty dynamicInfoList shows that the page still reached the feed after it was
        // destroyed.
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(left.get(), "dynamicInfoList")).isEmpty());
        discover.findViewById(R.id.rl_discover_dynamic).performClick();
        DynamicActivity feed = next(main);
        View list = feed.findViewById(R.id.rv_dynamic_info);
        // The third row, the cover and my head image load separately, so all are awaited before
        // any text is compared.
        waitFor(() -> row(list, 2) != null && shown(feed.findViewById(R.id.iv_dynamic_bg_image)).endsWith("/cover_1.png")
                && shown(feed.findViewById(R.id.iv_dynamic_head_image)).endsWith("/head_1.png"));
        assertEquals("张三|", texts(feed.findViewById(R.id.tv_dynamic_name)));
        assertEquals("王经理|天联电子招操作工，包吃包住，欢迎投递|更多|2024-05-04 10:00:00|", texts(row(list, 0)));
        assertEquals("张三|周末去白云山爬山|更多|2024-05-03 18:20:00|李娜|王经理|王经理：风景不错|", texts(row(list, 1)));
        // Reads the second photo cell of the second post; photos load after the row text, so they
        // are awaited on their own.
        waitFor(() -> shown(row(row(list, 1, R.id.rv_item_dynamic_photo), 1, R.id.iv_item_dynamic_photo)).endsWith("/dyn_2.png"));
        assertTrue(texts(row(list, 2)).startsWith("李娜|今天入职新公司，加油！|更多|2024-05-01 09:30:00|张三|张三：恭喜恭喜|李娜回复张三：谢谢|"));
    }

    /** The like label turns between 赞 and 取消, with me added to and taken from the likers. */
    @Test
    public void likeAndUnlikeInFeed() {
        DynamicActivity feed = feed("13800000001");
        View list = feed.findViewById(R.id.rv_dynamic_info);
        waitFor(() -> row(list, 0) != null);
        // The comment icon opens the action bar, whose texts are 赞 and 评论.
        row(list, 0, R.id.iv_item_dynamic_comment).performClick();
        assertEquals("赞|评论|", texts(row(list, 0, R.id.rl_item_dynamic_comment)));
        row(list, 0, R.id.tv_item_dynamic_zan).performClick();
        waitFor(() -> texts(row(list, 0, R.id.tv_item_dynamic_zan)).equals("取消|") && !texts(row(list, 0, R.id.tf_item_dynamic_zan)).isEmpty());
        drag(feed.findViewById(R.id.sl_dynamic), 100, 400);
        // After a refresh from the server, the likers read exactly 张三.
        waitFor(() -> texts(row(list, 0, R.id.tf_item_dynamic_zan)).equals("张三|"));
        row(list, 0, R.id.tv_item_dynamic_zan).performClick();
        // Unliking restores 赞 and, with no likers or comments left on that post, leaves the
        // comment area empty.
        waitFor(() -> texts(row(list, 0, R.id.tv_item_dynamic_zan)).equals("赞|") && texts(row(list, 0, R.id.ll_item_dynamic_comment)).isEmpty());
    }

    /** A reply to someone names both, a reply to myself is a plain comment, an empty text is refused. */
    @Test
    public void commentAndReplyInFeed() {
        DynamicActivity feed = feed("13800000001");
        View list = feed.findViewById(R.id.rv_dynamic_info);
        waitFor(() -> row(list, 2) != null);
        EditText box = feed.findViewById(R.id.et_dynamic_comment);
        View comments = row(list, 2, R.id.rv_item_dynamic_comment);
        // Tapping 李娜's comment prefills "@李娜 " so that the text is sent as a reply.
        row(comments, 1).performClick();
        assertEquals("@李娜 ", box.getText().toString());
        box.append("好的");
        feed.findViewById(R.id.tv_dynamic_send_comment).performClick();
        // Before a refresh the replier's name may differ, so any non-space name is accepted;
        // spaces after the colon are tolerated.
        waitFor(() -> texts(row(list, 2, R.id.rv_item_dynamic_comment)).matches(".*\\|\\S+回复李娜：\\s*好的\\|"));
        // Row 0 is my own comment, so tapping it leaves the box empty and the next text is a plain
        // comment.
        row(row(list, 2, R.id.rv_item_dynamic_comment), 0).performClick();
        assertEquals("", box.getText().toString());
        box.setText("同喜");
        feed.findViewById(R.id.tv_dynamic_send_comment).performClick();
        // The name part excludes 回 and |, so the new entry must be a plain comment, not a reply.
        waitFor(() -> texts(row(list, 2, R.id.rv_item_dynamic_comment)).matches(".*回复李娜：\\s*好的\\|[^|回]+：同喜\\|"));
        row(list, 2, R.id.iv_item_dynamic_comment).performClick();
        row(list, 2, R.id.tv_item_dynamic_comment).performClick();
        // The action bar's 评论 leaves the box empty, and sending must be refused.
        feed.findViewById(R.id.tv_dynamic_send_comment).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        drag(feed.findViewById(R.id.sl_dynamic), 100, 400);
        // After a refresh both new entries carry my name 张三.
        waitFor(() -> texts(row(list, 2, R.id.rv_item_dynamic_comment)).matches(".*\\|张三回复李娜：\\s*好的\\|张三：同喜\\|"));
    }

    /** A photo full screen, closed by a tap. */
    @Test
    public void photoFullScreenClosesOnTap() {
        DynamicActivity feed = feed("13800000001");
        View list = feed.findViewById(R.id.rv_dynamic_info);
        waitFor(() -> row(list, 1) != null && row(row(list, 1, R.id.rv_item_dynamic_photo), 0) != null);
        row(row(list, 1, R.id.rv_item_dynamic_photo), 0, R.id.iv_item_dynamic_photo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View image = dialog.findViewById(R.id.iv_item_dynamic_photo);
        // The dialog reuses the photo cell's id for the full-screen image, which must be the first
        // photo, dyn_1.
        waitFor(() -> dialog.isShowing() && shown(image).endsWith("/dyn_1.png"));
        image.performClick();
        assertFalse(dialog.isShowing());
    }

    /** Load-more brings the next page and stops at the last; the seen posts leave no red dot. */
    @Test
    public void loadMoreStopsAtLastPage() throws Exception {
        OkHttpClient http = new OkHttpClient();
        // Ten posts are made for user 4 through the API before login; with the one already on the
        // server, that gives 11, one more than the first page of 10.
        for (int i = 1; i <= 10; i++) {
            http.newCall(new Request.Builder().url(server.baseUrl() + "/api/md/releaseDynamic.do")
                    .post(new FormBody.Builder().add("param.userId", "4").add("param.content", "第" + i + "条").build()).build())
                    .execute().close();
        }
        DynamicActivity feed = feed("13800000004");
        RecyclerView list = feed.findViewById(R.id.rv_dynamic_info);
        // The refresh layout's first child is the view that scrolls; scrolling it to the bottom
        // starts a load of the next page.
        View scroll = ((ViewGroup) feed.findViewById(R.id.sl_dynamic)).getChildAt(0);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && row(list, 9) != null);
        // 100000 overshoots any content height, so the scroll always reaches the bottom.
        scroll.scrollTo(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11 && row(list, 10) != null);
        assertEquals("深圳今天下大雨|", texts(row(list, 10, R.id.tv_item_dynamic_content)));
        // Scrolling to the top and back to the bottom asks for another page, which must add
        // nothing because the last page has been reached.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        // There is no condition to wait for, so settle lets pending work finish before the count
        // is checked.
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
        // The Discover tab stored by feed shows no dot, since the feed has been seen.
        assertEquals(View.GONE, discover.findViewById(R.id.view_discover_message_hit).getVisibility());
    }
}
