/*
 * Drives post publishing end to end from a logged-in main screen: the discover tab, then the feed,
 * then the release screen with its photo grid. The grid starts with one add cell, and the album
 * picker is capped at nine. Nine picks fill the grid. Deleting one photo brings the add cell back
 * in the last slot. An empty text is refused with a toast, while a filled text publishes the post
 * and closes the screen. Pausing and resuming the feed makes it reload, and the new post then
 * heads the list.
 */
package com.prinenor.fountain.ui.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.discover.activity.DynamicActivity;
import com.prinenor.fountain.ui.discover.activity.ReleaseDynamicActivity;
import com.prinenor.fountain.widget.SelectPhotoDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.prinenor.fountain.ui.discover.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReleaseDynamicActivityTest extends AppTest {

    /** Nine photos from the picker, one removed, an empty text refused, then the post heads the feed. */
    @Test
    public void publishPostWithPhotos() throws Exception {
        MainActivity main = login("13800000001");
        tab(main, R.id.rb_home_discover, 3).findViewById(R.id.rl_discover_dynamic).performClick();
        // open keeps the ActivityController rather than only the activity, so that the feed can be
        // paused and resumed further down.
        ActivityController<DynamicActivity> feed = open(main);
        feed.get().findViewById(R.id.iv_top_right).performClick();
        ReleaseDynamicActivity release = next(feed.get());
        RecyclerView grid = release.findViewById(R.id.rv_release_dynamic_photo);
        waitFor(() -> row(grid, 0) != null);
        row(grid, 0, R.id.iv_item_dynamic_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_select_photo_album).performClick();
        assertEquals(9, ImagePicker.getInstance().getSelectLimit());
        List<ImageItem> photos = pick(release, 9);
        // Nine picks leave no add cell, so the ninth cell must show the ninth picked path before
        // the test goes on.
        waitFor(() -> grid.getAdapter().getItemCount() == 9 && shown(row(grid, 8, R.id.iv_item_dynamic_photo)).equals(photos.get(8).path));
        row(grid, 0, R.id.iv_item_dynamic_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete_confirm).performClick();
        // After the first photo is removed the second moves to the front; the count stays nine
        // because the add cell returns at the end.
        waitFor(() -> shown(row(grid, 0, R.id.iv_item_dynamic_photo)).equals(photos.get(1).path));
        assertEquals(9, grid.getAdapter().getItemCount());
        row(grid, 8, R.id.iv_item_dynamic_photo).performClick();
        // The last cell is now the add cell, so tapping it offers the select-photo dialog again.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectPhotoDialog);
        ShadowDialog.getLatestDialog().dismiss();
        release.findViewById(R.id.tv_top_right).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_release_dynamic_content)).setText("新工作第一天");
        release.findViewById(R.id.tv_top_right).performClick();
        waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        feed.pause().resume();
        View list = feed.get().findViewById(R.id.rv_dynamic_info);
        // texts appends "|" after each visible TextView, so a content row holding only the post
        // text reads "新工作第一天|"; the eight photos are the nine picked minus the one removed.
        waitFor(() -> texts(row(list, 0, R.id.tv_item_dynamic_content)).equals("新工作第一天|")
                && ((RecyclerView) row(list, 0, R.id.rv_item_dynamic_photo)).getAdapter().getItemCount() == 8);
    }
}
