package com.welreto.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Not a test: the app's start (README). Starts the stand-in server, launches the manifest's launcher activity
 * under Robolectric with native graphics, lets the app run until its screen settles, optionally taps views by id
 * name in turn ({@code -Dlaunch.click=id1,id2}), then prints the visible texts and writes a PNG of all windows
 * ({@code -Dshot.file}, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        long settle = Long.getLong("launch.millis", 4000);
        driver.run(settle);
        String clicks = System.getProperty("launch.click", "");
        for (String name : clicks.split(",")) {
            if (name.trim().isEmpty()) continue;
            View v = AppDriver.find(name.trim());
            if (v == null) {
                System.out.println("LAUNCHER no view with id " + name);
                continue;
            }
            v.performClick();
            driver.run(settle);
        }
        System.out.println("LAUNCHER screen: " + driver.top().getClass().getName());
        System.out.println("LAUNCHER texts:");
        for (String t : AppDriver.visibleTexts()) System.out.println("  " + t.replace('\n', ' '));
        String out = System.getProperty("shot.file", "target/start.png");
        render(out);
        System.out.println("LAUNCHER wrote " + out);
    }


    /** Draws every shown window, activities and dialogs, in order, dimming behind dialogs that ask for it. */
    private static void render(String path) throws Exception {
        List<View> roots = AppDriver.windowRoots();
        View first = roots.get(0);
        int w = first.getRootView().getWidth(), h = first.getRootView().getHeight();
        for (View v : roots) {
            w = Math.max(w, v.getWidth());
            h = Math.max(h, v.getHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.BLACK);
        for (View v : roots) {
            if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0) continue;
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream fos = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
