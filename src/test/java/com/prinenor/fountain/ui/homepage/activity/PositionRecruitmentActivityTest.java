/*
 * Opens the job category screen from the home grid and narrows its list with each filter tab in
 * turn: pay type, region, welfare and job type. Each pick replaces page 1 and combines with the
 * earlier picks. The region panel lists the city followed by its districts, and Back first closes
 * the open panel. A hot city given by its plain name still finds its districts.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.prinenor.fountain.ui.homepage.activity.SearchJobActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PositionRecruitmentActivityTest extends AppTest {

    /** The entries of the open filter panel, laid out as on the screen. */
    private static List<TextView> panel(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_classify_type);
        List<TextView> items = new ArrayList<>();
        // Reads each entry's text view through row, in adapter order.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) items.add((TextView) row(rv, i, R.id.tv_item_screen_type));
        return items;
    }

    private static List<String> names(List<TextView> items) {
        List<String> names = new ArrayList<>();
        for (TextView t : items) names.add(t.getText().toString());
        return names;
    }

    /** Opens a filter tab (again, until its list has come) and picks an entry; then waits for page 1 under it. */
    private static List<String> pick(Activity a, int tab, String name) {
        // The entries come from the server, so the tab is clicked again on each poll until the
        // wanted entry appears.
        waitFor(() -> {
            a.findViewById(tab).performClick();
            return names(panel(a)).contains(name);
        });
        panel(a).get(names(panel(a)).indexOf(name)).performClick();
        // Picking an entry closes the panel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_classify_type).getVisibility());
        RecyclerView jobs = a.findViewById(R.id.rv_classify_job);
        waitFor(() -> jobs.getAdapter().getItemCount() > 0);
        return rows(jobs);
    }

    @Test
    public void categoryAndFourFilters() {
        // Reuses SearchJobActivityTest's @Before to set the Tianhe position in 广州市.
        new SearchJobActivityTest().locate();
        MainActivity main = login("13800000001");
        RecyclerView grid = main.findViewById(R.id.rv_home_classify);
        // Waits for nine classify cells and for the city text to reach 广州市, which shows the
        // position has been applied.
        waitFor(() -> grid.getAdapter().getItemCount() == 9 && "广州市".equals(((TextView) main.findViewById(R.id.tv_home_city)).getText().toString()));
        // The ninth cell, at index 8, opens the 全部 category.
        row(grid, 8, R.id.iv_item_job_classify).performClick();
        PositionRecruitmentActivity category = next(main);
        assertEquals("全部", ((TextView) category.findViewById(R.id.tv_base_title)).getText().toString());
        RecyclerView jobs = category.findViewById(R.id.rv_classify_job);
        waitFor(() -> jobs.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("操作工", "电子维修技工", "行政文员", "餐厅服务员", "外卖配送员"), rows(jobs));

        // region: the city and its districts from area.db; Back closes the panel first
        category.findViewById(R.id.rl_recruit_region).performClick();
        assertEquals(Arrays.asList("广州市", "天河区", "越秀区", "海珠区"), names(panel(category)));
        // Back while the panel is open only closes it and does not finish the activity.
        category.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, category.findViewById(R.id.ll_classify_type).getVisibility());
        assertFalse(category.isFinishing());

        // Each pick narrows further: 全职 drops 餐厅服务员, 天河区 drops 外卖配送员, 周末双休 drops 操作工, and 文员
        // leaves only 行政文员.
        assertEquals(Arrays.asList("操作工", "电子维修技工", "行政文员", "外卖配送员"), pick(category, R.id.rl_recruit_all, "全职"));
        assertEquals(Arrays.asList("操作工", "电子维修技工", "行政文员"), pick(category, R.id.rl_recruit_region, "天河区"));
        assertEquals(Arrays.asList("电子维修技工", "行政文员"), pick(category, R.id.rl_recruit_welfare, "周末双休"));
        assertEquals(Arrays.asList("行政文员"), pick(category, R.id.rl_recruit_type, "文员"));

        // a hot city comes by its plain name, as the server gives it: its districts are found all the same
        PositionRecruitmentActivity hot = Robolectric.buildActivity(PositionRecruitmentActivity.class, new Intent()
                .putExtra("classifyId", "").putExtra("city", "宁波").putExtra("classify", "全部")).setup().get();
        // Built with the extras the home grid passes, with the city 宁波 lacking the 市 suffix.
        hot.findViewById(R.id.rl_recruit_region).performClick();
        assertEquals(Arrays.asList("宁波", "海曙区", "江北区"), names(panel(hot)));
    }
}
