/*
 * Checks the settings list, the feedback screen and the resident-notification switch under
 * Robolectric through AppDriver, starting either from a full app launch or by starting one
 * activity directly. tap and find locate a shown view by its text in the top activity's decor view
 * and click it. feedbacks reads the static list StandInServer fills with each submitted form, so
 * tests compare its size before and after a submit. The switch test reads the stored flag through
 * MMKVUtil and notification id 20 through the NotificationManager shadow, and shownOn reads the
 * switch state from its icon.
 */
package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.core.util.MMKVUtil;
import com.welreto.app.app.R;
import com.welreto.app.ui.feedback.FeedBackActivity;
import com.welreto.app.ui.main.MainActivity;
import com.welreto.app.ui.setting.FunctingActivity;
import com.welreto.app.ui.setting.SettingActivity;
import com.welreto.app.widget.dialog.FeedBackDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Issue 15: settings, feedback, feature switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Resolves a string resource, so on-screen texts are matched by resource rather than by
     * literal.
     */
    private static String str(int id) {
        return AppDriver.app().getString(id);
    }

    /** Taps the first shown view with this text, or its nearest clickable parent (a list row). */
    private void tap(String text) {
        // Only shown views are searched, so text on a hidden page is never tapped.
        View v = find(driver.top().getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // 200 ms lets the new screen or dialog come up before the caller looks.
        driver.run(200);
    }

    private static View find(View v, String text) {
        // A view that is not shown hides its whole subtree, so the search stops there.
        if (!v.isShown()) return null;
        // contentEquals compares against the CharSequence, so styled text matches as well.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        // Depth-first in child order; the first match is returned.
        for (int i = 0; i < g.getChildCount(); i++) {
            View f = find(g.getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> feedbacks() throws Exception {
        // Each entry is one submitted form, mapping field names to values.
        Field f = standin.server.StandInServer.class.getDeclaredField("feedbacks");
        f.setAccessible(true);
        return (List<Map<String, String>>) f.get(null);
    }

    @Test
    public void settingsFeedbackSentAndDialogClosesScreen() throws Exception {
        driver.launch();
        // Gives the launch 3 s before the consent button is tapped.
        driver.run(3000);
        driver.top().findViewById(R.id.dialog_use).performClick();
        assertTrue(driver.runUntil(() -> driver.top() instanceof MainActivity, 10000));
        driver.run(300);
        Dialog offer = ShadowDialog.getLatestDialog(); // the home tab's first-visit offer, when shown
        if (offer != null) offer.dismiss();
        driver.top().findViewById(R.id.home_setting_iv).performClick();
        driver.run(200);
        assertTrue(driver.top() instanceof SettingActivity);
        assertTrue(AppDriver.visibleTexts().containsAll(Arrays.asList(str(R.string.setting_privacy_agreement),
                str(R.string.setting_agreement), str(R.string.setting_feed_back), str(R.string.setting_about_us))));

        tap(str(R.string.setting_feed_back));
        Activity feedBack = driver.top();
        assertTrue(feedBack instanceof FeedBackActivity);
        // The count before submitting is the index the new form will have.
        int sent = feedbacks().size();
        ((EditText) feedBack.findViewById(R.id.feed_back_et)).setText("很好用");
        TextView commit = feedBack.findViewById(R.id.feed_back_commit_tv);
        commit.performClick();
        // The button shows the committing text right after the click, before the reply arrives.
        assertEquals(str(R.string.feed_back_committing), commit.getText().toString());
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof FeedBackDialog
                && ShadowDialog.getLatestDialog().isShowing(), 3000));
        // The form carries the text, the system version and model, and the app's versionName.
        Map<String, String> form = feedbacks().get(sent);
        assertEquals("很好用", form.get("content"));
        assertEquals(Build.VERSION.RELEASE, form.get("SystemVersion"));
        assertEquals(Build.MODEL, form.get("SystemModel"));
        assertEquals(feedBack.getPackageManager().getPackageInfo(feedBack.getPackageName(), 0).versionName,
                form.get("VersionName"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog closes it and also finishes FeedBackActivity.
        dialog.findViewById(R.id.feed_back_dialog_sure).performClick();
        driver.run(200);
        assertFalse(dialog.isShowing());
        assertTrue(feedBack.isDestroyed());
    }

    @Test
    public void feedbackCountEmptyTextAndCustomerWx() throws Exception {
        // Starts FeedBackActivity on its own, without the launch flow.
        Activity a = driver.start(new Intent(AppDriver.app(), FeedBackActivity.class));
        EditText et = a.findViewById(R.id.feed_back_et);
        TextView count = a.findViewById(R.id.feed_back_tv);
        TextView commit = a.findViewById(R.id.feed_back_commit_tv);
        // With no text the commit button is not clickable. The counter reads length/200, so "abc"
        // shows 3/200.
        assertFalse(commit.isClickable());
        et.setText("abc");
        assertEquals("3/200", count.getText().toString());
        assertTrue(commit.isClickable());
        et.setText("");
        assertEquals("0/200", count.getText().toString());
        assertFalse(commit.isClickable());

        int sent = feedbacks().size();
        // Whitespace only: the toolbar's right button gives the feed_back_tips toast, and no form
        // reaches the server.
        et.setText("   ");
        a.findViewById(R.id.toolbar_right_tv).performClick();
        driver.run(500);
        assertEquals(str(R.string.feed_back_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, feedbacks().size());

        // The contact button copies feed_back_customer_wx to the clipboard and confirms with a
        // toast.
        a.findViewById(R.id.feed_back_customer_wx).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(str(R.string.feed_back_customer_wx), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("客服微信已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void residentNotificationSwitch() throws Exception {
        for (int page : new int[]{R.string.privacy_protocol, R.string.service_agreement}) { // packaged with the app
            AppDriver.app().getAssets().open(str(page).replace("file:///android_asset/", "")).close();
        }
        NotificationManager nm = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(AppDriver.app(), FunctingActivity.class);
        driver.start(new Intent(AppDriver.app(), SettingActivity.class));
        tap(str(R.string.setting_functing));
        Activity a = driver.top();
        assertTrue(a instanceof FunctingActivity);
        assertTrue(shownOn(a)); // never stored: on
        flip(a);
        // The default passed in is true, so only a stored false passes.
        assertFalse(MMKVUtil.decodeBoolean("resident_notification_is_show", true));
        // Turning the switch off also removes notification id 20.
        assertNull(shadowOf(nm).getNotification(20));
        flip(a);
        // The default here is false, so only a stored true passes.
        assertTrue(MMKVUtil.decodeBoolean("resident_notification_is_show", false));
        assertNotNull(shadowOf(nm).getNotification(20));
        // A third flip turns it off again and removes the notification.
        flip(a);
        assertNull(shadowOf(nm).getNotification(20));

        a.finish();
        driver.run(100);
        // A fresh FunctingActivity reads the stored off.
        assertFalse(shownOn(driver.start(intent))); // the stored off
    }

    private void flip(Activity a) {
        a.findViewById(R.id.item_right_icon_iv).performClick();
        // 300 ms lets the stored flag and the notification change before the checks.
        driver.run(300);
    }

    private static boolean shownOn(Activity a) {
        ImageView icon = a.findViewById(R.id.item_right_icon_iv);
        // Compares constant states, since getDrawable returns a new Drawable on each call but
        // drawables from one resource share a constant state.
        return icon.getDrawable().getConstantState()
                == a.getDrawable(android.R.drawable.checkbox_on_background).getConstantState();
    }
}
