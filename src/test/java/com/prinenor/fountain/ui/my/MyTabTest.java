package com.prinenor.fountain.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;

import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Base of the My module's tests: logs in and opens the My tab. */
public abstract class MyTabTest extends AppTest {
    protected MainActivity main;
    protected MyFragment my;

    /** Logs in with a seed user's phone and opens the My tab (tab 5). */
    protected MyFragment openMyTab(String phone) {
        main = login(phone);
        main.findViewById(R.id.rb_home_my).performClick();
        idle(100);
        my = (MyFragment) main.getFragmentManager().findFragmentByTag("fragment:" + R.id.view_main + ":4");
        return my;
    }

    /** Taps a row of the My tab and builds the activity it starts. */
    protected <T extends Activity> T openRow(String phone, int row) {
        openMyTab(phone).getView().findViewById(row).performClick();
        return next(main);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view at a list position, after laying the list out 480 x 400 px. */
    protected static View row(RecyclerView list, int position) {
        idle(100);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view clickId in the list's row whose textId shows name. */
    protected static void tap(RecyclerView list, int textId, int clickId, String name) {
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (text(row, textId).equals(name)) {
                row.findViewById(clickId).performClick();
                return;
            }
        }
    }

    /** Answers the activity's last picker as the picker would (1004, one ImageItem: a small PNG); returns its path. */
    protected static String pick(Activity activity, String name) throws IOException {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        shadowOf(activity).receiveResult(picker, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        return item.path;
    }

    /** What Glide has loaded into the view (its request's model), or null while it has none. */
    protected static Object shown(ImageView view) {
        Request request = (Request) view.getTag();
        return request != null && request.isComplete() ? ReflectionHelpers.getField(request, "model") : null;
    }
}
