/*
 * Checks the job details screen, opened directly with a jobId extra after a login. It covers the
 * fields, welfare tags, HTML sections and map centre, and applying twice. It also covers toggling
 * the collect star, calling the recruiter with and without CALL_PHONE, the company map and
 * sharing. open and icon are also used by CompanyProfileActivityTest.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobMessageActivityTest extends AppTest {

    /** Logs in and opens a job's details as a job row does; waits until they are shown. */
    static JobMessageActivity open(String jobId) {
        // Only the login's effect is needed, so the MainActivity it returns is finished at once.
        login("13800000001").finish();
        JobMessageActivity job = Robolectric.buildActivity(JobMessageActivity.class, new Intent().putExtra("jobId", jobId)).setup().get();
        // The job name is filled only once the details reply has been shown.
        waitFor(() -> text(job, R.id.tv_jobMsg_job_name).length() > 0);
        return job;
    }

    static int icon(ImageView v) {
        // Compares star states by the resource id each drawable was created from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsAndApply() {
        JobMessageActivity job = open("1");
        assertEquals("操作工", text(job, R.id.tv_jobMsg_job_name));
        assertEquals("4500-6000元/月", text(job, R.id.tv_jobMsg_salary));
        assertEquals("广州天联电子有限公司", text(job, R.id.tv_jobMsg_company_name));
        assertEquals("公司地址：广州市天河区天河路100号", text(job, R.id.tv_jobMsg_address));
        assertEquals("发布时间：2024-05-01", text(job, R.id.tv_jobMsg_release));
        assertEquals("浏览：13次", text(job, R.id.tv_jobMsg_num));
        assertEquals("联系人：王经理", text(job, R.id.tv_jobMsg_contacts));
        ViewGroup tags = job.findViewById(R.id.tf_jobMsg_fuli);
        // Three welfare entries become three tag views, in the order the server gives.
        assertEquals(3, tags.getChildCount());
        assertEquals("五险一金", ((TextView) tags.getChildAt(2)).getText().toString());
        assertEquals("<p>流水线操作，两班倒。</p>", shadowOf((WebView) job.findViewById(R.id.wv_jobMsg_description)).getLastLoadDataWithBaseURL().data);
        assertEquals("<p>天联电子专注消费电子组装。</p>", shadowOf((WebView) job.findViewById(R.id.wv_jobMsg_company_profile)).getLastLoadDataWithBaseURL().data);
        // The map is centred on the company's coordinates at zoom 18.
        MapStatus map = ((MapView) job.findViewById(R.id.map_jobMsg)).getMap().getMapStatus();
        assertEquals(23.135, map.target.latitude, 1e-9);
        assertEquals(113.327, map.target.longitude, 1e-9);
        assertEquals(18, map.zoom, 0);
        // Job 1 starts uncollected, shown by the shoucang icon.
        assertEquals(R.mipmap.shoucang, icon(job.findViewById(R.id.iv_jobMsg_collect)));

        job.findViewById(R.id.rl_jobMsg_application).performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second application to the same job is refused with its own toast.
        job.findViewById(R.id.rl_jobMsg_application).performClick();
        waitFor(() -> "您已申请过该职位".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectAndUncollectJob() {
        JobMessageActivity job = open("2");
        ImageView star = job.findViewById(R.id.iv_jobMsg_collect);
        // Job 2 starts collected, so the first tap removes it.
        assertEquals(R.mipmap.shoupre, icon(star));
        star.performClick();
        waitFor(() -> icon(star) == R.mipmap.shoucang);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        star.performClick();
        waitFor(() -> icon(star) == R.mipmap.shoupre);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    /** With CALL_PHONE the recruiter's number is dialled; refused, the app's settings page opens. */
    @Test
    public void callRecruiter() {
        JobMessageActivity job = open("3");
        job.findViewById(R.id.tv_jobMsg_call).performClick();
        // While the permission is not denied, the tap places the call directly.
        Intent call = shadowOf(job).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());

        // Once CALL_PHONE is denied, the tap requests the permission instead of calling.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        job.findViewById(R.id.tv_jobMsg_call).performClick();
        String[] asked = shadowOf(job).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        // Feeds a denial back to the activity with the request code it used.
        job.onRequestPermissionsResult(shadowOf(job).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(job).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("请在设置中开启拨打电话权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyMap() {
        JobMessageActivity job = open("4");
        job.findViewById(R.id.iv_jobMsg_map).performClick();
        // MapActivity titles itself with the company name and centres on the company at zoom 18.
        MapActivity map = next(job);
        assertEquals("海珠美食餐饮管理有限公司", text(map, R.id.tv_base_title));
        MapStatus status = ((MapView) map.findViewById(R.id.map_company)).getMap().getMapStatus();
        assertEquals(23.084, status.target.latitude, 1e-9);
        assertEquals(113.317, status.target.longitude, 1e-9);
        assertEquals(18, status.zoom, 0);
    }

    /** Each target hands the job's name, company and link on to the system's share chooser; the dialog stays until cancelled. */
    @Test
    public void shareJob() {
        JobMessageActivity job = open("5");
        // The top-right icon opens the share dialog.
        job.findViewById(R.id.iv_top_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_share_weChat).performClick();
        Intent chooser = shadowOf(job).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the job name, the company and the job link carrying the job id,
        // joined by newlines.
        assertEquals("外卖配送员\n海珠美食餐饮管理有限公司\nhttp://www.jobshare.example/wx/job.html?param.id=5", send.getStringExtra(Intent.EXTRA_TEXT));
        // Picking a target does not close the dialog; only cancel does.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_share_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
