package com.prinenor.fountain.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
