package com.prinenor.fountain.ui.login;

import com.prinenor.fountain.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTest {

    /** J01: the first start shows the banner, a later one the login. */
    @Test
    public void firstStartShowsBannerThenLogin() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        idle(1000);
        assertEquals(FirstBannerActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        start = Robolectric.setupActivity(StartActivity.class);
        idle(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
