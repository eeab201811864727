/*
 * Robolectric tests of the collections screen, opened through MyTabTest.openRow. One test reads a
 * seed user's collected job and company and follows each one to its detail screen. The other
 * collects 11 jobs through the test server, then drives edit mode, select-all, unticking,
 * scrolling and batch delete. It checks the result both in the open list and in a freshly built
 * screen.
 */
package com.prinenor.fountain.ui.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.homepage.activity.CompanyProfileActivity;
import com.prinenor.fountain.ui.homepage.activity.JobMessageActivity;
import com.prinenor.fountain.ui.my.activity.MyCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My collected jobs and companies, and removing them in a batch. */
public class MyCollectActivityTest extends MyTabTest {

    @Test
    public void collectionsOpenTheirDetails() {
        MyCollectActivity collect = openRow("13800000001", R.id.rl_my_collect);
        RecyclerView jobs = collect.findViewById(R.id.rv_collect_job), companies = collect.findViewById(R.id.rv_collect_company);
        // The list fills asynchronously, so the test waits for the seed user's one job before it
        // reads row 0.
        waitFor(() -> jobs.getAdapter().getItemCount() == 1);
        View job = row(jobs, 0);
        assertEquals("电子维修技工", text(job, R.id.tv_item_collect_name));
        assertEquals("广州天联电子有限公司", text(job, R.id.tv_item_collect_company));
        job.findViewById(R.id.rl_item_job_collect).performClick();
        Intent details = shadowOf(collect).getNextStartedActivity();
        assertEquals(JobMessageActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("jobId"));

        // Switching to the companies tab starts a separate load into the second list.
        collect.findViewById(R.id.rl_collect_company).performClick();
        waitFor(() -> companies.getAdapter().getItemCount() == 1);
        View company = row(companies, 0);
        assertEquals("深圳宝安精密制造有限公司", text(company, R.id.tv_item_collect_name));
        company.findViewById(R.id.rl_item_company_collect).performClick();
        CompanyProfileActivity profile = next(collect);
        waitFor(() -> text(profile, R.id.tv_company_name).equals("深圳宝安精密制造有限公司"));
    }

    /** Select all, uncheck the newest, scroll (rows are recycled), delete: only the newest stays. */
    @Test
    public void removeCollectionsInBatch() throws IOException {
        // Eleven GET requests collect jobs 1 to 11 for user 2. The response bodies are never read;
        // only what the server stores matters.
        for (int id = 1; id <= 11; id++) {
            new URL(server.baseUrl() + "/api/md/collections.do?param.userId=2&param.type=0&param.collectType=1&param.id=" + id)
                    .openStream().close();
        }
        MyCollectActivity collect = openRow("13800000002", R.id.rl_my_collect);
        RecyclerView jobs = collect.findViewById(R.id.rv_collect_job);
        waitFor(() -> jobs.getAdapter().getItemCount() == 11);
        collect.findViewById(R.id.tv_top_right).performClick();
        // In edit mode, deleting with nothing ticked only shows the choose-something toast.
        collect.findViewById(R.id.tv_collect_delete).performClick();
        assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast());
        collect.findViewById(R.id.tv_collect_select_all).performClick();
        idle(100);
        jobs.getChildAt(0).findViewById(R.id.cb_item_job_collect).performClick(); // on the screen's own layout, where rows are recycled
        assertFalse(((CheckBox) collect.findViewById(R.id.cb_collect_select_all)).isChecked());
        // Scrolling far down and back pushes rows off screen and rebinds them, so each tick state
        // must come from the data and not from a reused view. Otherwise the newest row could come
        // back ticked and be deleted.
        jobs.scrollBy(0, 3000);
        jobs.scrollBy(0, -3000);
        collect.findViewById(R.id.tv_collect_delete).performClick();
        waitFor(() -> jobs.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A new screen built without extras reloads from the server, which shows the delete was
        // stored there and not only in the adapter.
        RecyclerView left = Robolectric.setupActivity(MyCollectActivity.class).findViewById(R.id.rv_collect_job);
        waitFor(() -> left.getAdapter().getItemCount() == 1);
        assertEquals("小区保安", text(row(left, 0), R.id.tv_item_collect_name));
    }
}
