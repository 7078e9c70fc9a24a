package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welreto.app.alive.InsertActivity;
import com.welreto.app.alive.dwclear.DWClearActivity;
import com.welreto.app.alive.dwclear.DWScanningActivity;
import com.welreto.app.app.R;
import com.welreto.app.ui.main.MainActivity;
import com.welreto.app.ui.upgrade.UpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cleaning flow from its entry DWScanningActivity.action, after the app's start has loaded the server's ad
 * configs. Robolectric's choreographer runs a started animation to its end at once (advancing app time), so each
 * screen is looked at when the next one opens, with the app time it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class CleaningJobTest {

    private final Map<Class<?>, Activity> opened = new LinkedHashMap<>();
    private final Map<Class<?>, Long> openedAt = new LinkedHashMap<>();
    private final Map<Class<?>, Boolean> stayed = new LinkedHashMap<>();
    private boolean cleanEnded, completeEnded;

    @Test
    public void scanningHandsSizeToClearingWhichPlaysToTheEndThenInsertFinishes() {
        AppDriver d = new AppDriver();
        d.launch();
        d.run(2000);
        d.top().findViewById(R.id.dialog_use).performClick();
        assertTrue(d.runUntil(() -> d.top() instanceof UpgradeActivity, 8000));
        d.top().findViewById(R.id.upgrade_cancel_iv).performClick();
        d.run(100);
        AppDriver.app().registerActivityLifecycleCallbacks(new Recorder());

        DWScanningActivity.Companion.action(d.top(), "clean");
        assertTrue(d.runUntil(() -> opened.containsKey(InsertActivity.class) && d.top() instanceof MainActivity, 15000));

        Activity scanning = opened.get(DWScanningActivity.class), clear = opened.get(DWClearActivity.class);
        // the scanning count shows, then after 2 s the clear page gets the size it counted to
        assertFalse(((TextView) scanning.findViewById(R.id.dw_scanning_size_tv)).getText().toString().isEmpty());
        assertTrue(openedAt.get(DWClearActivity.class) - openedAt.get(DWScanningActivity.class) >= 2000);
        assertTrue(clear.getIntent().getLongExtra("size", 0) >= 100L * 1024 * 1024);
        // the no-fill blend ad leaves the clear page open until both animations have played to their end, then
        // InsertActivity (no fill) finishes; back leaves both screens open
        assertEquals(Boolean.TRUE, stayed.get(DWClearActivity.class));
        assertEquals(Boolean.TRUE, stayed.get(DWScanningActivity.class));
        assertFalse(((TextView) clear.findViewById(R.id.dw_clear_size_tv)).getText().toString().isEmpty());
        assertTrue(cleanEnded);
        assertTrue(completeEnded);
        assertTrue(opened.get(InsertActivity.class).isDestroyed());
    }

    /** Notes each screen as it opens, presses back on it once shown, and looks at the clear page as it hands on. */
    private class Recorder implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity a, Bundle b) {
            opened.put(a.getClass(), a);
            openedAt.put(a.getClass(), SystemClock.uptimeMillis());
            if (a instanceof InsertActivity) { // the clear page's animations when it handed on
                cleanEnded = atLastFrame(opened.get(DWClearActivity.class).findViewById(R.id.dw_clear_anim));
                completeEnded = atLastFrame(opened.get(DWClearActivity.class).findViewById(R.id.dw_clear_complete_anim));
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a instanceof DWScanningActivity || a instanceof DWClearActivity) {
                a.onBackPressed();
                stayed.put(a.getClass(), !a.isFinishing());
            }
        }

        private boolean atLastFrame(LottieAnimationView v) {
            return !v.isAnimating() && v.getFrame() == (int) v.getMaxFrame();
        }

        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
