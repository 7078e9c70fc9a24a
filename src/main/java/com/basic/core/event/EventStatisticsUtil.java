/*
 * Wraps MobclickAgent.onEvent so callers can report either a raw event id or an Event constant.
 * The Event overloads return early on a null event and log the id and label through LogcatUtil.
 * outSideOnEvent records an out-of-app event twice: under its own id and under OUTSIDE_TOTAL with
 * the same label.
 */
package com.basic.core.event;

import android.content.Context;

import com.basic.core.util.LogcatUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 统计方法封装
 */
public class EventStatisticsUtil {

    /**
     * 带参数表的自定义事件
     * @param context
     * @param eventId
     * @param params
     */
    public static void onEvent(Context context, String eventId , Map<String, String> params){
        // A null context is dropped silently here; the other overloads do not check it.
        if (context == null) return;
        MobclickAgent.onEvent(context, eventId, params);
    }

    /**
     * 自定义事件
     * @param context
     * @param eventId
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 自定义事件
     * @param context
     * @param event
     */
    public static void onEvent(Context context, Event event) {
        if (event == null) {
            return;
        }
        // The enum's own param text is sent as the event label.
        MobclickAgent.onEvent(context, event.event_id,event.param);
        LogcatUtil.d("event.event_id：" + event.event_id  + " event.param：" + event.param);
    }

    /**
     * 自定义事件
     * @param context
     * @param event
     */
    public static void onEvent(Context context, Event event, String param) {
        if (event == null) {
            return;
        }
        // The caller's param replaces the enum text as the label; the log line prints both.
        MobclickAgent.onEvent(context, event.event_id,param);
        LogcatUtil.d("event.event_id：" + event.event_id + " event.param：" + event.param + " param："+param);
    }

    /**
     * 端外统计
     * 同时计入该事件和端外总量
     * @param context
     * @param event
     * @param param
     */
    public static void outSideOnEvent(Context context, Event event, String param){
        onEvent(context,event,param);
        // Example: outSideOnEvent(ctx, OUTSIDE_LOCK, p) records outside_lock and outside_total,
        // both labelled p. A null event skips the first record, but OUTSIDE_TOTAL is still
        // counted.
        onEvent(context, Event.OUTSIDE_TOTAL,param);
    }
}
