/*
 * Exercises the home tab of MainActivity against the server: locating, the GPS-off dialog, the
 * self-turning banner, the job rows, paging, failure handling and the city picker. A shadow
 * Geocoder makes every position resolve to 广州市. setUp clears EventBus's default instance and
 * InkApplication.locationInfo, so each test starts with no earlier subscribers and no position.
 * Tests either seed a position with locate, or let a real LocationService run on a faked GPS fix
 * through runLocationService. home waits for the page to be built, and rows, pull, loadMore and
 * scroller read and drive the job list.
 */
package com.prinenor.fountain.ui.homepage;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinenor.fountain.AppTest;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.LocationInfo;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.service.LocationService;
import com.prinenor.fountain.ui.MainActivity;
import com.zaaach.citypicker.CityPickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = HomePageFragmentTest.CityGeocoder.class)
public class HomePageFragmentTest extends AppTest {
    /** The device's geocoder: every position lies in 广州市. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Reports a geocoder as available, so Geocoder.isPresent checks in the app pass under
         * Robolectric.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Ignores the coordinates and the result limit, and answers one address whose locality
            // is 广州市.
            Address address = new Address(Locale.CHINA);
            address.setLocality("广州市");
            return Collections.singletonList(address);
        }
    }

    /**
     * Per test instance; the shadow of this LocationManager sets provider state and the last known
     * fix.
     */
    Application app = RuntimeEnvironment.getApplication();
    LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        // Nulling the static field makes the next EventBus.getDefault() build a fresh bus,
        // dropping subscribers left behind.
        Field bus = EventBus.class.getDeclaredField("defaultInstance"); // fragments of earlier tests stay registered
        bus.setAccessible(true);
        bus.set(null, null);
        // No position is known until a test sets one, either by locate or by running the service.
        InkApplication.locationInfo = null;
    }

    /** The started location service gets a fix; the home tab shows its city, loads jobs and reports the position. */
    @Test
    public void locatingSetsTheCityAndReportsThePosition() {
        MainActivity main = home(login("13800000001"));
        TextView city = main.findViewById(R.id.tv_home_city);
        assertEquals("选城市", city.getText().toString());
        // A hand-built RunningServiceInfo is how the shadow ActivityManager is told which services
        // are running.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LocationService.class); // running before the fix can arrive
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        runLocationService();
        // Five rows means the job request went out with the new position and its reply was shown.
        waitFor(() -> rows(main) == 5);
        assertEquals("广州市", city.getText().toString());
        assertEquals(23.130, InkApplication.locationInfo.getLatitude(), 1e-9);
        // The report must carry userId=1 and the fix's latitude as printed, 23.13.
        assertTrue(sent("/api/md/updateUserLngLat.do?", "param.userId=1", "param.lat=23.13"));
        // Once the position is reported, the service is expected to have stopped.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** With location off a dialog leads to the location settings; coming back with it on starts locating. */
    @Test
    public void locationOffOffersTheSettings() {
        // The GPS provider is off before login, so the home tab shows its dialog as it starts.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = home(login("13800000001"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_simple_title));
        assertEquals("未开启GPS定位开关,请前往手动开启", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_simple_content));
        dialog.findViewById(R.id.tv_dialog_simple_confirm).performClick();
        // Confirm starts the settings screen for a result, which lets the app react when the user
        // comes back.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // No service is started while location is still off.
        assertNull(shadowOf(app).peekNextStartedService());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The result code does not matter here: coming back with GPS now on is enough to start
        // LocationService.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** The server's banners turn by themselves every 3 s, one dot each, the shown one highlighted. */
    @Test
    public void bannersTurnWithTheirDots() {
        MainActivity main = home(login("13800000001"));
        ViewPager pager = main.findViewById(R.id.vp_home_adv);
        ViewGroup dots = main.findViewById(R.id.ll_home_viewpager);
        // The banner adapter is set only once the server's banners arrive.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // The server sends two banners, so there are two dots.
        assertEquals(2, dots.getChildCount());
        for (int turn = 0; turn < 2; turn++) {
            int item = pager.getCurrentItem();
            // Three seconds of idle time is one turn period.
            idle(3000);
            // The current item grows by one each turn, but the dot index wraps: item 0 → 1 lights
            // dot 1, then 1 → 2 lights dot 0 since 2 % 2 = 0.
            assertEquals(item + 1, pager.getCurrentItem());
            for (int i = 0; i < 2; i++) {
                assertEquals(i == (item + 1) % 2 ? R.mipmap.shouye_circle2 : R.mipmap.shouye_circle1,
                        shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** Nearest jobs first, each row with name, company, salary, welfare and distance (m below 1 km, km above). */
    @Test
    public void jobRowsShowTheDistanceInMOrKm() {
        // Seeds the position at 23.130, 113.327 directly, so no service has to run.
        locate(23.130, 113.327, "广州市");
        MainActivity main = home(login("13800000001"));
        waitFor(() -> rows(main) == 5);
        RecyclerView list = main.findViewById(R.id.rv_home_position);
        View first = row(list, 0), last = row(list, 4);
        assertEquals("操作工", text(first, R.id.tv_item_position_name));
        assertEquals("广州天联电子有限公司", text(first, R.id.tv_item_position_company));
        assertEquals("4500-6000元/月", text(first, R.id.tv_item_position_price));
        assertEquals("包吃;包住;五险一金", text(first, R.id.tv_item_position_fuli));
        // 556 m is below 1 km and is shown in metres; the last row is far enough to be shown in
        // whole kilometres.
        assertEquals("556m", text(first, R.id.tv_item_position_distance));
        assertEquals("外卖配送员", text(last, R.id.tv_item_position_name));
        assertEquals("5km", text(last, R.id.tv_item_position_distance));
    }

    /** Pull to refresh starts at page 1; load-more adds pages until totalPage and then sends nothing. */
    @Test
    public void loadMoreStopsAtTheLastPage() throws Exception {
        locate(23.130, 113.327, "广州市");
        MainActivity main = home(login("13800000001"));
        waitFor(() -> rows(main) == 5);
        // LIST_ITEM holds the page size as a string; instantiateItem on pager page 0 returns the
        // home fragment. Writing "2" into it splits the 5 jobs into pages of 2, 2 and 1.
        Field limit = HomePageFragment.class.getDeclaredField("LIST_ITEM"); // 5 jobs in pages of 2
        limit.setAccessible(true);
        limit.set(((ViewPager) main.findViewById(R.id.view_main)).getAdapter().instantiateItem(main.findViewById(R.id.view_main), 0), "2");
        // A refresh restarts at page 1 under the new size, so the five rows become two.
        pull(main, 300);
        waitFor(() -> rows(main) == 2);
        // With pages of 2 the row count goes 2 → 4 → 5, and the third page is the last.
        loadMore(main);
        waitFor(() -> rows(main) == 4);
        loadMore(main);
        waitFor(() -> rows(main) == 5);
        // A further load-more past totalPage must send no page 4 and leave the five rows.
        loadMore(main);
        idle(500);
        assertFalse(sent("/api/md/indexTjob.do?", "param.page=4"));
        assertEquals(5, rows(main));
        // Back at the top, a pull refreshes again and the list shrinks to page 1.
        scroller(main).scrollTo(0, 0);
        pull(main, 300);
        waitFor(() -> rows(main) == 2);
    }

    /** Without a position no job request is sent; a failed request keeps the list and shows the network toast. */
    @Test
    public void noPositionSendsNothingAndAFailureKeepsTheList() {
        // No locate and no service run here, so locationInfo stays null.
        MainActivity main = home(login("13800000001"));
        pull(main, 300);
        idle(500);
        // Passing only the path checks that no job request left, for any page.
        assertFalse(sent("/api/md/indexTjob.do?"));
        assertEquals(0, rows(main));
        runLocationService();
        waitFor(() -> rows(main) == 5);
        // Nothing is expected to answer on port 1 of localhost, so the next request fails.
        HttpConnect.BASE_URL = "http://127.0.0.1:1";
        pull(main, 300);
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh keeps the five earlier rows in place.
        assertEquals(5, rows(main));
        assertEquals("操作工", text(row(main.findViewById(R.id.rv_home_position), 0), R.id.tv_item_position_name));
    }

    /** The city picker offers the server's hot cities; the picked city is shown and the list follows it. */
    @Test
    public void pickedCityReloadsTheList() {
        locate(23.130, 113.327, "广州市");
        MainActivity main = home(login("13800000001"));
        // The fragment's hotCityList is read by reflection to learn when the server's hot cities
        // have arrived.
        Object home = ReflectionHelpers.getField(main, "mHomePageFragment");
        waitFor(() -> rows(main) == 5 && !((List<?>) ReflectionHelpers.getField(home, "hotCityList")).isEmpty());
        main.findViewById(R.id.tv_home_city).performClick();
        CityPickerActivity picker = next(main);
        ArrayList<View> found = new ArrayList<>();
        // Finds every view whose text contains 深圳, in layout order.
        picker.getWindow().getDecorView().findViewsWithText(found, "深圳", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("深圳", ((TextView) found.get(0)).getText().toString()); // the hot city comes before 广东省's 深圳市
        found.get(0).performClick();
        // 101 is the picker's result code for a chosen city; receiveResult hands it back to
        // MainActivity by hand.
        assertEquals(101, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(picker.getIntent(), 101, shadowOf(picker).getResultIntent());
        // The picked city lists three jobs.
        waitFor(() -> rows(main) == 3);
        assertEquals("深圳", text(main.getWindow().getDecorView(), R.id.tv_home_city));
        assertEquals("深圳宝安精密制造有限公司", text(row(main.findViewById(R.id.rv_home_position), 0), R.id.tv_item_position_company));
    }

    /**
     * Sets the app-wide position as a finished locating would, without running LocationService.
     */
    static void locate(double lat, double lng, String city) {
        LocationInfo info = new LocationInfo();
        info.setLatitude(lat);
        info.setLongitude(lng);
        info.setCity(city);
        InkApplication.locationInfo = info;
    }

    /** Waits until the home tab's page is built. */
    static MainActivity home(MainActivity main) {
        // The list is looked up in the activity, so null means the home fragment's view is not
        // attached yet.
        waitFor(() -> main.findViewById(R.id.rv_home_position) != null);
        return main;
    }

    /** The device has a fix at 天河 (556 m from 广州天联电子) and the LocationService started last runs. */
    void runLocationService() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.130);
        fix.setLongitude(113.327);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Takes the next started service from the queue, which must be LocationService. Building
        // it from that intent runs onCreate and then onStartCommand with start id 1, after the fix
        // is in place.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
    }

    static int rows(MainActivity main) {
        // Uses the adapter count rather than the attached children, so rows off screen count too.
        return ((RecyclerView) main.findViewById(R.id.rv_home_position)).getAdapter().getItemCount();
    }

    /** A finger drags the list down (dy > 0: refresh) or up (dy < 0: load more at the end). */
    static void pull(MainActivity main, int dy) {
        // Drags on the scroll layout from y 350 to 350 + dy: dy 300 ends at 650, dy -300 at 50.
        // The idle then lets the gesture's handling run.
        drag(main.findViewById(R.id.sl_home_page), 350, 350 + dy);
        idle(100);
    }

    static View scroller(MainActivity main) {
        // The list's grandparent is the scrolling view that holds it.
        return (View) main.findViewById(R.id.rv_home_position).getParent().getParent();
    }

    /** Scrolls to the end of the page and drags on (either one starts the load-more). */
    static void loadMore(MainActivity main) {
        // 100000 is past any page height, so the scroll lands at the bottom.
        scroller(main).scrollTo(0, 100000);
        idle(100);
        pull(main, -300);
    }
}
