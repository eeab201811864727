package com.prinenor.fountain.ui.discover;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.discover.activity.ChangeCoverActivity;
import com.prinenor.fountain.ui.discover.activity.DynamicDetailsActivity;
import com.prinenor.fountain.ui.discover.activity.MyDynamicActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.prinenor.fountain.ui.discover.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My album (My tab → 我的相册), one of my posts in detail, and my cover. */
public class MyDynamicActivityTest extends AppTest {

    /** Logs in and opens the album from the My tab. */
    private static ActivityController<MyDynamicActivity> album(String phone) throws Exception {
        MainActivity main = login(phone);
        tab(main, R.id.rb_home_my, 4).findViewById(R.id.rl_my_photo).performClick();
        return open(main);
    }

    /** Opens the album's first post, by the given author, in detail. */
    private static DynamicDetailsActivity details(MyDynamicActivity album, String author) {
        View list = album.findViewById(R.id.rv_dynamic_self_info);
        waitFor(() -> row(list, 0) != null);
        row(list, 0).performClick();
        DynamicDetailsActivity details = next(album);
        waitFor(() -> texts(details.findViewById(R.id.tv_item_dynamic_name)).equals(author + "|"));
        return details;
    }

    /** My posts with day and month, text, photo count and thumbnails, under my header; an answer that
     *  arrives after the user has left shows nothing. */
    @Test
    public void albumShowsMyPosts() throws Exception {
        MainActivity main = login("13800000001");
        tab(main, R.id.rb_home_my, 4).findViewById(R.id.rl_my_photo).performClick();
        ActivityController<MyDynamicActivity> left = early(main);
        left.pause().stop().destroy();
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(left.get(), "infoList")).isEmpty());
        tab(main, R.id.rb_home_my, 4).findViewById(R.id.rl_my_photo).performClick();
        MyDynamicActivity album = next(main);
        View list = album.findViewById(R.id.rv_dynamic_self_info);
        waitFor(() -> row(list, 0) != null && shown(row(list, 0, R.id.iv_item_my_dynamic_photo2)).endsWith("/dyn_2.png")
                && shown(album.findViewById(R.id.iv_dynamic_self_bg_image)).endsWith("/cover_1.png")
                && shown(album.findViewById(R.id.iv_dynamic_self_head_image)).endsWith("/head_1.png"));
        assertEquals("张三|", texts(album.findViewById(R.id.tv_dynamic_self_name)));
        assertEquals("03|5月|周末去白云山爬山|共2张|", texts(row(list, 0)));
        assertTrue(shown(row(list, 0, R.id.iv_item_my_dynamic_photo1)).endsWith("/dyn_1.png"));
    }

    /** One of my posts in detail, with photos, likers and comments; one without photos. */
    @Test
    public void detailsShowMyPost() throws Exception {
        DynamicDetailsActivity details = details(album("13800000001").get(), "张三");
        waitFor(() -> texts(details.findViewById(R.id.layout_dynamic_details))
                .equals("张三|周末去白云山爬山|更多|2024-05-03 18:20:00|删除|李娜|王经理|王经理：风景不错|"));
        waitFor(() -> shown(row(details.findViewById(R.id.rv_item_dynamic_photo), 1, R.id.iv_item_dynamic_photo)).endsWith("/dyn_2.png"));
        DynamicDetailsActivity textOnly = details(album("13800000003").get(), "王经理"); // a post without photos has no photo cell
        assertEquals(0, ((RecyclerView) textOnly.findViewById(R.id.rv_item_dynamic_photo)).getAdapter().getItemCount());
    }

    /** In the details, 赞 adds me to the likers and turns the label to 取消, which takes me out again. Before
     *  the details arrive the actions don't open, and details that arrive after the user has left show nothing. */
    @Test
    public void likeAndUnlikeInDetails() throws Exception {
        MyDynamicActivity album = album("13800000001").get();
        waitFor(() -> row(album.findViewById(R.id.rv_dynamic_self_info), 0) != null);
        row(album.findViewById(R.id.rv_dynamic_self_info), 0).performClick();
        ActivityController<DynamicDetailsActivity> left = early(album);
        left.get().findViewById(R.id.iv_item_dynamic_comment).performClick();
        assertEquals("", texts(left.get().findViewById(R.id.rl_item_dynamic_comment)));
        left.pause().stop().destroy();
        waitFor(() -> ReflectionHelpers.getField(left.get(), "dynamicInfo") != null);
        DynamicDetailsActivity details = details(album, "张三");
        View likers = details.findViewById(R.id.tf_item_dynamic_zan);
        waitFor(() -> texts(likers).equals("李娜|王经理|"));
        details.findViewById(R.id.iv_item_dynamic_comment).performClick();
        assertEquals("赞|评论|", texts(details.findViewById(R.id.rl_item_dynamic_comment)));
        details.findViewById(R.id.tv_item_dynamic_zan).performClick();
        waitFor(() -> texts(likers).equals("李娜|王经理|张三|") && texts(details.findViewById(R.id.tv_item_dynamic_zan)).equals("取消|"));
        details.findViewById(R.id.tv_item_dynamic_zan).performClick();
        waitFor(() -> texts(likers).equals("李娜|王经理|") && texts(details.findViewById(R.id.tv_item_dynamic_zan)).equals("赞|"));
    }

    /** Comments in the details, as 李娜: a reply names both (without the "@name" prefix), one to myself is plain, an empty text is refused. */
    @Test
    public void commentAndReplyInDetails() throws Exception {
        MyDynamicActivity album = album("13800000002").get();
        DynamicDetailsActivity details = details(album, "李娜");
        View comments = details.findViewById(R.id.rv_item_dynamic_comment);
        EditText box = details.findViewById(R.id.et_dynamic_details_comment);
        waitFor(() -> row(comments, 1) != null);
        row(comments, 0).performClick();
        assertEquals("@张三 ", box.getText().toString());
        box.append("不客气");
        details.findViewById(R.id.tv_dynamic_details_send_comment).performClick();
        waitFor(() -> texts(comments).matches("张三：恭喜恭喜\\|李娜回复张三：谢谢\\|李娜回复张三：\\s*不客气\\|"));
        row(comments, 1).performClick();
        assertEquals("", box.getText().toString());
        box.setText("常来");
        details.findViewById(R.id.tv_dynamic_details_send_comment).performClick();
        waitFor(() -> texts(comments).endsWith("不客气|李娜：常来|"));
        details.findViewById(R.id.iv_item_dynamic_comment).performClick();
        details.findViewById(R.id.tv_item_dynamic_comment).performClick();
        details.findViewById(R.id.tv_dynamic_details_send_comment).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        View again = details(album, "李娜").findViewById(R.id.rv_item_dynamic_comment);
        waitFor(() -> texts(again).matches(".*谢谢\\|李娜回复张三：\\s*不客气\\|李娜：常来\\|"));
    }

    /** A new cover from the picker shows at once, and the server keeps it. */
    @Test
    public void changeCoverShowsAtOnce() throws Exception {
        ActivityController<MyDynamicActivity> controller = album("13800000003");
        MyDynamicActivity album = controller.get();
        View cover = album.findViewById(R.id.iv_dynamic_self_bg_image);
        cover.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete_message).performClick();
        ChangeCoverActivity change = next(album);
        change.findViewById(R.id.tv_change_cover_photo_album).performClick();
        String path = pick(change, 1).get(0).path;
        waitFor(change::isFinishing);
        shadowOf(album).receiveResult(new Intent(album, ChangeCoverActivity.class), shadowOf(change).getResultCode(),
                shadowOf(change).getResultIntent());
        waitFor(() -> shown(cover).equals(path));
        controller.pause().resume();
        waitFor(() -> shown(cover).matches(".*/images/upload/cover/\\d+\\.png"));
    }

    /** Deleting one of my posts closes its detail, and the album no longer has it. */
    @Test
    public void deleteMyPost() throws Exception {
        ActivityController<MyDynamicActivity> controller = album("13800000004");
        DynamicDetailsActivity details = details(controller.get(), "陈主管");
        assertEquals("深圳今天下大雨|", texts(details.findViewById(R.id.tv_item_dynamic_content)));
        details.findViewById(R.id.tv_item_dynamic_delete).performClick();
        waitFor(details::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        waitFor(() -> ((RecyclerView) controller.get().findViewById(R.id.rv_dynamic_self_info)).getAdapter().getItemCount() == 0);
    }
}
