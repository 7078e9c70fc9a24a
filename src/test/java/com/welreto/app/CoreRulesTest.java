package com.welreto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.basic.core.util.MMKVUtil;
import com.basic.core.util.TimeUtils;
import com.welreto.app.entity.http.Data;
import com.welreto.app.entity.http.HttpResult;
import com.welreto.app.entity.http.User;
import com.welreto.app.http.BaseObserver;
import com.welreto.app.http.RetrofitHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Rules of com.basic.core the app relies on: the day and 14-day rules, store defaults, server setting and statuses. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void dayRulesAndStoreDefaults() {
        assertEquals("", MMKVUtil.decodeString("never_stored"));
        assertEquals(0, MMKVUtil.decodeInt("never_stored"));
        assertFalse(MMKVUtil.decodeBoolean("never_stored"));

        // true the first time each calendar day, per key
        assertTrue(TimeUtils.isNextDay("currentTime"));
        assertFalse(TimeUtils.isNextDay("currentTime"));
        assertTrue(TimeUtils.isNextDay("refreshAd"));
        MMKVUtil.encode("currentTime", new SimpleDateFormat("yyyyMMdd", Locale.US)
                .format(new Date(System.currentTimeMillis() - DAY)));
        assertTrue(TimeUtils.isNextDay("currentTime"));

        // the token is due for refresh when no save time is stored or it is 14 or more days old
        assertTrue(TimeUtils.isFourteenDays());
        MMKVUtil.encode("save_token_time", System.currentTimeMillis() - 14 * DAY + 60_000);
        assertFalse(TimeUtils.isFourteenDays());
        MMKVUtil.encode("save_token_time", System.currentTimeMillis() - 14 * DAY);
        assertTrue(TimeUtils.isFourteenDays());
    }

    @Test
    public void serverSettingAndStatuses() {
        new AppDriver(); // starts the stand-in server and sets app.server.url
        List<Object> successes = new ArrayList<>();

        // the app's own base URL is replaced by the setting: the stand-in answers 200 -> onSuccess
        RetrofitHelper2.getRetrofiService().getConfig().blockingSubscribe(new BaseObserver<HttpResult<Data>>() {
            @Override
            protected void onSuccess(HttpResult<Data> result) {
                successes.add(result.data);
            }
        });
        assertEquals(1, successes.size());
        assertNotNull(successes.get(0));

        // 202 (a token the server never issued) clears the stored login, without onSuccess
        MMKVUtil.encode("token", "expired");
        MMKVUtil.encode("flag_user", "{\"nickname\":\"x\"}");
        RetrofitHelper2.getRetrofiService().userInfoV3().blockingSubscribe(new BaseObserver<HttpResult<User>>() {
            @Override
            protected void onSuccess(HttpResult<User> result) {
                successes.add(result);
            }
        });
        assertEquals(1, successes.size());
        assertEquals("", MMKVUtil.decodeString("token"));
        assertEquals("", MMKVUtil.decodeString("flag_user"));
    }
}
