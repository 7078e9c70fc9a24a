package com.welreto.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.tencent.bugly.beta.Beta;
import com.welreto.app.app.InitHolder;
import com.welreto.app.data.DataManager;

import org.greenrobot.eventbus.EventBus;

import standin.server.StandInServer;

/**
 * Runs the app as Android would under Robolectric: the stand-in server on loopback (the base-URL setting
 * {@code app.server.url} points the app at it), activities started by the app are created, resumed, paused and
 * destroyed in turn, and results go back to the activity that asked for them. Used by the tests and the launcher.
 */
public class AppDriver {

    public static final int PORT = StandInServer.start(0);

    static {
        System.setProperty("app.server.url", "http://127.0.0.1:" + PORT + "/");
    }

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry requester;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, Entry requester, Intent intent) {
            this.controller = controller;
            this.requester = requester;
            this.intent = intent;
        }
    }

    private final List<Entry> stack = new ArrayList<>();

    /** Intents the app started for other apps (e.g. the system installer), in order. */
    public final List<Intent> external = new ArrayList<>();

    private final List<Intent> started = new ArrayList<>();

    /** A new process: the app's singletons and its EventBus start empty (statics outlive a test). */
    public AppDriver() {
        try {
            for (Class<?> c : new Class<?>[]{InitHolder.class, DataManager.class, EventBus.class}) {
                java.lang.reflect.Field f = c.getDeclaredField(c == EventBus.class ? "defaultInstance" : "sInstance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Beta.upgradeListener = null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as a tap on the app icon does. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        return start(intent, null);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, Entry requester) {
        try {
            ComponentName cn = intent.getComponent();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
            int mode = app().getPackageManager().getActivityInfo(cn, 0).launchMode;
            for (int i = stack.size() - 1; mode == ActivityInfo.LAUNCH_SINGLE_TASK && i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() != cls) continue;
                while (stack.size() > i + 1) stack.remove(stack.size() - 1).controller.pause().stop().destroy();
                Entry e = stack.get(i);
                e.controller.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
                e.controller.newIntent(intent).resume();
                return e.controller.get();
            }
            Activity top = top();
            if (top != null) {
                ActivityController<? extends Activity> c = stack.get(stack.size() - 1).controller;
                if (!top.isFinishing()) c.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(new Entry(c, requester, intent));
            c.setup().visible().windowFocusChanged(true); // the shown window gets focus, as on a device
            if (top != null && !c.get().getWindow().isFloating()) {
                top.getWindow().getDecorView().setVisibility(View.INVISIBLE); // covered, as Android hides it
            }
            return c.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the main looper and the app's background work for about {@code millis} of app time. */
    public void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            step();
        }
    }

    /** Runs until {@code done} holds, for at most {@code millis} of app time; false when it never did. */
    public boolean runUntil(BooleanSupplier done, long millis) {
        for (long t = 0; t < millis; t += 50) {
            if (done.getAsBoolean()) return true;
            step();
        }
        return done.getAsBoolean();
    }

    private void step() {
        try {
            Thread.sleep(5); // lets network and io threads post their answers
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        follow();
    }

    /** Starts what the top activities started, and ends those that finished. */
    private void follow() {
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app().getPackageName())) {
                Entry requester = null;
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null
                        : shadowOf(top()).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    shadowOf(top()).getNextStartedActivityForResult();
                    requester = stack.get(stack.size() - 1);
                }
                start(next, requester);
                changed = true;
            } else if (next != null) {
                external.add(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                Activity a = e.controller.get();
                if (a.isFinishing() || a.isDestroyed()) {
                    stack.remove(i);
                    if (!a.isDestroyed()) e.controller.pause().stop().destroy();
                    if (e.requester != null && !e.requester.controller.get().isDestroyed()) {
                        ShadowActivity sa = shadowOf(a);
                        shadowOf(e.requester.controller.get()).receiveResult(e.intent, sa.getResultCode(),
                                sa.getResultIntent());
                    }
                    if (i == stack.size() && !stack.isEmpty()) {
                        Activity below = top();
                        below.getWindow().getDecorView().setVisibility(View.VISIBLE);
                        boolean resumed = below instanceof LifecycleOwner && ((LifecycleOwner) below).getLifecycle()
                                .getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                        if (!below.isFinishing() && !resumed) stack.get(stack.size() - 1).controller.resume();
                    }
                    changed = true;
                    break;
                }
            }
        }
    }

    /** The oldest started intent not yet handled: Robolectric hands back the newest first, Android goes in order. */
    private Intent nextStarted() {
        List<Intent> newer = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) newer.add(0, i);
        started.addAll(newer);
        return started.isEmpty() ? null : started.remove(0);
    }

    /** Presses back on the top activity. */
    public void back() {
        top().onBackPressed();
        step();
    }

    /** Finishes every open activity, so none stays subscribed to the app's static EventBus after the test. */
    public void finishAll() {
        for (Entry e : stack) e.controller.get().finish();
        step();
    }

    /** The texts of every shown TextView in every window (activities and dialogs), top window last. */
    public static List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        for (View root : windowRoots()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The shown view with this id name in the topmost window that has one, or null. */
    public static View find(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<View> windowRoots() {
        try {
            Object wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field fv = wmg.getClass().getDeclaredField("mViews");
            fv.setAccessible(true);
            List<View> views = new ArrayList<>();
            for (View v : (List<View>) fv.get(wmg)) if (v.isAttachedToWindow()) views.add(v);
            return views;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
