/*
 * Checks navigation from notifications. tap renders the ongoing notification posted under id 20
 * and clicks one of its entries; openDefault starts the splash with a DefaultNotification of a
 * given function type. firstStart covers the cold start, where the splash asks for consent in
 * DialogActivity before MainActivity opens, and it keeps that MainActivity for tab(). tab() reads
 * the bottom navigation title at the pager's current index. Later taps and default notifications
 * arrive while main is running. The checks are either the selected tab's title or a CameraActivity
 * whose "title" extra equals a string resource.
 */
package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welreto.app.app.R;
import com.welreto.app.entity.DefaultNotification;
import com.welreto.app.entity.FunctionType;
import com.welreto.app.ui.camera.CameraActivity;
import com.welreto.app.ui.main.MainActivity;
import com.welreto.app.ui.splash.DialogActivity;
import com.welreto.app.ui.splash.SplashActivity;
import com.welreto.app.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The resident notification's entries and the default notifications, through the splash to their targets. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    private final AppDriver driver = new AppDriver();
    /**
     * Set only by firstStart, which must run before tab() or any tab assertion.
     */
    private MainActivity main;

    /** Taps an entry of the ongoing notification the app posted at launch. */
    private void tap(int entryId) {
        Context app = AppDriver.app();
        // The notification is read from the shadow notification manager under id 20 and must carry
        // FLAG_ONGOING_EVENT, meaning it stays posted.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(20);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // apply inflates the notification's RemoteViews into real views in a throwaway parent, so
        // clicking an entry runs the click action bound to it.
        n.contentView.apply(app, new FrameLayout(app)).findViewById(entryId).performClick();
    }

    private void openDefault(FunctionType type) {
        // Only the function type changes between calls; the three leading constructor arguments
        // stay 0.
        driver.start(SplashActivity.Companion.getStartAction(AppDriver.app(), new DefaultNotification(0, 0, 0, type)));
    }

    /** The first start: {@code open} starts the splash, which asks for consent, then the main screen. */
    private void firstStart(Runnable open) {
        open.run();
        assertTrue(driver.runUntil(() -> driver.top() instanceof DialogActivity, 2000));
        driver.top().findViewById(R.id.dialog_use).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 3000));
        main = (MainActivity) driver.top();
        // The 1500 ms run lets MainActivity act on the notification's target before the test reads
        // the tab.
        driver.run(1500);
    }

    private String tab() {
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // The pager's page index is used as the menu item index, so page n maps to the nth
        // navigation title.
        return nav.getMenu().getItem(pager.getCurrentItem()).getTitle().toString();
    }

    private void assertCamera(int titleId) {
        assertTrue(driver.runUntil(() -> driver.top() instanceof CameraActivity, 2000));
        Activity camera = driver.top();
        // The title resource is resolved through the camera activity so the comparison is between
        // strings.
        assertEquals(camera.getString(titleId), camera.getIntent().getStringExtra("title"));
    }

    @Test
    public void changeBackgroundEntryOpensItsTab() {
        firstStart(() -> tap(R.id.resident_notification_change_background_ll));
        assertEquals(main.getString(R.string.main_change_background), tab());
    }

    @Test
    public void entriesRouteWhileTheAppRuns() {
        firstStart(() -> tap(R.id.resident_notification_wallpaper_ll));
        assertEquals(main.getString(R.string.main_wall_paper), tab());
        tap(R.id.resident_notification_face_ll);
        driver.run(2000);
        assertEquals(main.getString(R.string.main_camera), tab());
        tap(R.id.resident_notification_camera_ll);
        driver.run(500);
        assertTrue(driver.top() instanceof MainActivity); // the camera function opens a second later
        assertCamera(R.string.home_child_camera_title);
    }

    @Test
    public void defaultNotificationsRouteToTheirFunctionOrTab() {
        DefaultNotification picked; // the app's random pick reaches the last entry, the wallpaper one
        int tries = 0;
        // The app picks a notification at random, so the loop draws up to 500 times until it gets
        // the wallpaper type, and tries bounds the loop.
        do picked = AppUtils.getDefaultNotification(); while (picked.functionType != FunctionType.TYPE_CHANGE_WALLPAPER && ++tries < 500);
        // The effectively final copy lets the lambda below capture the chosen notification.
        DefaultNotification wallpaper = picked;
        firstStart(() -> driver.start(SplashActivity.Companion.getStartAction(AppDriver.app(), wallpaper))); // the app not running yet
        assertEquals(main.getString(R.string.main_wall_paper), tab());
        for (FunctionType type : FunctionType.values()) { // the app running
            openDefault(type);
            driver.run(2000);
            // Only these two types select a tab; every other function type is expected to open
            // CameraActivity with its title. type.name() labels the failing case.
            if (type == FunctionType.TYPE_CHANGE || type == FunctionType.TYPE_CHANGE_WALLPAPER) {
                assertEquals(type.name(), main.getString(type.getTitle()), tab());
            } else {
                assertCamera(type.getTitle());
            }
        }
    }
}
