/*
 * Checks that a start made while logged in reaches MainActivity and that each of the five bottom
 * tabs selects its pager page. For each tab, the test asserts the page index, the fragment's class
 * and that its view is shown.
 */
package com.prinenor.fountain.ui;

import android.app.Fragment;
import android.support.v4.view.ViewPager;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.contacts.ContactsFragment;
import com.prinenor.fountain.ui.discover.DiscoverFragment;
import com.prinenor.fountain.ui.homepage.HomePageFragment;
import com.prinenor.fountain.ui.login.StartActivity;
import com.prinenor.fountain.ui.messge.MessageFragment;
import com.prinenor.fountain.ui.my.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /** A logged-in start reaches MainActivity, where each of the five tabs opens its page. */
    @Test
    public void loggedInStartShowsFiveTabs() {
        // Logging in first makes this start a logged-in one; the MainActivity that the login opens
        // is finished so that only the one reached from StartActivity is checked.
        login("13800000001").finish();
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // Runs the main looper for one second so that the work StartActivity posts to move on has
        // run before next reads the activity it started.
        idle(1000);
        MainActivity main = next(start);
        ViewPager pager = main.findViewById(R.id.view_main);
        // tabs and pages are parallel arrays: the tab at index i must select pager page i, which
        // holds pages[i].
        int[] tabs = {R.id.rb_home_page, R.id.rb_home_message, R.id.rb_home_contacts, R.id.rb_home_discover, R.id.rb_home_my};
        Class<?>[] pages = {HomePageFragment.class, MessageFragment.class, ContactsFragment.class, DiscoverFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle(100);
            assertEquals(i, pager.getCurrentItem());
            // Asks the pager's adapter for the page object at index i; the cast requires it to be
            // an android.app.Fragment.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.getView().isShown());
        }
    }
}
