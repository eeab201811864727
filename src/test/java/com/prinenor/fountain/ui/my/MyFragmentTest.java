/*
 * Tests two rows of the My tab. Sharing opens a dialog whose WeChat option starts a system chooser
 * wrapping a plain-text send. The about page's WebView receives its HTML as data.
 */
package com.prinenor.fountain.ui.my;

import android.content.Intent;
import android.webkit.WebView;

import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.my.activity.AboutUsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing the app and "about us", from the My tab. */
public class MyFragmentTest extends MyTabTest {

    @Test
    public void shareTheApp() {
        openMyTab("13800000001").getView().findViewById(R.id.rl_my_share).performClick();
        // The share row opens a dialog of share targets.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_share_weChat).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("推荐一款好用的App\n快来下载体验吧\nhttp://www.share-host.example/downapp/index.html",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutUs() {
        AboutUsActivity about = openRow("13800000001", R.id.rl_my_about_me);
        WebView page = about.findViewById(R.id.wv_about_us);
        // Robolectric's shadow records the last loadDataWithBaseURL call, and it stays null until
        // the content has been loaded asynchronously.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("本应用提供附近职位、求职社交与借款服务。"));
    }
}
