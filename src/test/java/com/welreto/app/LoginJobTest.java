/*
 * Tests WeChat login and the stored-token rules by collecting LoginSuccessEvent from the default
 * EventBus and reading the MMKV keys token, save_token_time and flag_user. setUp registers the
 * test instance and tearDown unregisters it and finishes every activity, so neither events nor
 * screens carry into the next test. The first test cancels login once, then completes it, and
 * checks the stored token, time and user. The second test gets a token through the WeChat and app
 * endpoints, then restarts MainActivity with a day-old token, a 14-day-old one and a superseded
 * one, and counts the logins each restart yields.
 */
package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.basic.core.util.MMKVUtil;
import com.welreto.app.app.R;
import com.welreto.app.entity.http.WXAuthBean;
import com.welreto.app.eventbus.LoginSuccessEvent;
import com.welreto.app.eventbus.RefreshUserInfoEvent;
import com.welreto.app.http.RetrofitHelper2;
import com.welreto.app.ui.login.LoginActivity;
import com.welreto.app.ui.main.MainActivity;
import com.welreto.app.wxapi.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat login from the login screen to LoginSuccessEvent, and the stored token's rules at the next start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Milliseconds in one day: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private final AppDriver driver = new AppDriver();
    /**
     * Appended by onLogin as events are posted; runUntil polls its size to know when a user load
     * has finished.
     */
    private final List<LoginSuccessEvent> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        logins.add(event);
    }

    @Before
    public void setUp() {
        // Registering before any activity starts means the LoginSuccessEvent posted during a start
        // is counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        driver.finishAll();
    }

    /** Starts the main screen anew, as the next start of the app does. */
    private Activity startMain() {
        // Finishing every activity first leaves exactly one MainActivity, whose start triggers the
        // stored-token check and the user load.
        driver.finishAll();
        Activity main = driver.start(new Intent(AppDriver.app(), MainActivity.class));
        driver.run(300);
        return main;
    }

    @Test
    public void weChatLoginStoresTokenAndUser() {
        Activity main = startMain();
        LoginActivity.Companion.startActivity(main);
        driver.run(100);
        driver.top().findViewById(R.id.login_cancel_icon_iv).performClick();
        driver.run(100);
        assertEquals(main, driver.top());

        LoginActivity.Companion.startActivity(main);
        driver.run(100);
        driver.top().findViewById(R.id.login_wx_btn).performClick();
        assertTrue(driver.runUntil(() -> !logins.isEmpty(), 5000));
        assertTrue(logins.get(0).userInfo.nickname.startsWith("WeChat user"));
        // A successful login stores a 32-character token.
        assertEquals(32, MMKVUtil.decodeString("token").length());
        assertTrue(System.currentTimeMillis() - MMKVUtil.decodeLong("save_token_time") < 60_000);
        assertTrue(MMKVUtil.decodeString("flag_user").contains(logins.get(0).userInfo.nickname));
        driver.run(200);
        assertEquals(main, driver.top());
    }

    @Test
    public void storedTokenRefreshedAfterFourteenDaysAndClearedOn202() {
        // The nanoTime suffix gives every run a new authorization code for the grant request.
        WXAuthBean grant = RetrofitHelper2.getWXService()
                .access_token(Constants.APP_ID, "", "code-" + System.nanoTime(), "authorization_code").blockingFirst();
        String token = RetrofitHelper2.getRetrofiService()
                .weixinlogin(grant.openid, grant.access_token, grant.unionid).blockingFirst().data;

        // a day-old token loads the user as it is
        MMKVUtil.encode("token", token);
        // One day back is under the 14-day threshold, so the user loads with the token unchanged.
        MMKVUtil.encode("save_token_time", System.currentTimeMillis() - DAY);
        startMain();
        assertTrue(driver.runUntil(() -> logins.size() == 1, 3000));
        assertEquals(token, MMKVUtil.decodeString("token"));

        // a 14-day-old one is refreshed first, then the user loads; RefreshUserInfoEvent loads it again
        MMKVUtil.encode("save_token_time", System.currentTimeMillis() - 14 * DAY);
        startMain();
        assertTrue(driver.runUntil(() -> logins.size() == 2, 3000));
        assertNotEquals(token, MMKVUtil.decodeString("token"));
        // The refresh rewrites save_token_time to the current time, within the last minute.
        assertTrue(System.currentTimeMillis() - MMKVUtil.decodeLong("save_token_time") < 60_000);
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        // A third event with no restart shows that RefreshUserInfoEvent alone triggers another
        // user load.
        assertTrue(driver.runUntil(() -> logins.size() == 3, 3000));

        // the old token is no longer valid: the server's 202 clears the stored login
        MMKVUtil.encode("token", token);
        MMKVUtil.encode("save_token_time", System.currentTimeMillis() - 14 * DAY);
        startMain();
        // No event is expected here, so a fixed 1000 ms wait replaces runUntil. logins staying at
        // 3 shows the rejected token loaded no user.
        driver.run(1000);
        assertEquals("", MMKVUtil.decodeString("token"));
        assertEquals("", MMKVUtil.decodeString("flag_user"));
        assertEquals(3, logins.size());
    }
}
