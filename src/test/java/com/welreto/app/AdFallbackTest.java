package com.welreto.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.ad.core.ADConfig;
import com.ad.core.LoadBlendAd;
import com.ad.core.LoadInsertAd;
import com.ad.core.LoadInsertAd2;
import com.ad.core.LoadNativeExpressAd2;
import com.ad.core.LoadSplashAd;
import com.ad.core.OnLoadResultListener;
import com.ad.core.RewardVideoAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad loaders' fallback with no ad network (every slot: no fill): each loader tries its slots in its own order,
 * then tells its caller once. The splash's close through the app is in StartJobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFallbackTest {

    /**
     * Collects the ad-count labels ("Pangle-name" / "GDT-name") a loader makes, one per slot it tries. The stand-in
     * network answers "no fill" inside the call, before the loader counts the request: labels come last-tried first.
     */
    public static class Host extends Activity {
        final List<String> tried = new ArrayList<>();
        private Resources res;

        @Override
        public Resources getResources() {
            Resources r = super.getResources();
            if (res == null) res = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                @Override
                public String getString(int id, Object... args) {
                    String s = super.getString(id, args);
                    tried.add(s);
                    return s;
                }
            };
            return res;
        }
    }

    @Test
    public void loadersTryTheirSlotsThenTellTheCaller() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        int[] told = new int[1];
        OnLoadResultListener fail = () -> told[0]++;

        // splash: backup slot, then the primary, then it closes
        splash(host, told).loadAd(new ADConfig("init", "splash", "pangolin", "1", "2", "qq", "3", "4"), new FrameLayout(host));
        assertEquals(asList("Pangle-splash", "GDT-splash"), host.tried);
        assertEquals(1, told[0]);

        // result / wallpaper / cleaning back-ad: primary, backup, then the caller's listener
        host.tried.clear();
        LoadBlendAd blend = new LoadBlendAd(host);
        blend.setTmpOnLoadResultListener(fail);
        blend.loadAd(new ADConfig("back", "blend", "pangolinvideo", "1", "2", "qqjili", "3", "4"), null);
        assertEquals(asList("GDT-blend", "Pangle-blend"), host.tried);
        assertEquals(2, told[0]);

        // reward video: the same
        host.tried.clear();
        RewardVideoAD reward = new RewardVideoAD(host);
        reward.setOnLoadResultListener(fail);
        reward.loadAd(new ADConfig("reward", "reward", "pangolinjili", "1", "2", "qqjili", "3", "4"), null);
        assertEquals(asList("GDT-reward", "Pangle-reward"), host.tried);
        assertEquals(3, told[0]);

        // interstitial: primary, backup, nobody to tell; once per slot name until its flag is set again
        host.tried.clear();
        ADConfig insertConfig = new ADConfig("tab", "insert", "qq", "3", "4", "pangolin", "1", "2");
        new LoadInsertAd(host).loadAd(insertConfig, null);
        new LoadInsertAd(host).loadAd(insertConfig, null);
        assertEquals(asList("Pangle-insert", "GDT-insert"), host.tried);
        assertEquals(3, told[0]);
    }

    /** A splash loader that counts its closes in {@code told}. */
    private static LoadSplashAd splash(Host host, int[] told) {
        LoadSplashAd splash = new LoadSplashAd(host);
        splash.setSplashAdListener(new LoadSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdLoad() {
            }

            @Override
            public void onAdClose() {
                told[0]++;
            }
        });
        return splash;
    }

    /** A slot type no loader knows fails that slot at once: the next slot is tried, the caller told once. */
    @Test
    public void unknownSlotTypeMovesOnToTheNextSlot() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        int[] told = new int[1];
        OnLoadResultListener fail = () -> told[0]++;

        LoadNativeExpressAd2 feed = new LoadNativeExpressAd2(host);
        feed.setOnLoadResultListener(fail);
        feed.loadAd(new ADConfig("feed", "feed", "other", "1", "2", "pangolin", "3", "4"), new FrameLayout(host));
        assertEquals(asList("Pangle-feed"), host.tried);
        assertEquals(1, told[0]);

        host.tried.clear();
        LoadInsertAd2 insert = new LoadInsertAd2(host);
        insert.setOnLoadResultListener(fail);
        insert.loadAd(new ADConfig("close", "close", "other", "1", "2", "qq", "3", "4"), new FrameLayout(host));
        assertEquals(asList("GDT-close"), host.tried);
        assertEquals(2, told[0]);

        host.tried.clear();
        new LoadInsertAd(host).loadAd(new ADConfig("tab2", "tab2", "other", "1", "2", "qq", "3", "4"), null);
        assertEquals(asList("GDT-tab2"), host.tried);

        host.tried.clear();
        RewardVideoAD reward = new RewardVideoAD(host);
        reward.setOnLoadResultListener(fail);
        reward.loadAd(new ADConfig("reward", "reward", "qq", "1", "2", "pangolinjili", "3", "4"), null);
        assertEquals(asList("Pangle-reward"), host.tried);
        assertEquals(3, told[0]);

        // no backup slot at all: the caller is told, nothing throws
        LoadBlendAd blend = new LoadBlendAd(host);
        blend.setTmpOnLoadResultListener(fail);
        blend.loadAd(new ADConfig("blend", "other", "1", "2", null, null, null), null);
        assertEquals(4, told[0]);
        feed.loadAd(new ADConfig("feed", "qq", "1", "2", null, null, null), new FrameLayout(host));
        assertEquals(5, told[0]);

        host.tried.clear();
        splash(host, told).loadAd(new ADConfig("splash", "qq", "1", "2", "other", "3", "4"), new FrameLayout(host));
        assertEquals(asList("GDT-splash"), host.tried);
        assertEquals(6, told[0]);
    }
}
