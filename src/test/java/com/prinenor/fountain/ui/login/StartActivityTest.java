/*
 * Checks where StartActivity leads after its delay, and the first-run banner. The first start in a
 * test opens FirstBannerActivity, and a second start opens LoginActivity. In the banner's
 * three-page pager, only reaching the last page leads on to the login and finishes the banner.
 */
package com.prinenor.fountain.ui.login;

import com.prinenor.fountain.AppTest;

import android.support.v4.view.ViewPager;

import com.prinenor.fountain.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTest {

    /** The first start shows the banner, a later one the login. */
    @Test
    public void firstStartShowsBannerThenLogin() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // The start screen moves on only after a delay, and idling a second lets it.
        idle(1000);
        assertEquals(FirstBannerActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        start = Robolectric.setupActivity(StartActivity.class);
        idle(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** The banner's three pages; the last one moves on to the login after a pause. */
    @Test
    public void bannerLastPageOpensLogin() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        idle(1000);
        FirstBannerActivity banner = next(start);
        ViewPager pager = banner.findViewById(R.id.vp_banner_first);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Two seconds on the middle page start nothing, so the move to the login is tied to
        // reaching the last page, not to time alone.
        idle(2000);
        assertNull(shadowOf(banner).getNextStartedActivity());
        pager.setCurrentItem(2);
        // On the last page a shorter pause than the one just waited is enough for the login to
        // open.
        idle(1500);
        assertEquals(LoginActivity.class.getName(), shadowOf(banner).getNextStartedActivity().getComponent().getClassName());
        assertTrue(banner.isFinishing());
    }
}
