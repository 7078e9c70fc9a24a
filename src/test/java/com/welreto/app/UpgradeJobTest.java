/*
 * Drives the app through Robolectric from first launch to its upgrade screen. The upgrade offer is
 * the JsonObject under "upgrade" in StandInServer's static data, and each test may edit it before
 * startApp. setUp clears Beta's static task and fetches that object. restoreOffer sets versionCode
 * 120 and upgradeType 1 after every test, because the same object is used by all of them. The
 * tests cover three cases: a download that ends in an install intent, a forced offer that back
 * cannot close, and an offer with no newer version.
 */
package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.bugly.beta.Beta;
import com.welreto.app.app.R;
import com.welreto.app.ui.main.MainActivity;
import com.welreto.app.ui.splash.DialogActivity;
import com.welreto.app.ui.upgrade.UpgradeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import standin.server.StandInServer;

/** The main screen's upgrade check, the upgrade screen, the download and the hand-over to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {

    private final AppDriver driver = new AppDriver();
    private JsonObject offer;

    /**
     * Reads a static field through reflection, first writing value into it when set is true; the
     * result is the field's content after any write.
     */
    private static Object field(Class<?> cls, String name, Object value, boolean set) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        if (set) f.set(null, value);
        return f.get(null);
    }

    @Before
    public void setUp() throws Exception {
        field(Beta.class, "task", null, true); // a download of an earlier test (statics outlive a test)
        // Gson's getAsJsonObject returns the member object itself, so edits to offer change the
        // object held in StandInServer's data.
        offer = ((JsonObject) field(StandInServer.class, "data", null, false)).getAsJsonObject("upgrade");
    }

    @After
    public void restoreOffer() {
        offer.addProperty("versionCode", 120);
        offer.addProperty("upgradeType", 1);
    }

    /** First start: consent, the main screen, its upgrade check a second later. */
    private Activity startApp() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.top() instanceof DialogActivity, 2000));
        driver.top().findViewById(R.id.dialog_use).performClick();
        // The result is not asserted. When no upgrade screen opens, the wait runs out after 4 s
        // and the main screen is returned, which noNewerVersionOpensNothing relies on.
        driver.runUntil(() -> driver.top() instanceof UpgradeActivity, 4000);
        return driver.top();
    }

    @Test
    public void checkOpensUpgradeDownloadsAndHandsPackageToInstaller() {
        Activity upgrade = startApp();
        assertTrue(upgrade instanceof UpgradeActivity);
        assertTrue(AppDriver.visibleTexts().contains(upgrade.getString(R.string.upgrade_version_name, "1.2.0")));
        assertTrue(AppDriver.visibleTexts().contains(offer.get("newFeature").getAsString()));

        upgrade.findViewById(R.id.upgrade_upgrade).performClick();
        assertEquals(View.GONE, upgrade.findViewById(R.id.upgrade_upgrade).getVisibility());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.upgrade_progress_cl).getVisibility());
        // Waits up to 5 s for driver.external to gain an intent, which is then checked as the
        // installer hand-over at 100 percent.
        assertTrue(driver.runUntil(() -> !driver.external.isEmpty(), 5000));
        assertEquals(100, ((ProgressBar) upgrade.findViewById(R.id.upgrade_progress)).getProgress());
        assertEquals(upgrade.getString(R.string.upgrade_percent, 100),
                ((TextView) upgrade.findViewById(R.id.upgrade_progress_tv)).getText().toString());
        Intent install = driver.external.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path must name a file that exists and is not empty, that is, the
        // downloaded package.
        assertTrue(new File(install.getData().getPath()).length() > 0);

        upgrade.findViewById(R.id.upgrade_cancel_iv).performClick();
        driver.run(100);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void forcedUpgradeCannotBeDismissed() {
        offer.addProperty("upgradeType", 2);
        Activity upgrade = startApp();
        assertTrue(upgrade instanceof UpgradeActivity);
        assertEquals(View.GONE, upgrade.findViewById(R.id.upgrade_cancel_iv).getVisibility());
        driver.back();
        assertSame(upgrade, driver.top());
        assertFalse(upgrade.isFinishing());
    }

    @Test
    public void noNewerVersionOpensNothing() {
        offer.addProperty("versionCode", 110); // the app's own version
        assertTrue(startApp() instanceof MainActivity);
    }
}
