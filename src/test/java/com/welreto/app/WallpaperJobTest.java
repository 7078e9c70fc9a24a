/*
 * Exercises the wallpaper feature through Robolectric. openTab walks from first launch through
 * consent and any upgrade offer to the wallpaper tab, and tab and grid locate the loaded child
 * fragment and its RecyclerView. drag, swipeUp and pull feed synthetic MotionEvents, and swipeUp
 * counts LiveData pages so paging can be checked across the tab and the full-screen list. The
 * live-wallpaper test builds engines directly, points their surface at a Bitmap through surface(),
 * and installs ShadowSystemWallpaper so the system wallpaper can be read as a drawable. Sticky
 * EventBus events are cleared after every test.
 */
package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.animation.Animation;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.basic.core.util.DimenUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.welreto.app.app.R;
import com.welreto.app.entity.http.WallPaperTab;
import com.welreto.app.eventbus.WallpaperEvent;
import com.welreto.app.ui.main.MainActivity;
import com.welreto.app.ui.upgrade.UpgradeActivity;
import com.welreto.app.ui.wallpaper.WallPaperTabFragment;
import com.welreto.app.ui.wallpaper.WallPaperListViewModel;
import com.welreto.app.ui.wallpaper.WallPaperTabItemViewModel;
import com.welreto.app.ui.wallpaper.WallpaperListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Job 6: the wallpaper tab, the full-screen list, setting a wallpaper, and the two live wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // The list screen's sticky event and the WallpaperEvent posted by liveWallpapersDraw both
        // stay in the process-wide default EventBus, so they are dropped here before the next
        // test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** From the app's first start to the wallpaper tab, the first grid page of its first tab loaded. */
    private Activity openTab() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.top().findViewById(R.id.dialog_use) != null, 10000)); // consent
        driver.top().findViewById(R.id.dialog_use).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 20000));
        // The offer is awaited for only 3 s and not asserted, so the tab is reached whether or not
        // the upgrade screen appears.
        if (driver.runUntil(() -> driver.top() instanceof UpgradeActivity, 3000)) { // the upgrade offer: close it
            driver.top().findViewById(R.id.upgrade_cancel_iv).performClick();
            driver.run(100);
        }
        Activity main = driver.top();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_wallpaper);
        // tab(main, 1) stays null until the type-1 child fragment has a view, so the condition
        // checks it before reading the grid's item count.
        assertTrue(driver.runUntil(() -> tab(main, 1) != null && grid(tab(main, 1)).getAdapter().getItemCount() > 0, 20000));
        return main;
    }

    /**
     * Searches each WallPaperTabFragment's child fragments for the one whose WallPaperTab argument
     * has the given type. A matching child with no view yet is skipped, and null means nothing
     * matched.
     */
    private static Fragment tab(Activity main, int type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof WallPaperTabFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // The tab is stored in the arguments under WallPaperTab's class name.
                WallPaperTab tab = (WallPaperTab) c.requireArguments().getSerializable(WallPaperTab.class.getName());
                if (tab.getType() == type && c.getView() != null) return c;
            }
        }
        return null;
    }

    private static RecyclerView grid(Fragment tab) {
        return tab.requireView().findViewById(R.id.my_recyclerView);
    }

    private static TextView tabTitle(TabLayout tabs, int i) {
        // The title sits in each tab's custom view; in tabToWallpaperSet, the title with a
        // background marks the selected tab.
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_title);
    }

    private void tapButton(RecyclerView list, int position) {
        // Scrolling and then running 100 ms lets the list lay out the row, since
        // findViewHolderForAdapterPosition gives null for a row that is not bound.
        list.scrollToPosition(position);
        driver.run(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.walllpaper_list_item_btn_ll).performClick();
    }

    /**
     * One swipe up over {@code v} (the stand-in's pages of 4 don't fill the grid, so it can't move); returns how
     * many pages {@code page} received.
     */
    @SuppressWarnings("unchecked")
    private int swipeUp(View v, LiveData<?> page) {
        // Example: with a page already set, the count starts at -1, the immediate replay brings it
        // to 0, and one new page brings it to 1. With no page set, it starts at 0.
        int[] pages = {page.getValue() == null ? 0 : -1}; // observeForever hands over the current page first
        Observer<Object> counter = p -> pages[0]++;
        ((LiveData<Object>) page).observeForever(counter);
        // From y 800 to 0 is an upward swipe.
        drag(v, 800, 0);
        // The wait ends at the first new page, or after 10 s with the count still 0. The further
        // 300 ms lets any extra page be counted too.
        driver.runUntil(() -> pages[0] > 0, 10000);
        driver.run(300);
        // observeForever ties the observer to no lifecycle, so it must be removed here or it would
        // keep counting after this call.
        page.removeObserver(counter);
        return pages[0];
    }

    private int swipeUp(Fragment tab) {
        return swipeUp(tab.requireView(), new ViewModelProvider(tab).get(WallPaperTabItemViewModel.class).getCtabList());
    }

    /** A finger moving over {@code v} from {@code fromY} to {@code toY}. */
    private static void drag(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        // x stays at the view's middle and step is 40 px toward toY. The distance must be a
        // multiple of 40 (800 in both calls here) for y to reach toY + step and end the loop.
        int x = v.getWidth() / 2, step = fromY < toY ? 40 : -40;
        // Every event reuses t as both its down time and its event time.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Example: from 800 to 0 the loop sends moves at 760, 720, ... 0, twenty in all, and stops
        // when y becomes -40.
        for (int y = fromY + step; y != toY + step; y += step) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * A finger pulling the grid's refresh layout down, then the end of its spinner's animation, which Robolectric,
     * drawing no frames, never reaches.
     */
    private void pull(Fragment tab) {
        // The drag alone leaves the refresh layout waiting on its spinner. Calling onAnimationEnd
        // on its mRefreshListener field next finishes that by hand, so the refresh goes ahead.
        drag(tab.requireView(), 0, 800);
        ((Animation.AnimationListener) ReflectionHelpers.getField(tab.requireView(), "mRefreshListener")).onAnimationEnd(null);
    }

    /** The colour of one of the stand-in server's solid wallpaper images. */
    private static int colour(String img) throws IOException {
        // The path is relative to the working directory. Pixel (0, 0) is taken as the colour of
        // the whole solid image.
        try (InputStream in = new FileInputStream("stubs/server/data/img/" + img)) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    @Test
    public void tabToWallpaperSet() throws IOException {
        Activity main = openTab();
        TabLayout tabs = main.findViewById(R.id.tab_laout);
        assertEquals("Bright", tabTitle(tabs, 0).getText().toString());
        assertEquals("Calm", tabTitle(tabs, 1).getText().toString());
        // The selected tab's title is the only one with a background, whether the selection came
        // from select() or from paging the ViewPager.
        assertNotNull(tabTitle(tabs, 0).getBackground());
        tabs.getTabAt(1).select(); // a tap moves the highlight
        assertNull(tabTitle(tabs, 0).getBackground());
        assertNotNull(tabTitle(tabs, 1).getBackground());
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0); // so does a swipe
        assertNotNull(tabTitle(tabs, 0).getBackground());
        assertNull(tabTitle(tabs, 1).getBackground());

        // Tapping grid row 2 should open the list on that same wallpaper, as the
        // first-visible-position check below confirms.
        grid(tab(main, 1)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof WallpaperListActivity, 5000));
        driver.run(200);
        RecyclerView list = driver.top().findViewById(R.id.wallpaper_list_recyclerview);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        WallpaperManager wm = WallpaperManager.getInstance(AppDriver.app());
        tapButton(list, 2); // "Pink" is locked, and the reward video has no fill
        driver.run(500);
        // No system bitmap means the locked wallpaper was not set.
        assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
        TextView locked = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.walllpaper_list_item_btn);
        assertEquals(AppDriver.app().getString(R.string.wallpaper_unlock), locked.getText().toString());

        tapButton(list, 1); // "Amber" is unlocked
        View loading = driver.top().findViewById(R.id.wallpaper_lottie);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The loading view stays visible until setting ends; up to 20 s is allowed for the
        // download and the set.
        assertTrue(driver.runUntil(() -> loading.getVisibility() == View.GONE, 20000));
        Bitmap set = shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The set bitmap must match the screen size, and its bottom-right pixel in wp_2.png's
        // colour shows the image reaches the corner.
        assertEquals(DimenUtils.getScreenWidth(main), set.getWidth());
        assertEquals(DimenUtils.getScreenHeight(main), set.getHeight());
        assertEquals(colour("wp_2.png"), set.getPixel(set.getWidth() - 1, set.getHeight() - 1));
        assertEquals(AppDriver.app().getString(R.string.wallpaper_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagingAndListEventPageType() {
        Fragment tab = tab(openTab(), 1);
        RecyclerView grid = grid(tab);
        // Row 3 is the last row of the first page of 4, so the list screen opens on its final
        // wallpaper.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof WallpaperListActivity, 5000));
        assertEquals(4, grid.getAdapter().getItemCount()); // the list screen's sticky event adds no rows to the tab
        RecyclerView list = driver.top().findViewById(R.id.wallpaper_list_recyclerview);
        // on the last wallpaper: a swipe up loads the tab's page 2
        assertEquals(1, swipeUp(list, new ViewModelProvider((FragmentActivity) driver.top()).get(WallPaperListViewModel.class).getCtabList()));
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(6, grid.getAdapter().getItemCount()); // the list event's type: the tab gets page 2 too
        driver.back();
        assertEquals(1, swipeUp(tab)); // the list event's page: the tab asks for page 3, which is empty
        assertEquals(6, grid.getAdapter().getItemCount());

        pull(tab); // refresh: page 1 again, then more until the pages end
        // The refresh is seen when the grid drops back to page 1's 4 rows.
        assertTrue(driver.runUntil(() -> grid.getAdapter().getItemCount() == 4, 10000));
        // Page 2 brings the grid back to 6 rows. The next swipe still delivers one page, page 3,
        // which adds no rows.
        assertEquals(1, swipeUp(tab));
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(1, swipeUp(tab));
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    /** The system wallpaper as a drawable, which Robolectric's WallpaperManager doesn't offer. */
    @Implements(WallpaperManager.class)
    public static class ShadowSystemWallpaper extends ShadowWallpaperManager {
        /**
         * This field is static, so it outlives the test that sets it; liveWallpapersDraw resets it
         * to null in a finally block.
         */
        static Drawable drawable; // set: the system wallpaper is this drawable

        @Implementation
        protected Drawable getDrawable() {
            // With no drawable set, the Bitmap stored for FLAG_SYSTEM is wrapped, so callers get
            // the wallpaper given to setBitmap.
            return drawable != null ? drawable : new BitmapDrawable(AppDriver.app().getResources(), getBitmap(WallpaperManager.FLAG_SYSTEM));
        }

        @Implementation
        protected void clear() throws IOException { // as Android: the user's wallpaper is gone
            setBitmap(null, null, true, WallpaperManager.FLAG_SYSTEM);
        }
    }

    /** A home-screen engine drawing into {@code screen}. */
    private static Bitmap surface(WallpaperService.Engine engine, Bitmap screen) throws Exception {
        // Replaces the holder's surface so that every lockCanvas returns a Canvas on screen and
        // posting does nothing. Each drawn frame then stays in the bitmap for the test to read.
        ReflectionHelpers.setField(engine.getSurfaceHolder(), "mSurface", new Surface() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                return new Canvas(screen);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }
        });
        // Set by hand because no window is attached to the engine here.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        Class<?> unsafe = Class.forName("sun.misc.Unsafe");
        // Unsafe.allocateInstance builds the engine wrapper without running its constructor, so
        // its fields keep their defaults, false or null.
        Object wrapper = unsafe.getMethod("allocateInstance", Class.class).invoke(
                ReflectionHelpers.getStaticField(unsafe, "theUnsafe"),
                Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper); // attached, not a preview
        return screen;
    }

    @Test
    @Config(shadows = ShadowSystemWallpaper.class)
    public void liveWallpapersDraw() throws Exception {
        // The screen size from DimenUtils is also the size of the bitmap each engine draws into.
        int w = DimenUtils.getScreenWidth(AppDriver.app()), h = DimenUtils.getScreenHeight(AppDriver.app());
        // The sticky event carries the URL of wp_2.png on the local server, and the first engine
        // is expected to draw that image.
        EventBus.getDefault().postSticky(new WallpaperEvent("http://127.0.0.1:" + AppDriver.PORT + "/img/wp_2.png"));
        WallpaperService.Engine engine = Robolectric.buildService(com.welreto.app.service.LiveWallpaperService.class)
                .create().get().onCreateEngine();
        Bitmap screen = surface(engine, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // An ARGB_8888 bitmap starts at 0, transparent black, so a non-zero centre pixel marks the
        // first drawn frame.
        assertTrue(driver.runUntil(() -> screen.getPixel(w / 2, h / 2) != 0, 10000));
        assertEquals(colour("wp_2.png"), screen.getPixel(0, 0));
        assertEquals(colour("wp_2.png"), screen.getPixel(w - 1, h - 1)); // covers the screen, centred

        WallpaperService.Engine m = Robolectric.buildService(com.welreto.app.service.m.LiveWallpaperService.class)
                .create().get().onCreateEngine();
        Bitmap mScreen = surface(m, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        m.onSurfaceCreated(m.getSurfaceHolder());
        driver.run(50);
        // The second engine is expected to show the bundled wallpaper_img first, judged by its
        // top-left pixel.
        int bundled = BitmapFactory.decodeResource(AppDriver.app().getResources(), R.drawable.wallpaper_img).getPixel(0, 0);
        assertEquals(bundled, mScreen.getPixel(0, 0));
        assertEquals(bundled, mScreen.getPixel(w - 1, h - 1));

        // A solid bitmap in wp_1.png's colour becomes the system wallpaper through the shadow's
        // setBitmap.
        Bitmap system = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        system.eraseColor(colour("wp_1.png"));
        WallpaperManager.getInstance(AppDriver.app()).setBitmap(system);
        // Zeroing the screen ensures that the pixels read next come only from frames drawn after
        // the visibility change.
        mScreen.eraseColor(0);
        m.onVisibilityChanged(false); // hidden: the bundled image, then the system wallpaper back
        driver.run(50);
        assertEquals(bundled, mScreen.getPixel(w - 1, h - 1));
        // The checks at 50 ms and at 150 ms after the change depend on the switch back to the
        // system wallpaper happening between them.
        driver.run(100);
        assertEquals(colour("wp_1.png"), mScreen.getPixel(w - 1, h - 1));

        ShadowSystemWallpaper.drawable = new ColorDrawable(Color.BLUE); // one it can't draw: the frame is skipped
        try {
            m.onVisibilityChanged(true);
            driver.run(50);
        } finally {
            // Reset in finally so that a failing draw cannot leave the blue drawable in place for
            // other tests.
            ShadowSystemWallpaper.drawable = null;
        }
        assertEquals(colour("wp_1.png"), mScreen.getPixel(w - 1, h - 1));
        assertEquals(colour("wp_1.png"), shadowOf(WallpaperManager.getInstance(AppDriver.app())).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0)); // the user's wallpaper kept
    }
}
