/*
 * Checks job search from the home search box through the result list to the job details. It also
 * checks that paging stops at the end and that no search goes out while no position is known.
 * Finally, a second page must be requested only once on scroll. The @Before locate sets a position
 * in 广州市 for every test here and is reused by PositionRecruitmentActivityTest. rows reads the job
 * names off any job list.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SearchJobActivityTest extends AppTest {

    /** As the LocationService leaves it: Guangzhou Tianhe. */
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
        List<String> names = new ArrayList<>();
        // Reads tv_item_position_name from each row in adapter order.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) names.add(text(row(rv, i), R.id.tv_item_position_name));
        return names;
    }

    @Test
    public void searchFromHome() {
        MainActivity main = login("13800000001");
        // The home city is set from the position before the search text is typed, so the search
        // carries 广州市.
        waitFor(() -> "广州市".equals(((TextView) main.findViewById(R.id.tv_home_city)).getText().toString()));
        ((EditText) main.findViewById(R.id.et_home_search)).setText("技工");
        main.findViewById(R.id.tv_home_search).performClick();
        SearchJobActivity search = next(main);
        RecyclerView rv = search.findViewById(R.id.rv_search_job);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("电子维修技工"), rows(rv));
        // Tapping the only result starts JobMessageActivity with that job's id, "2", as the jobId
        // string extra.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(JobMessageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("jobId"));
        // The delete icon empties the search box.
        search.findViewById(R.id.iv_search_delete).performClick();
        assertEquals("", ((EditText) search.findViewById(R.id.et_search_input)).getText().toString());
    }

    /** Load-more past the last page sends nothing; nor does any search while no position is known. */
    @Test
    public void loadMoreStopsAtLastPageAndNoPositionNoRequest() {
        // Opened directly with the extras the home screen passes.
        SearchJobActivity search = Robolectric.buildActivity(SearchJobActivity.class, new Intent()
                .putExtra("city", "广州市").putExtra("content", "技工")).setup().get();
        RecyclerView rv = search.findViewById(R.id.rv_search_job);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Dragging up from 400 to 100 is a load-more; with one job in all there is no page 2 to
        // ask for.
        drag(search.findViewById(R.id.sl_search_job), 400, 100);
        idle(500);
        assertFalse(sent("/api/md/jobList.do?", "param.page=2"));
        assertEquals(1, rv.getAdapter().getItemCount());

        // Clearing the position and the request log before searching again means any later jobList
        // request would show up.
        InkApplication.locationInfo = null;
        requests.clear();
        search.findViewById(R.id.tv_search_search).performClick();
        // Both lists are built fresh with no position, so neither may send a request, and the
        // toast comes from them.
        SearchJobActivity fromHome = Robolectric.buildActivity(SearchJobActivity.class, new Intent()
                .putExtra("city", "广州市").putExtra("content", "技工")).setup().get();
        PositionRecruitmentActivity category = Robolectric.buildActivity(PositionRecruitmentActivity.class, new Intent()
                .putExtra("classifyId", "").putExtra("city", "广州市").putExtra("classify", "全部")).setup().get();
        idle(500);
        assertEquals("未获取到位置信息，请开启定位权限", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("/api/md/jobList.do?"));
        assertEquals(0, ((RecyclerView) fromHome.findViewById(R.id.rv_search_job)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) category.findViewById(R.id.rv_classify_job)).getAdapter().getItemCount());
        drag(fromHome.findViewById(R.id.sl_search_job), 100, 400); // the refresh ends though nothing is asked
        // With the position back, the next refresh sends the request and fills the list.
        locate();
        drag(fromHome.findViewById(R.id.sl_search_job), 100, 400);
        waitFor(() -> ((RecyclerView) fromHome.findViewById(R.id.rv_search_job)).getAdapter().getItemCount() == 1);
    }

    /** Scrolling to the end asks for the next page through the list's listener and the load-more: it is sent once. */
    @Test
    public void nextPageOnceWhenScrolledToTheEnd() {
        ActivityController<SearchJobActivity> controller = Robolectric.buildActivity(SearchJobActivity.class, new Intent()
                .putExtra("city", "").putExtra("content", "公司"));
        // Set before setup, so the very first request already uses pages of 8; the 11 jobs split
        // into pages of 8 and 3.
        ReflectionHelpers.setField(controller.get(), "LIST_ITEM", "8"); // 11 jobs in pages of 8
        RecyclerView rv = controller.setup().get().findViewById(R.id.rv_search_job);
        waitFor(() -> rv.getAdapter().getItemCount() == 8);
        // 5000 px is past the end of eight rows, so the list reaches its bottom.
        rv.scrollBy(0, 5000);
        waitFor(() -> rv.getAdapter().getItemCount() > 8); // page 2 is shown once its reply reaches the main thread
        idle(500);
        assertEquals(11, rv.getAdapter().getItemCount());
        // Eleven distinct names show page 2 was added once; a second copy of it would repeat
        // names.
        assertEquals(11, new HashSet<>(rows(rv)).size());
    }
}
