package com.prinenor.fountain.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.bumptech.glide.request.Request;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.prinenor.fountain.R;
import com.prinenor.fountain.db.SPUserInfo;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J46-J50: the My tab's header, my profile, avatar, details and skills. */
public class MyInfoActivityTest extends MyTabTest {

    /** Logs in and opens the My tab, then my profile from its header; waits for the profile. */
    private ActivityController<MyInfoActivity> openMyInfo(String phone) {
        openMyTab(phone).getView().findViewById(R.id.rl_my_info).performClick();
        ActivityController<MyInfoActivity> info = Robolectric.buildActivity(MyInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> text(info.get().getWindow().getDecorView(), R.id.tv_my_info_nickname).length() > 0);
        return info;
    }

    @Test
    public void headerAndProfile() {
        View info = openMyInfo("13800000001").get().getWindow().getDecorView();
        assertEquals("张三", text(my.getView(), R.id.tv_my_nickName));
        assertEquals("踏实肯干", text(my.getView(), R.id.tv_my_autograph));
        assertEquals("张三", text(info, R.id.tv_my_info_nickname));
        assertEquals("踏实肯干", text(info, R.id.tv_my_info_autograph));
        assertEquals("男", text(info, R.id.tv_my_info_gender));
        assertEquals("1990-3-7", text(info, R.id.tv_my_info_birthday));
        assertEquals("广州市", text(info, R.id.tv_my_info_region));
        assertEquals(2, ((TagFlowLayout) info.findViewById(R.id.tfl_my_info_skill)).getChildCount());
    }

    /** The cropped pick is uploaded and shown at once, here and on the My tab. */
    @Test
    public void changeAvatar() throws Exception {
        MyInfoActivity info = openMyInfo("13800000001").get();
        info.findViewById(R.id.iv_my_info_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_select_photo_album).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "head.png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        shadowOf(info).receiveResult(pick, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView head = info.findViewById(R.id.iv_my_info_head), tabHead = my.getView().findViewById(R.id.iv_my_head);
        waitFor(() -> photo.getPath().equals(shown(head)) && photo.getPath().equals(shown(tabHead)));
    }

    /** What Glide has loaded into the view (its request's model), or null while it has none. */
    private static Object shown(ImageView view) {
        Request request = (Request) view.getTag();
        return request != null && request.isComplete() ? ReflectionHelpers.getField(request, "model") : null;
    }

    /** Nickname 2-8 and signature 2-30 characters, then gender; the server's values come back on resume. */
    @Test
    public void editNicknameSignatureGender() {
        ActivityController<MyInfoActivity> controller = openMyInfo("13800000002");
        MyInfoActivity info = controller.get();
        String[][] cases = {{"一", "一二三四五六七八九", "小李娜", "限2-8个字"},
                {"签", "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一", "认真负责的文员", "限2-30个字"}};
        int[] rows = {R.id.tv_my_info_nickname, R.id.tv_my_info_autograph};
        int[] header = {R.id.tv_my_nickName, R.id.tv_my_autograph};
        for (int k = 0; k < 2; k++) {
            info.findViewById(rows[k]).performClick();
            MyInfoModifyActivity edit = next(info);
            EditText input = edit.findViewById(R.id.et_info_modify_nickname);
            for (String bad : new String[]{"", cases[k][0], cases[k][1]}) {
                input.setText(bad);
                edit.findViewById(R.id.tv_top_right).performClick();
                assertEquals(bad.isEmpty() ? "不能为空" : cases[k][3], ShadowToast.getTextOfLatestToast());
            }
            input.setText(cases[k][2]);
            edit.findViewById(R.id.tv_top_right).performClick();
            waitFor(edit::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals(cases[k][2], text(my.getView(), header[k]));
        }
        assertEquals("小李娜", SPUserInfo.getUserInfo().getHXName("hx2"));
        info.findViewById(R.id.tv_my_info_gender).performClick();
        MyInfoModifyActivity gender = next(info);
        gender.findViewById(R.id.rb_info_modify_male).performClick();
        gender.findViewById(R.id.tv_top_right).performClick();
        waitFor(gender::isFinishing);
        controller.pause().resume();
        View root = info.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_my_info_gender).equals("男"));
        assertEquals("小李娜", text(root, R.id.tv_my_info_nickname));
        assertEquals("认真负责的文员", text(root, R.id.tv_my_info_autograph));
    }

    private static void turn(NumberPicker picker, int value) {
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private static void tapRow(RecyclerView list, String name) {
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (text(row, R.id.tv_item_select_city).equals(name)) {
                row.findViewById(R.id.rl_item_select_city).performClick();
                return;
            }
        }
    }

    /** February has 29 days in leap years only; the chosen birthday and region are saved. */
    @Test
    public void birthdayAndRegion() {
        ActivityController<MyInfoActivity> controller = openMyInfo("13800000004");
        MyInfoActivity info = controller.get();
        info.findViewById(R.id.tv_my_info_birthday).performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        NumberPicker year = birthday.findViewById(R.id.np1), month = birthday.findViewById(R.id.np2),
                day = birthday.findViewById(R.id.np3);
        turn(month, 1);
        turn(year, 1900);
        turn(month, 2);
        assertEquals(28, day.getMaxValue());
        int[][] years = {{2000, 29}, {2023, 28}, {2100, 28}, {2024, 29}};
        for (int[] y : years) {
            turn(year, y[0]);
            assertEquals(y[1], day.getMaxValue());
        }
        turn(day, 29);
        birthday.findViewById(R.id.tv_dialog_birthday_confirm).performClick();
        waitFor(() -> !birthday.isShowing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2024-2-29", text(info.getWindow().getDecorView(), R.id.tv_my_info_birthday));

        info.findViewById(R.id.tv_my_info_region).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        RecyclerView list = region.findViewById(R.id.rv_dialog_city);
        tapRow(list, "浙江省");
        tapRow(list, "杭州市");
        waitFor(() -> !region.isShowing());
        controller.pause().resume();
        View root = info.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_my_info_region).equals("杭州市"));
        assertEquals("2024-2-29", text(root, R.id.tv_my_info_birthday));
    }

    /** A skill takes 2 characters up to 16 bytes; edit mode deletes one. */
    @Test
    public void jobSkills() {
        MyInfoActivity info = openMyInfo("13800000003").get();
        info.findViewById(R.id.tv_my_info_skill).performClick();
        JobSkillActivity skills = next(info);
        TagFlowLayout tags = skills.findViewById(R.id.tfl_job_skill);
        EditText input = skills.findViewById(R.id.et_skill_add);
        for (String bad : new String[]{"电", "一二三四五六"}) {
            input.setText(bad);
            skills.findViewById(R.id.tv_skill_add).performClick();
            assertEquals("限2-8个字", ShadowToast.getTextOfLatestToast());
        }
        for (String skill : new String[]{"电工", "一二三四五"}) {
            input.setText(skill);
            skills.findViewById(R.id.tv_skill_add).performClick();
            waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        assertEquals(2, tags.getChildCount());
        assertEquals("电工", text(tags.getChildAt(0), R.id.tv_item_skill));
        assertEquals(View.GONE, tags.getChildAt(0).findViewById(R.id.iv_item_skill_delete).getVisibility());
        skills.findViewById(R.id.tv_top_right).performClick();
        tags.getChildAt(0).findViewById(R.id.iv_item_skill_delete).performClick();
        waitFor(() -> tags.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("一二三四五", text(tags.getChildAt(0), R.id.tv_item_skill));
    }
}
