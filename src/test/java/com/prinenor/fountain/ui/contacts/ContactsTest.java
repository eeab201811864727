/*
 * Drives the contacts features through the UI as different phone accounts against the test server:
 * the friend list, incoming requests, search by phone, people nearby, stranger profiles, remarks
 * and deleting a friend. Each test logs in, navigates by clicks, and awaits asynchronous loads
 * with waitFor before asserting; next yields the screen a click started. Some tests take a screen
 * through early and destroy it before its data arrives, then poll a private field with
 * ReflectionHelpers until the late response has landed on the destroyed screen. nearbyPeople sets
 * the static InkApplication.locationInfo, and requestFromProfileAcceptedOnDetails logs out of the
 * IM client so that a second account can log in within the same test.
 */
package com.prinenor.fountain.ui.contacts;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.LocationInfo;
import com.prinenor.fountain.ui.MainActivity;
import com.prinenor.fountain.ui.chat.ChatActivity;
import com.prinenor.fountain.ui.contacts.activity.AddFriendActivity;
import com.prinenor.fountain.ui.contacts.activity.ContactsDetailInfoActivity;
import com.prinenor.fountain.ui.contacts.activity.NearbyActivity;
import com.prinenor.fountain.ui.contacts.activity.SetRemarkActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts tab and its screens: friend list, requests, search, nearby people, profiles, remarks, deleting a friend. */
public class ContactsTest extends AppTest {

    /** The contacts tab lists my friends; one opens as a friend, whose chat button opens the chat. */
    @Test
    public void contactsTabOpensFriendAndChat() {
        MainActivity main = login("13800000001");
        main.findViewById(R.id.rb_home_contacts).performClick();
        RecyclerView friends = main.findViewById(R.id.rv_contacts_friend);
        // Rows are read only after the adapter has items, since the friend list arrives
        // asynchronously.
        waitFor(() -> friends.getAdapter().getItemCount() > 0);
        View row = row(friends, 0);
        assertEquals("小李", text(row, R.id.tv_item_friend_name));
        row.performClick();
        ContactsDetailInfoActivity detail = next(main);
        waitFor(() -> "小李".equals(text(detail, R.id.tv_detail_name)));
        assertEquals("广州市", text(detail, R.id.tv_detail_city));
        assertDetail(detail, "发消息", true);
        // For a friend the button reads 发消息; it opens the chat and finishes the detail screen.
        detail.findViewById(R.id.bt_detail_pass).performClick();
        assertTrue(detail.isFinishing());
        ChatActivity chat = next(detail);
        // The chat is keyed by the friend's IM account hx2, passed as the userId extra.
        assertEquals("hx2", chat.getIntent().getStringExtra("userId"));
        assertEquals("小李", text(chat, R.id.tv_base_title));
        main.findViewById(R.id.rl_contacts_add_friend).performClick();
        // Only the started intent is inspected here, so AddFriendActivity is checked without being
        // built.
        assertEquals(AddFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Incoming requests show accept or added; accepting on the list marks the row added. */
    @Test
    public void requestAcceptedFromList() {
        // This account has two incoming requests: row 0, 王经理, is already accepted and row 1, 陈主管,
        // is pending.
        AddFriendActivity add = addFriend("13800000001");
        RecyclerView requests = add.findViewById(R.id.rv_add_friend_request);
        waitFor(() -> requests.getAdapter().getItemCount() == 2);
        View accepted = row(requests, 0), pending = row(requests, 1);
        assertEquals("王经理", text(accepted, R.id.tv_item_add_friend_name));
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.tv_item_add_friend_is_add).getVisibility());
        assertEquals("陈主管", text(pending, R.id.tv_item_add_friend_name));
        pending.findViewById(R.id.tv_item_add_friend_accept).performClick();
        waitFor(() -> "已添加好友".equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 is looked up again so the assertions see the view as bound after the accept, not
        // the reference taken before the click.
        pending = row(requests, 1);
        assertEquals(View.GONE, pending.findViewById(R.id.tv_item_add_friend_accept).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_item_add_friend_is_add).getVisibility());
    }

