/*
 * Opens a job's details and follows the company name to the company profile. Checks the profile's
 * fields and its HTML description as loaded into the WebView. Then toggles the collect star off
 * and on again, with the matching toasts.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.webkit.WebView;
import android.widget.ImageView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.prinenor.fountain.ui.homepage.activity.JobMessageActivityTest.icon;
import static com.prinenor.fountain.ui.homepage.activity.JobMessageActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CompanyProfileActivityTest extends AppTest {

    /** The company name on a job's details opens the company's profile, which the user collects and takes back. */
    @Test
    public void profileAndCollect() {
        // open logs in first and waits until the job's details are shown.
        JobMessageActivity job = open("6");
        job.findViewById(R.id.tv_jobMsg_company_name).performClick();
        CompanyProfileActivity company = next(job);
        waitFor(() -> text(company, R.id.tv_company_name).length() > 0);
        assertEquals("深圳宝安精密制造有限公司", text(company, R.id.tv_company_name));
        assertEquals("深圳市宝安区新安街道8号", text(company, R.id.tv_company_address));
        assertEquals("公司性质：合资", text(company, R.id.tv_company_property));
        assertEquals("公司规模：1000人以上", text(company, R.id.tv_company_scale));
        assertEquals("所属行业：制造", text(company, R.id.tv_company_industry));
        // The description reaches the WebView through loadDataWithBaseURL and is read back from
        // its shadow.
        assertEquals("<p>精密零件加工。</p>", shadowOf((WebView) company.findViewById(R.id.wv_company_profile)).getLastLoadDataWithBaseURL().data);
        ImageView star = company.findViewById(R.id.iv_top_right);
        // shoupre is the collected star: the first tap answers 已取消收藏 and shows shoucang.
        assertEquals(R.mipmap.shoupre, icon(star));
        star.performClick();
        // The icon changes only after the server's reply, so the test polls instead of asserting
        // at once.
        waitFor(() -> icon(star) == R.mipmap.shoucang);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        star.performClick();
        waitFor(() -> icon(star) == R.mipmap.shoupre);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
