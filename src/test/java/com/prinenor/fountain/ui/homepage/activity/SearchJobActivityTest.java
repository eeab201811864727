package com.prinenor.fountain.ui.homepage.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.LocationInfo;
import com.prinenor.fountain.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchJobActivityTest extends AppTest {

    /** As the location job leaves it: Guangzhou Tianhe. */
    @Before
    public void locate() {
        LocationInfo info = new LocationInfo();
        info.setLatitude(23.135);
        info.setLongitude(113.327);
        info.setCity("广州市");
        InkApplication.locationInfo = info;
    }

    /** Job names shown in a job list, laid out as on the screen. */
    static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_position_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchFromHome() {
        MainActivity main = login("13800000001");
        waitFor(() -> "广州市".equals(((TextView) main.findViewById(R.id.tv_home_city)).getText().toString()));
        ((EditText) main.findViewById(R.id.et_home_search)).setText("技工");
        main.findViewById(R.id.tv_home_search).performClick();
        SearchJobActivity search = next(main);
        RecyclerView rv = search.findViewById(R.id.rv_search_job);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("电子维修技工"), rows(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(JobMessageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("jobId"));
        search.findViewById(R.id.iv_search_delete).performClick();
        assertEquals("", ((EditText) search.findViewById(R.id.et_search_input)).getText().toString());
    }

    /** The search icon of a category screen in Guangzhou searches the jobs there. */
    @Test
    public void searchFromCategory() {
        PositionRecruitmentActivity category = Robolectric.buildActivity(PositionRecruitmentActivity.class, new Intent()
                .putExtra("classifyId", "").putExtra("city", "广州市").putExtra("classify", "全部")).setup().get();
        category.findViewById(R.id.iv_top_right).performClick();
        SearchJobActivity search = next(category);
        ((EditText) search.findViewById(R.id.et_search_input)).setText("技工");
        search.findViewById(R.id.tv_search_search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv_search_job);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("电子维修技工"), rows(rv));
    }

    /** Load-more past the last page sends nothing; nor does any search while no position is known. */
    @Test
    public void loadMoreStopsAtLastPageAndNoPositionNoRequest() {
        List<String> sent = requests();
        SearchJobActivity search = Robolectric.buildActivity(SearchJobActivity.class, new Intent()
                .putExtra("city", "广州市").putExtra("content", "技工")).setup().get();
        RecyclerView rv = search.findViewById(R.id.rv_search_job);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        int n = sent.size();
        pullUp(search.findViewById(R.id.sl_search_job));
        idle(500);
        assertEquals(n, sent.size());
        assertEquals(1, rv.getAdapter().getItemCount());

        InkApplication.locationInfo = null;
        search.findViewById(R.id.tv_search_search).performClick();
        SearchJobActivity fromHome = Robolectric.buildActivity(SearchJobActivity.class, new Intent()
                .putExtra("city", "广州市").putExtra("content", "技工")).setup().get();
        PositionRecruitmentActivity category = Robolectric.buildActivity(PositionRecruitmentActivity.class, new Intent()
                .putExtra("classifyId", "").putExtra("city", "广州市").putExtra("classify", "全部")).setup().get();
        idle(500);
        assertEquals("未获取到位置信息，请开启定位权限", ShadowToast.getTextOfLatestToast());
        assertEquals(n, sent.size());
        assertEquals(0, ((RecyclerView) fromHome.findViewById(R.id.rv_search_job)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) category.findViewById(R.id.rv_classify_job)).getAdapter().getItemCount());
    }

    /** The job list requests sent from now on, as OkGo's debug log (set up by the app, once per app start) tells them. */
    static List<String> requests() {
        List<String> sent = new CopyOnWriteArrayList<>();
        Logger.getLogger("OkGo").addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                if (r.getMessage().startsWith("--> ") && r.getMessage().contains("/api/md/jobList.do")) sent.add(r.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return sent;
    }

    /** Drags the list up at its end, as a finger asking for more. */
    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] m : moves) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
    }
}