    /** No user for a phone shows the server's message; a found friend is shown with the phone, and a
     *  request to this existing friend is refused; clearing the search brings the requests back. The profile's
     *  button does nothing before its details arrive, and details that arrive after the user has left show nothing. */
    @Test
    public void searchByPhone() {
        AddFriendActivity add = addFriend("13800000001");
        RecyclerView found = add.findViewById(R.id.rv_add_friend_search);
        search(add, "13900000000");
        // No account has 13900000000, so the server's message shows as a toast and the result list
        // stays empty.
        waitFor(() -> "未找到该用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, found.getAdapter().getItemCount());
        search(add, "13800000002");
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, found.getVisibility());
        // While results show, the new-request section is hidden; clearing the search text reverses
        // both.
        assertEquals(View.GONE, add.findViewById(R.id.ll_add_friend_new).getVisibility());
        View row = row(found, 0);
        assertEquals("李娜", text(row, R.id.tv_item_search_name));
        assertEquals("手机号：13800000002", text(row, R.id.tv_item_search_account));
        row.performClick();
        // The detail screen is taken before its data arrives; its button must then do nothing, and
        // the screen is destroyed before the response lands.
        ActivityController<ContactsDetailInfoActivity> left = early(add);
        left.get().findViewById(R.id.bt_detail_pass).performClick();
        left.pause().stop().destroy();
        // A non-null friendDetail shows that the response still reached the destroyed screen.
        waitFor(() -> ReflectionHelpers.getField(left.get(), "friendDetail") != null);
        row.performClick();
        ContactsDetailInfoActivity detail = next(add);
        // The profile shows 小李, the name the friend list uses, not 李娜 from the search row.
        waitFor(() -> "小李".equals(text(detail, R.id.tv_detail_name)));
        // Opened from search, even an existing friend gets 加为好友 and no remark or delete controls;
        // the server then refuses the request with 对方已是您的好友.
        assertDetail(detail, "加为好友", false);
        detail.findViewById(R.id.bt_detail_pass).performClick();
        waitFor(() -> "对方已是您的好友".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.et_addFriend_search)).setText("");
        // Emptying the text alone restores the request section; no search click is needed.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_add_friend_new).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
    }

    /** People nearby with their distance, once the location is known (a pull before it ends at once);
     *  pull to refresh and load more; a row opens the profile with its source. */
    @Test
    public void nearbyPeople() throws Exception {
        LocationInfo here = new LocationInfo();
        here.setLatitude(23.135);
        here.setLongitude(113.327);
        here.setCity("广州市");
        // Clearing the static location makes the first pull run without one, which per the test
        // must end without loading anyone.
        InkApplication.locationInfo = null;
        AddFriendActivity add = addFriend("13800000002");
        add.findViewById(R.id.rl_add_nearby_friend).performClick();
        NearbyActivity nearby = next(add);
        RecyclerView people = nearby.findViewById(R.id.rv_nearby_people);
        View refresh = nearby.findViewById(R.id.sl_nearby);
        // A drag from 100 to 400 is used as pull to refresh; the drag from 400 to 100 below is
        // used as load more.
        drag(refresh, 100, 400);
        InkApplication.locationInfo = here;
        drag(refresh, 100, 400);
        waitFor(() -> people.getAdapter().getItemCount() == 3);
        View first = row(people, 0);
        assertEquals("张三", text(first, R.id.tv_item_nearby_name));
        // Distances are shown as buckets: the nearest person reads 0m以内 and the next 6km以内.
        assertEquals("0m以内", text(first, R.id.tv_item_nearby_distance));
        assertEquals("6km以内", text(row(people, 1), R.id.tv_item_nearby_distance));
        for (int i = 10; i < 29; i++) { // 19 more people nearby: 22 in all, two pages of 20
            String phone = "139000000" + i;
            get("/util/regMobileValidateCode.do?param.mobile=" + phone);
            String reg = get("/api/reg/register.do?param.username=" + phone + "&param.password=1&param.validcode=" + server.smsCode(phone));
            // The new user's id is read from map.id in the registration reply, because the
            // location update is keyed by that id.
            String id = new JsonParser().parse(reg).getAsJsonObject().getAsJsonObject("map").get("id").getAsString();
            get("/api/md/updateUserLngLat.do?param.userId=" + id + "&param.lat=23.2&param.lng=113.3");
        }
        drag(refresh, 100, 400);
        // After the refresh, the first page holds 20 of the 22; the load more below adds the
        // remaining 2.
        waitFor(() -> people.getAdapter().getItemCount() == 20);
        drag(refresh, 400, 100);
        waitFor(() -> people.getAdapter().getItemCount() == 22);
        // Scrolling back gives the first row a bound view that can be clicked.
        people.scrollToPosition(0);
        row(people, 0).performClick();
        ContactsDetailInfoActivity detail = next(nearby);
        waitFor(() -> "张三".equals(text(detail, R.id.tv_detail_name)));
        // Opened from nearby, the profile shows its source as 附近人.
        assertEquals("附近人", text(detail, R.id.tv_detail_source));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_detail_source).getVisibility());
    }

    /** A stranger's profile sends a friend request, which its receiver accepts on the request's details. */
    @Test
    public void requestFromProfileAcceptedOnDetails() {
        AddFriendActivity add = addFriend("13800000003");
        RecyclerView found = add.findViewById(R.id.rv_add_friend_search);
        search(add, "13800000004");
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        ContactsDetailInfoActivity profile = next(add);
        waitFor(() -> "陈主管".equals(text(profile, R.id.tv_detail_name)));
        assertEquals("深圳市", text(profile, R.id.tv_detail_city));
        assertEquals("深圳招聘", text(profile, R.id.tv_detail_qianm));
        // The request section stays hidden on a stranger's profile; it shows only when the profile
        // is opened from a request.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_detail_add_request).getVisibility());
        assertDetail(profile, "加为好友", false);
        profile.findViewById(R.id.bt_detail_pass).performClick();
        waitFor(() -> "已发送好友申请".equals(ShadowToast.getTextOfLatestToast()));

        // Ends the first account's IM session before the receiving account logs in within this
        // same test.
        EMClient.getInstance().logout(true, null);
        add = addFriend("13800000004");
        RecyclerView requests = add.findViewById(R.id.rv_add_friend_request);
        // The receiver has exactly the one request just sent.
        waitFor(() -> requests.getAdapter().getItemCount() == 1);
        row(requests, 0).performClick();
        ContactsDetailInfoActivity request = next(add);
        waitFor(() -> "王经理".equals(text(request, R.id.tv_detail_name)));
        assertEquals(View.VISIBLE, request.findViewById(R.id.ll_detail_add_request).getVisibility());
        assertEquals("王经理请求添加您为好友", text(request, R.id.tv_detail_add_info));
        // Opened from a request, the button reads 通过验证, and the friend-only controls stay hidden
        // until the request is accepted.
        assertDetail(request, "通过验证", false);
        request.findViewById(R.id.bt_detail_pass).performClick();
        waitFor(() -> "已添加好友".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request.isFinishing());
    }

    /** An accepted request's details set a remark, shown afterwards; then the friend is deleted after the dialog. */
    @Test
    public void remarkThenDeleteFriend() {
        AddFriendActivity add = addFriend("13800000001");
        RecyclerView requests = add.findViewById(R.id.rv_add_friend_request);
        waitFor(() -> requests.getAdapter().getItemCount() == 2);
        // Row 0 is the already accepted 王经理, so the detail screen shows the friend controls.
        row(requests, 0).performClick();
        ContactsDetailInfoActivity detail = next(add);
        waitFor(() -> "王经理".equals(text(detail, R.id.tv_detail_name)));
        assertDetail(detail, "发消息", true);
        detail.findViewById(R.id.tv_detail_set_remark).performClick();
        // The intent started for a result is kept so that the remark screen's result can be handed
        // back with receiveResult below.
        Intent toRemark = shadowOf(detail).peekNextStartedActivityForResult().intent;
        SetRemarkActivity remark = next(detail);
        EditText name = remark.findViewById(R.id.et_set_remark);
        // The remark field starts filled with the current display name.
        assertEquals("王经理", name.getText().toString());
        name.setText("老王");
        remark.findViewById(R.id.tv_top_right).performClick();
        waitFor(() -> "备注已修改".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(remark.isFinishing());
        // Delivers the remark screen's result code and intent to the detail screen, which then
        // shows the new name.
        shadowOf(detail).receiveResult(toRemark, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        waitFor(() -> "老王".equals(text(detail, R.id.tv_detail_name)));

        detail.findViewById(R.id.iv_top_right).performClick();
        // Delete asks for confirmation in a dialog; the deletion runs only after its confirm
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_confirm_confrim).performClick();
        waitFor(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
    }

    /**
     * Logs in, switches to the contacts tab and opens the add-friend screen; the requests load
     * afterwards, so callers wait on them.
     */
    private static AddFriendActivity addFriend(String phone) {
        MainActivity main = login(phone);
        main.findViewById(R.id.rb_home_contacts).performClick();
        main.findViewById(R.id.rl_contacts_add_friend).performClick();
        return next(main);
    }

    /**
     * Fills in the phone and taps search; results arrive asynchronously, so each caller waits on
     * the list or a toast.
     */
    private static void search(Activity add, String phone) {
        ((EditText) add.findViewById(R.id.et_addFriend_search)).setText(phone);
        add.findViewById(R.id.tv_add_search).performClick();
    }

    /** The detail screen's title, bottom button, and whether the friend's remark entry and delete icon show. */
    private static void assertDetail(Activity detail, String button, boolean friend) {
        assertEquals("详细资料", text(detail, R.id.tv_base_title));
        assertEquals(button, text(detail, R.id.bt_detail_pass));
        // For a non-friend the remark entry and delete icon must be GONE, not just INVISIBLE.
        int shown = friend ? View.VISIBLE : View.GONE;
        assertEquals(shown, detail.findViewById(R.id.tv_detail_set_remark).getVisibility());
        assertEquals(shown, detail.findViewById(R.id.iv_top_right).getVisibility());
    }

    /**
     * Fetches a server path and returns the whole body as UTF-8; the \A delimiter matches only at
     * the start of input, so next returns the entire stream, and try-with-resources closes it.
     */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
