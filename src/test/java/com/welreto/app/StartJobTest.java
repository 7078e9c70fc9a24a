package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.basic.core.app.Config;
import com.basic.core.util.MMKVUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.bugly.beta.Beta;
import com.welreto.app.app.InitHolder;
import com.welreto.app.app.R;
import com.welreto.app.data.DataManager;
import com.welreto.app.ui.home.HomeFragment;
import com.welreto.app.ui.main.MainActivity;
import com.welreto.app.ui.splash.AgreementActivity;
import com.welreto.app.ui.splash.DialogActivity;
import com.welreto.app.ui.splash.SplashActivity;
import com.welreto.app.ui.templete.TempleteTabFragment;
import com.welreto.app.ui.wallpaper.WallPaperTabFragment;
import com.welreto.app.widget.dialog.ChangeBackgroundDialog;
import com.welreto.app.widget.dialog.ChildCameraRecommendDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Job: start → consent → config → splash ad path → main screen with three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void firstRunReachesTheMainTabs() {
        AppDriver d = new AppDriver();
        d.launch();
        // Without stored consent the launch stops at DialogActivity within 1 s.
        assertTrue(d.runUntil(() -> d.top() instanceof DialogActivity, 1000));
        Activity dialog = d.top();
        String app = dialog.getString(R.string.app_name);
        assertTrue(text(dialog, R.id.dialog_title).contains(app));
        assertTrue(text(dialog, R.id.dialog_desc).contains(app));
        TextView links = dialog.findViewById(R.id.dialog_desc5);
        // The first span opens the service agreement and the second the privacy policy; each row
        // of pages pairs a span with the title and URL its AgreementActivity must show.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        int[][] pages = {{R.string.title_agreement, R.string.service_agreement},
                {R.string.title_privacy_agreement, R.string.privacy_protocol}};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(links);
            d.run(100);
            Activity page = d.top();
            assertTrue(page instanceof AgreementActivity);
            assertEquals(page.getString(pages[i][0]), text(page, R.id.title));
            // The WebView's URL must be exactly the one held in the string resource.
            assertEquals(page.getString(pages[i][1]), ((WebView) page.findViewById(R.id.x5_web_view)).getUrl());
            d.back();
        }
        // Both pages return to the same consent dialog instance.
        assertSame(dialog, d.top());

        dialog.findViewById(R.id.dialog_use).performClick();
        DataManager dm = DataManager.getInstance();
        // Consent starts the config request; a stored human_token shows its reply was handled.
        assertTrue(d.runUntil(() -> dm.getTokenFromKey("human_token") != null, 3000));
        d.run(100); // the "init" config goes through LoadSplashAd: no fill closes the splash at once
        assertTrue(d.top() instanceof MainActivity);
        // Accepting stores is_first as true.
        assertTrue(MMKVUtil.decodeBoolean("is_first"));
        assertNotNull(Beta.upgradeListener); // InitHolder ran
        assertNotNull(dm.getBackgroundTemplete());
        assertEquals(2, dm.getDplink().size());
        assertFalse(dm.moduleIsHide());
        assertNotNull(dm.getAdConfigFormKey("init"));

        MainActivity main = (MainActivity) d.top();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Tab order is camera to HomeFragment, change background to TempleteTabFragment, and
        // wallpaper to WallPaperTabFragment.
        int[] titles = {R.string.main_camera, R.string.main_change_background, R.string.main_wall_paper};
        Class<?>[] pageTypes = {HomeFragment.class, TempleteTabFragment.class, WallPaperTabFragment.class};
        assertEquals(3, menu.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(main.getString(titles[i]), menu.getItem(i).getTitle().toString());
            assertTrue(pageTypes[i].isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        assertEquals(1, shown(main, ChildCameraRecommendDialog.class)); // first visit of the camera tab
        // Jumps to the wallpaper tab, index 2, skipping the change-background tab.
        main.findViewById(R.id.navigation_wallpaper).performClick();
        d.run(100);
        // The drag starts a quarter of the width in and moves right by width/30 each 30 ms for ten
        // steps, then holds for ten more. For example, on a 1080 px pager the finger travels 360
        // px in 630 ms, which leaves the pager on page 2.
        float x = pager.getWidth() / 4f, y = pager.getHeight() / 2f; // a slow third of a swipe back, let go
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x + pager.getWidth() * Math.min(i, 10) / 30f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 630, MotionEvent.ACTION_UP, x + pager.getWidth() / 3f, y, 0));
        d.run(500);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0, shown(main, ChangeBackgroundDialog.class)); // the tab it passed over is not visited
        main.findViewById(R.id.navigation_change_background).performClick();
        d.run(100);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, shown(main, ChangeBackgroundDialog.class));
        // Visiting all three tabs again must not show either offer a second time.
        for (int id : new int[]{R.id.navigation_wallpaper, R.id.navigation_camera, R.id.navigation_change_background}) {
            main.findViewById(id).performClick();
        }
        d.run(100);
        assertEquals(1, shown(main, ChildCameraRecommendDialog.class)); // each offered once
        assertEquals(1, shown(main, ChangeBackgroundDialog.class));

        // The first back press only toasts double_click_exit; the second one, right after,
        // finishes MainActivity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A link opens the splash: "cancel" closes the app; a later start with consent stored goes straight through. */
    @Test
    public void consentGatesTheStart() {
        // The link resolves through the manifest to SplashActivity; setClassName makes the intent
        // explicit for AppDriver.start.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("photomagic://camera"));
        ActivityInfo info = AppDriver.app().getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(SplashActivity.class.getName(), info.name);
        link.setClassName(info.packageName, info.name);
        AppDriver d = new AppDriver();
        d.start(link);
        assertTrue(d.runUntil(() -> d.top() instanceof DialogActivity, 1000));
        // Cancel leaves no activity, keeps is_first false and sets up no SDK, so
        // Beta.upgradeListener stays null.
        d.top().findViewById(R.id.dialog_cancel).performClick();
        d.run(300);
        assertNull(d.top());
        assertFalse(MMKVUtil.decodeBoolean("is_first"));
        assertNull(Beta.upgradeListener);

        // Stores consent and reruns Application.onCreate, as a new process would.
        MMKVUtil.encode("is_first", true);
        AppDriver.app().onCreate(); // the next process start: the Application sets up the SDKs
        assertNotNull(Beta.upgradeListener);
        d.start(link);
        // The assertion inside the wait fails at once if the consent dialog shows on this second
        // start.
        assertTrue(d.runUntil(() -> {
            assertFalse(d.top() instanceof DialogActivity);
            return d.top() instanceof MainActivity;
        }, 3000));
    }

    /** Without an "init" ad config (a debug build empties the ad map) the splash opens the main screen after 200 ms. */
    @Test
    public void splashWithoutAdConfigWaits200ms() {
        // Consent is already stored, so this start skips the dialog.
        MMKVUtil.encode("is_first", true);
        // Config.DEBUG is static, so finally resets it for the other tests.
        Config.DEBUG = true;
        try {
            AppDriver d = new AppDriver();
            d.launch();
            assertTrue(d.runUntil(() -> DataManager.getInstance().getTokenFromKey("human_token") != null, 3000));
            d.run(100);
            // The splash is still up 100 ms after the token arrives and must give way to
            // MainActivity within the next 200 ms.
            assertTrue(d.top() instanceof SplashActivity);
            assertTrue(d.runUntil(() -> d.top() instanceof MainActivity, 200));
        } finally {
            Config.DEBUG = false;
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static long shown(MainActivity main, Class<?> type) {
        // Keeps fragments of the given type, then counts those whose dialog is showing.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .filter(f -> ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()).count();
    }
}
