/*
 * Tests of the profile screen reached from the My tab's header, each built through openMyInfo,
 * which waits for the profile to load. The tests compare seed profiles with the screen and the tab
 * header, and change the avatar through the image picker. They edit nickname, signature and gender
 * with their length rules, and drive the birthday pickers and region list. They also add and
 * delete skills, and cover a profile reply that comes late or fails. Tests that pause and resume
 * keep the controller so they can force a reload from the server.
 */
package com.prinenor.fountain.ui.my;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.lzy.imagepicker.ImagePicker;
import com.prinenor.fountain.R;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.my.activity.JobSkillActivity;
import com.prinenor.fountain.ui.my.activity.MyInfoActivity;
import com.prinenor.fountain.ui.my.activity.MyInfoModifyActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab's header, my profile, avatar, details and skills. */
public class MyInfoActivityTest extends MyTabTest {

    /** Logs in and opens the My tab, then my profile from its header; waits for the profile. */
    private ActivityController<MyInfoActivity> openMyInfo(String phone) {
        // openMyTab also sets the main and my fields, which later checks on the tab header and on
        // started intents use.
        openMyTab(phone).getView().findViewById(R.id.rl_my_info).performClick();
        // Building from the intent MainActivity started keeps its extras; setup runs create, start
        // and resume.
        ActivityController<MyInfoActivity> info = Robolectric.buildActivity(MyInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // The profile arrives asynchronously, and a non-empty nickname marks it as shown.
        waitFor(() -> text(info.get(), R.id.tv_my_info_nickname).length() > 0);
        return info;
    }

    @Test
    public void headerAndProfile() {
        MyInfoActivity info = openMyInfo("13800000001").get();
        assertEquals("张三", text(my.getView(), R.id.tv_my_nickName));
        assertEquals("踏实肯干", text(my.getView(), R.id.tv_my_autograph));
        assertEquals("张三", text(info, R.id.tv_my_info_nickname));
        assertEquals("踏实肯干", text(info, R.id.tv_my_info_autograph));
        assertEquals("男", text(info, R.id.tv_my_info_gender));
        // Birth month and day are shown without leading zeros.
        assertEquals("1990-3-7", text(info, R.id.tv_my_info_birthday));
        assertEquals("广州市", text(info, R.id.tv_my_info_region));
        assertEquals(2, ((TagFlowLayout) info.findViewById(R.id.tfl_my_info_skill)).getChildCount());
    }

    /** The cropped pick is uploaded and shown at once, here and on the My tab. */
    @Test
    public void changeAvatar() throws IOException {
        MyInfoActivity info = openMyInfo("13800000001").get();
        info.findViewById(R.id.iv_my_info_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_select_photo_album).performClick();
        // Choosing the album sets the shared ImagePicker singleton to crop and to take a single
        // image.
        assertTrue(ImagePicker.getInstance().isCrop() && !ImagePicker.getInstance().isMultiMode());
        String photo = pick(info, 1).get(0).path;
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView head = info.findViewById(R.id.iv_my_info_head), tabHead = my.getView().findViewById(R.id.iv_my_head);
        // A successful upload is not enough: both the profile image and the tab's header image
        // must show the picked file.
        waitFor(() -> photo.equals(shown(head)) && photo.equals(shown(tabHead)));
    }

    /** Nickname 2-8 and signature 2-30 characters, then gender; the server's values come back on resume. */
    @Test
    public void editNicknameSignatureGender() {
        ActivityController<MyInfoActivity> controller = openMyInfo("13800000002");
        MyInfoActivity info = controller.get();
        // Each row holds a too-short value, a too-long value, an accepted value and the length
        // toast. The long signature has 31 characters, made by replacing each NUL of a new
        // char[31]. That is one past the limit of 30, just as the nickname's 9 is one past 8.
        String[][] cases = {{"一", "一二三四五六七八九", "小李娜", "限2-8个字"},
                {"签", new String(new char[31]).replace("\0", "签"), "认真负责的文员", "限2-30个字"}};
        // Each profile row is paired by index k with the My tab header view it updates.
        int[] rows = {R.id.tv_my_info_nickname, R.id.tv_my_info_autograph};
        int[] header = {R.id.tv_my_nickName, R.id.tv_my_autograph};
        for (int k = 0; k < 2; k++) {
            info.findViewById(rows[k]).performClick();
            MyInfoModifyActivity edit = next(info);
            EditText input = edit.findViewById(R.id.et_info_modify_nickname);
            for (String bad : new String[]{"", cases[k][0], cases[k][1]}) {
                input.setText(bad);
                edit.findViewById(R.id.tv_top_right).performClick();
                // An empty value gets the cannot-be-empty toast instead of the length toast.
                assertEquals(bad.isEmpty() ? "不能为空" : cases[k][3], ShadowToast.getTextOfLatestToast());
            }
            input.setText(cases[k][2]);
            edit.findViewById(R.id.tv_top_right).performClick();
            // The modify screen finishing, followed by the success toast, marks the change as
            // saved.
            waitFor(edit::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals(cases[k][2], text(my.getView(), header[k]));
        }
        // The new nickname is also stored locally for the IM account hx2.
        assertEquals("小李娜", SPUserInfo.getUserInfo().getHXName("hx2"));
        info.findViewById(R.id.tv_my_info_gender).performClick();
        MyInfoModifyActivity gender = next(info);
        gender.findViewById(R.id.rb_info_modify_male).performClick();
        gender.findViewById(R.id.tv_top_right).performClick();
        waitFor(gender::isFinishing);
        // Pausing and resuming refetches the profile, so the checks below read the server's values
        // and not the ones set on screen.
        controller.pause().resume();
        waitFor(() -> text(info, R.id.tv_my_info_gender).equals("男"));
        assertEquals("小李娜", text(info, R.id.tv_my_info_nickname));
        assertEquals("认真负责的文员", text(info, R.id.tv_my_info_autograph));
        assertEquals("认真负责的文员", text(my.getView(), R.id.tv_my_autograph)); // the reload keeps the saved signature
    }

    /** Turns the picker as a user's swipe would, telling its listener. */
    private static void turn(NumberPicker picker, int value) {
        // setValueInternal is a private NumberPicker method. Passing true notifies the
        // value-change listener, which the public setValue does not do.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /** The days follow the month from the start, and February has 29 in leap years only; the chosen birthday and region are saved. */
    @Test
    public void birthdayAndRegion() {
        ActivityController<MyInfoActivity> controller = openMyInfo("13800000004");
        MyInfoActivity info = controller.get();
        info.findViewById(R.id.tv_my_info_birthday).performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        NumberPicker year = birthday.findViewById(R.id.np1), month = birthday.findViewById(R.id.np2),
                day = birthday.findViewById(R.id.np3);
        // Calendar months count from 0, hence the minus 1. For example, a starting March gives 31
        // days.
        assertEquals(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH),
                day.getMaxValue()); // the month shown at the start has its own day count
        turn(month, 2);
        // 1900 is divisible by 100 but not by 400, so it is not leap. 2000 is divisible by 400, so
        // it is leap; 2023 is not and 2024 is. 2024 stays selected afterwards.
        int[][] years = {{1900, 28}, {2000, 29}, {2023, 28}, {2024, 29}};
        for (int[] y : years) {
            turn(year, y[0]);
            assertEquals(y[1], day.getMaxValue());
        }
        // Day 29 is reachable only because the last year chosen, 2024, is a leap year.
        turn(day, 29);
        birthday.findViewById(R.id.tv_dialog_birthday_confirm).performClick();
        waitFor(() -> !birthday.isShowing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2024-2-29", text(info, R.id.tv_my_info_birthday));

        info.findViewById(R.id.tv_my_info_region).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        RecyclerView list = region.findViewById(R.id.rv_dialog_city);
        // Province and city are picked in turn from the same list; tap scans the rows for the
        // given name.
        tap(list, R.id.tv_item_select_city, R.id.rl_item_select_city, "浙江省");
        tap(list, R.id.tv_item_select_city, R.id.rl_item_select_city, "杭州市");
        waitFor(() -> !region.isShowing());
        controller.pause().resume();
        // The latest dialog no longer showing is taken as the reload having finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("杭州市", text(info, R.id.tv_my_info_region));
        assertEquals("2024-2-29", text(info, R.id.tv_my_info_birthday));
    }

    /** A skill takes 2 characters up to 16 bytes (5 Chinese ones, not 6); edit mode deletes it. */
    @Test
    public void jobSkills() {
        MyInfoActivity info = openMyInfo("13800000003").get();
        info.findViewById(R.id.tv_my_info_skill).performClick();
        JobSkillActivity skills = next(info);
        TagFlowLayout tags = skills.findViewById(R.id.tfl_job_skill);
        EditText input = skills.findViewById(R.id.et_skill_add);
        // One character is too short and six are too long. In UTF-8 these characters take 3 bytes
        // each, so six make 18 bytes against five's 15.
        for (String bad : new String[]{"电", "一二三四五六"}) {
            input.setText(bad);
            skills.findViewById(R.id.tv_skill_add).performClick();
            assertEquals("限2-8个字", ShadowToast.getTextOfLatestToast());
        }
        input.setText("一二三四五");
        skills.findViewById(R.id.tv_skill_add).performClick();
        waitFor(() -> tags.getChildCount() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("一二三四五", text(tags.getChildAt(0), R.id.tv_item_skill));
        // Delete icons stay hidden until the title bar's right button turns on edit mode.
        assertEquals(View.GONE, tags.getChildAt(0).findViewById(R.id.iv_item_skill_delete).getVisibility());
        skills.findViewById(R.id.tv_top_right).performClick();
        tags.getChildAt(0).findViewById(R.id.iv_item_skill_delete).performClick();
        waitFor(() -> tags.getChildCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        JobSkillActivity bare = Robolectric.setupActivity(JobSkillActivity.class); // opened without the skill list
        ((EditText) bare.findViewById(R.id.et_skill_add)).setText("焊工");
        bare.findViewById(R.id.tv_skill_add).performClick();
        waitFor(() -> ((TagFlowLayout) bare.findViewById(R.id.tfl_job_skill)).getChildCount() == 1);
    }

    /** A profile that comes after the screen is gone is dropped; before it has come (here it fails) its rows open nothing. */
    @Test
    public void profileNotThere() {
        login("13800000001");
        // The screen goes through its whole life at once, so its profile request is still in
        // flight when it is destroyed.
        Robolectric.buildActivity(MyInfoActivity.class).create().start().resume().pause().stop().destroy();
        // The logged 200 response for the profile request shows the reply arrived after destroy
        // and was dropped without failing the test.
        waitFor(() -> sent("<-- 200", "/api/md/userInfo.do"));
        // Requests now go to a local port with no server, so the profile request fails with the
        // network-error toast.
        HttpConnect.BASE_URL = "http://127.0.0.1:1";
        MyInfoActivity info = Robolectric.setupActivity(MyInfoActivity.class);
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        for (int row : new int[]{R.id.tv_my_info_nickname, R.id.tv_my_info_autograph, R.id.tv_my_info_skill}) {
            info.findViewById(row).performClick();
        }
        // With no profile loaded, none of the tapped rows started a screen.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
