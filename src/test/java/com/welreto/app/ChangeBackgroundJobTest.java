/*
 * Drives the app under Robolectric from launch through the change-background tab, with AppDriver
 * running the activities and the server answering requests. Each test reaches the tab through
 * toChangeBackgroundTab, which also puts one drawn photo of a person in the device album and
 * grants permission to read storage. composeOnResult then picks that photo and waits for
 * PhotoResultActivity, and seeResult shows the cut-out person as the StickerView's handling
 * sticker. save writes the composition and reads back the newest album picture, whose pixels
 * assertColour compares with the server's background images and with PERSON. The drag and map
 * helpers move and measure the sticker in view coordinates.
 */
package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welreto.app.app.R;
import com.welreto.app.ui.photo.PhotoResultActivity;
import com.welreto.app.ui.photo.PhotoSelectActivity;
import com.welreto.app.ui.upgrade.UpgradeActivity;
import com.welreto.app.widget.dialog.ChangeBackgroundDialog;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Change-background tab → template → photo → body segmentation over the background, stickers, save. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBackgroundJobTest {

    /**
     * The colour of the person drawn in person(); saved pictures must show this colour wherever
     * the cut-out sticker lies.
     */
    private static final int PERSON = 0xFFC0392B;
    /**
     * This is a field, so JUnit builds a new driver for each test method, and the driver's
     * constructor clears the app's singletons and EventBus before anything launches.
     */
    private final AppDriver d = new AppDriver();

    @After
    public void end() {
        // Finishing every activity after each test keeps none of them subscribed to the static
        // EventBus during the next test.
        d.finishAll();
    }

    @Test
    public void templateToSavedComposition() throws Exception {
        Activity main = toChangeBackgroundTab();
        TabLayout tabs = main.findViewById(R.id.templete_tab_tab);
        ViewPager pager = main.findViewById(R.id.templete_view_pager);
        assertEquals("Scenery", title(tabs, 0).getText().toString());
        assertEquals("Colours", title(tabs, 1).getText().toString());
        // The selected tab's title has a background drawable and the other titles have none, which
        // these asserts use as the mark of selection.
        assertNotNull(title(tabs, 0).getBackground());
        pager.setCurrentItem(1); // a swipe
        d.run(300);
        assertNull(title(tabs, 0).getBackground());
        assertNotNull(title(tabs, 1).getBackground());
        tabs.getTabAt(0).view.performClick(); // a tap
        d.run(300);
        // Tapping the first tab moves the pager back to page 0 and also moves the title
        // background, so the tabs and the pager stay in step whether the user swipes or taps.
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(title(tabs, 0).getBackground());
        assertNull(title(tabs, 1).getBackground());

        RecyclerView grid = pager.findViewById(R.id.recyclerview);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // "Light green"
        d.run(300);
        StickerView sv = composeOnResult();

        Sticker person = sv.getHandlingSticker();
        // This is the sticker's centre in view coordinates; dragging the sticker by (60, 40) must
        // move that centre by the same amount, within one pixel.
        float[] c = map(person, 0.5f, 0.5f);
        drag(sv, c[0], c[1], c[0] + 60, c[1] + 40);
        float[] moved = map(person, 0.5f, 0.5f);
        assertEquals(c[0] + 60, moved[0], 1);
        assertEquals(c[1] + 40, moved[1], 1);
        // Dragging the sticker's bottom-right corner halfway toward its centre must halve the
        // distance from centre to corner: with 120 pixels before, the corner must end about 60
        // pixels right of the centre, within 2.
        float[] zoomIcon = map(person, 1, 1);
        float before = zoomIcon[0] - moved[0];
        drag(sv, zoomIcon[0], zoomIcon[1], (zoomIcon[0] + moved[0]) / 2, (zoomIcon[1] + moved[1]) / 2);
        assertEquals(before / 2, map(person, 1, 1)[0] - moved[0], 2);

        // The midpoint of the sticker's left edge lies outside the drawn person, so the saved
        // picture must show the background colour there.
        float[] edge = map(person, 0, 0.5f);
        Bitmap saved = save();
        // Pixel (3, 3) lies in the corner, away from the person, so it must match the top-left
        // colour of the template background bg_2.
        assertColour(pixel("bg_2"), saved.getPixel(3, 3));
        assertColour(PERSON, saved.getPixel((int) moved[0], (int) moved[1]));
        assertColour(pixel("bg_2"), saved.getPixel((int) edge[0], (int) edge[1])); // no selection frame
    }

    @Test
    public void firstVisitDialogOpensTheServersTemplateAndAResultTemplateClearsTheStickers() throws Exception {
        Activity main = toChangeBackgroundTab();
        ChangeBackgroundDialog dialog = null;
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeBackgroundDialog) dialog = (ChangeBackgroundDialog) f;
        }
        // The first visit shows a ChangeBackgroundDialog, and the loop keeps the last such
        // fragment it finds; if none was shown, this click throws a NullPointerException. The
        // dialog's button opens the album with the server's template chosen.
        dialog.requireView().findViewById(R.id.child_camera_btn).performClick();
        d.run(300);
        StickerView sv = composeOnResult();
        assertColour(pixel("bg_1"), save().getPixel(3, 3)); // the config's tpldata

        PhotoResultActivity result = (PhotoResultActivity) d.top();
        RecyclerView templates = result.findViewById(R.id.recyclerview);
        templates.findViewHolderForAdapterPosition(2).itemView.performClick(); // "Deep orange"
        d.run(500);
        // Draws the sticker view as it is now, without saving, to check whether the person still
        // shows at the centre.
        Bitmap shown = Bitmap.createBitmap(sv.getWidth(), sv.getHeight(), Bitmap.Config.ARGB_8888);
        sv.draw(new Canvas(shown));
        // Choosing another template removed the person sticker, so the centre's red channel must
        // differ from PERSON's by more than 24, the save button must be hidden and the tips must
        // show.
        assertTrue(Math.abs(Color.red(shown.getPixel(sv.getWidth() / 2, sv.getHeight() / 2)) - Color.red(PERSON)) > 24);
        assertEquals(View.INVISIBLE, result.findViewById(R.id.photo_result_save_tv).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.photo_result_tips).getVisibility());

        // Seeing the result again puts the person back as a sticker over the new template, so
        // saving works again and shows bg_3 behind the person.
        seeResult();
        Bitmap saved = save();
        assertColour(pixel("bg_3"), saved.getPixel(3, 3));
        assertColour(PERSON, saved.getPixel(sv.getWidth() / 2, sv.getHeight() / 2));
    }

    @Test
    public void templateGridLoadsMoreToTheLastPageAndRefreshesFromTheFirst() throws Exception {
        Activity main = toChangeBackgroundTab();
        RecyclerView grid = ((ViewPager) main.findViewById(R.id.templete_view_pager)).findViewById(R.id.recyclerview);
        // The first page holds 4 templates; scrolling to the end loads a second page of 2, which
        // makes 6.
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 5000);
        d.run(500);
        assertEquals(6, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 5000); // the server's third page is empty
        d.run(500);
        assertEquals(6, grid.getAdapter().getItemCount());

        grid.scrollBy(0, -5000); // back to the top
        d.run(300);
        // Pull to refresh: on a device the layout calls its listener when the spinner's animation ends
        // (View.onAnimationEnd), which Robolectric's animation runner never calls; the listener is called as that would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(grid.getParent())).onRefresh();
        d.run(500);
        // Refreshing drops the loaded pages and starts again from the first page, so the count
        // falls back to 4, and the next load-more reaches 6 again.
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 5000);
        d.run(500);
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    /** The server answers the background tabs without data: the tab bar stays empty, nothing crashes. */
    @Test
    public void backgroundTabsWithoutData() throws Exception {
        // Reads the server's static response data by reflection and removes the background tabs,
        // so the answer carries no tab data; the finally block puts the tabs back for later tests
        // in the same process.
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject background = ((JsonObject) data.get(null)).getAsJsonObject("background");
        JsonElement tabs = background.remove("tabs");
        List<Throwable> crashes = new ArrayList<>(); // what a request's callback threw (Android ends the app)
        // Errors that RxJava can't deliver to an observer go to this handler instead of the
        // thread's uncaught-exception handler, so a callback that throws ends up in crashes.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Activity main = toChangeBackgroundTab(0);
            assertEquals(0, ((TabLayout) main.findViewById(R.id.templete_tab_tab)).getTabCount());
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            background.add("tabs", tabs);
            // Clearing the handler restores RxJava's default behaviour for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    private Activity toChangeBackgroundTab() {
        return toChangeBackgroundTab(2);
    }

    /** From the app's start to the change-background tab showing {@code tabCount} tabs, with one photo of a person in the device's album. */
    private Activity toChangeBackgroundTab(int tabCount) {
        d.launch();
        // Waits up to 5000 ms of app time for the start screen's dialog with the dialog_use
        // button, then taps that button.
        assertTrue(d.runUntil(() -> d.top().findViewById(R.id.dialog_use) != null, 5000));
        d.top().findViewById(R.id.dialog_use).performClick();
        // An upgrade screen may or may not open. runUntil waits up to 8000 ms for it and returns
        // false if it never shows, in which case the main screen is already on top.
        if (d.runUntil(() -> d.top() instanceof UpgradeActivity, 8000)) {
            d.top().findViewById(R.id.upgrade_cancel_iv).performClick();
            d.run(300);
        }
        Activity main = d.top();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_change_background);
        // With tabCount 0 this condition can hold before the server answers, so the fixed 500 ms
        // run that follows is what gives the answer time to arrive.
        assertTrue(d.runUntil(() -> ((TabLayout) main.findViewById(R.id.templete_tab_tab)).getTabCount() == tabCount, 3000));
        d.run(500);
        try {
            // The photo goes into the album and the read permission is granted only after the tab
            // has loaded, and before any tap opens the album.
            DeviceMediaStore.addImage(person());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return main;
    }

    /** On the album opened for "change background": the photo → compose → result → "see the result" → the person as a sticker. */
    private StickerView composeOnResult() {
        assertTrue(d.top() instanceof PhotoSelectActivity);
        assertTrue(AppDriver.visibleTexts().contains("换背景"));
        RecyclerView photos = d.top().findViewById(R.id.photo_select_rv);
        // Exactly one photo, the one toChangeBackgroundTab added, must appear in the album grid.
        assertTrue(d.runUntil(() -> photos.getAdapter().getItemCount() == 1, 2000));
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(d.runUntil(() -> d.top() instanceof PhotoResultActivity, 5000));
        // Gives the result screen another 1000 ms of app time before the tap on see-the-result.
        d.run(1000);
        return seeResult();
    }

    /** Taps "see the result": the person cut out as a sticker over the background. */
    private StickerView seeResult() {
        d.top().findViewById(R.id.photo_result_watch_video_tv).performClick();
        StickerView sv = d.top().findViewById(R.id.sticker_view);
        ImageView background = d.top().findViewById(R.id.photo_result_sticker_iv);
        // The wait ends only when both the person sticker and the background image are set, for up
        // to 5000 ms.
        assertTrue(d.runUntil(() -> sv.getHandlingSticker() != null && background.getDrawable() != null, 5000));
        return sv;
    }

    /** Taps save; the picture last written to the album. */
    private Bitmap save() {
        d.top().findViewById(R.id.photo_result_save_tv).performClick();
        d.run(500);
        // The toast must show the app's save-success text. The newest album row, found by sorting
        // on _id in descending order, is the picture just written, and it is read back from its
        // DATA file path.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        try (Cursor c = AppDriver.app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, "_id DESC")) {
            c.moveToFirst();
            return BitmapFactory.decodeFile(c.getString(0));
        }
    }

    private static Bitmap person() {
        // Draws a 300x400 picture over a plain background: a circle of radius 50 at (150, 110) for
        // the head and a rectangle from (90, 170) to the bottom edge at (210, 400) for the body,
        // both in PERSON.
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(0xFFEEEEEE);
        Paint p = new Paint();
        p.setColor(PERSON);
        c.drawCircle(150, 110, 50, p);
        c.drawRect(90, 170, 210, 400, p);
        return b;
    }

    private static TextView title(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_title);
    }

    private static int pixel(String image) {
        // Returns the top-left pixel of the server's image file under stubs/server/data/img, a
        // path relative to the working directory.
        return BitmapFactory.decodeFile("stubs/server/data/img/" + image + ".png").getPixel(0, 0);
    }

    private static void assertColour(int expected, int actual) {
        // Each colour channel must differ by less than 24, so with an expected red of 100, an
        // actual red of 120 passes and 130 fails. Alpha isn't compared, and the failure message
        // shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    /** The point at fractions (fx, fy) of the sticker, in the sticker view. */
    private static float[] map(Sticker s, float fx, float fy) {
        // Maps the unscaled point (width × fx, height × fy) through the sticker's matrix, so (0.5,
        // 0.5) gives the sticker's centre wherever it has been moved or scaled.
        float[] p = {s.getWidth() * fx, s.getHeight() * fy};
        s.getMatrix().mapPoints(p);
        return p;
    }

    private void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // Sends one DOWN, ten MOVEs 16 ms apart along the straight line, and an UP at 200 ms; for
        // a drag from x 100 to 160, the fifth MOVE is at x 130. The 100 ms run afterwards lets the
        // view settle.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        d.run(100);
    }
}
