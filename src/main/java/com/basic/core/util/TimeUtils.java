/*
 * Date checks backed by stored values: a once-per-day flag for each key, and the age of the saved
 * token.
 */
package com.basic.core.util;

import com.basic.core.Const;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {
    /**
     * 14 days in milliseconds: 14 × 24 × 60 × 60 × 1000 = 1,209,600,000.
     */
    private static final long FOURTEEN_DAYS = 14L * 24 * 60 * 60 * 1000;

    /**
     * 每个 key 每个自然日第一次调用返回 true，并记下今天的日期
     */
    public static boolean isNextDay(String key) {
        // The date string uses the device time zone, so the day changes at local midnight.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(MMKVUtil.decodeString(key))) return false;
        MMKVUtil.encode(key, today);
        return true;
    }

    /**
     * token 保存已满 14 天（或没有保存时间）时返回 true
     */
    public static boolean isFourteenDays() {
        return System.currentTimeMillis() - MMKVUtil.decodeLong(Const.FLAG_SAVE_TOKEN_TIME) >= FOURTEEN_DAYS;
    }
}
