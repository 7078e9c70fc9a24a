/*
 * Routes feature choices to their screens and records them. functionJump takes a FunctionType or a
 * raw ftype with a title: for background change it opens the photo picker, for wallpaper it posts
 * a sticky tab switch, and for any other type it opens the camera. It then calls event, which logs
 * the analytics event for the type. For every known type except wallpaper, event also posts a
 * sticky PhotoResultAdConfigEvent holding that feature's two ad configs. The class also picks a
 * random default notification, checks whether a service is running, and makes random numbers.
 */
package com.welreto.app.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.basic.core.event.Event;
import com.basic.core.event.EventStatisticsUtil;
import com.basic.core.util.LogcatUtil;
import com.welreto.app.app.R;
import com.welreto.app.data.DataManager;
import com.welreto.app.entity.DefaultNotification;
import com.welreto.app.entity.FunctionType;
import com.welreto.app.entity.http.BackgroundTemplete;
import com.welreto.app.eventbus.BackgroundTempleteEvent;
import com.welreto.app.eventbus.PhotoResultAdConfigEvent;
import com.welreto.app.eventbus.SetCurrentEvent;
import com.welreto.app.ui.camera.CameraActivity;
import com.welreto.app.ui.photo.PhotoSelectActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AppUtils {

    /**
     * Fixed-size list with one notification per feature, so add or remove would throw. The
     * wallpaper entry uses its own compose string, and the others share notification_compose.
     */
    private static List<DefaultNotification> defaultNotifications = Arrays.asList(new DefaultNotification(R.string.notification_compose, R.string.notification_change_background_title, R.string.notification_change_background_desc, FunctionType.TYPE_CHANGE)
            , new DefaultNotification(R.string.notification_compose, R.string.notification_past_life_title, R.string.notification_past_life_desc, FunctionType.TYPE_PAST_LIFE)
            , new DefaultNotification(R.string.notification_compose, R.string.notification_child_camera_title, R.string.notification_child_camera_desc, FunctionType.TYPE_CHILD_CAMERA)
            , new DefaultNotification(R.string.notification_compose, R.string.notification_aging_camera_title, R.string.notification_aging_camera_desc, FunctionType.TYPE_AGING_CAMERA)
            , new DefaultNotification(R.string.notification_compose, R.string.notification_school_time_title, R.string.notification_school_time_desc, FunctionType.TYPE_SCHOOL_TIME)
            , new DefaultNotification(R.string.notification_compose, R.string.notification_comic_face_title, R.string.notification_comic_face_desc, FunctionType.TYPE_COMIC_FACE)
            , new DefaultNotification(R.string.notification_compose, R.string.notification_age_test_title, R.string.notification_age_test_desc, FunctionType.TYPE_AGE_TEST)
            , new DefaultNotification(R.string.notification_compose, R.string.notification_exotic_title, R.string.notification_exotic_desc, FunctionType.TYPE_EXOTIC)
            , new DefaultNotification(R.string.notification_compose, R.string.notification_famous_painting_title, R.string.notification_famous_painting_desc, FunctionType.TYPE_FAMOUS_PAINTING)
            , new DefaultNotification(R.string.notification_change_wallpaper, R.string.notification_wallpaper_title, R.string.notification_wallpaper_desc, FunctionType.TYPE_CHANGE_WALLPAPER)
    );

    /**
     * All overloads end in the four-argument form, and this one passes no template.
     */
    public static void functionJump(Context mContext, FunctionType functionType) {
        functionJump(mContext, functionType, null);
    }

    public static void functionJump(Context mContext, FunctionType functionType, BackgroundTemplete templete) {
        // The title string is resolved from the type's resource id here, so functionType must not
        // be null.
        functionJump(mContext, functionType.getFtype(), mContext.getString(functionType.getTitle()), templete);
    }

    public static void functionJump(Context mContext, int ftype, String title) {
        functionJump(mContext, ftype, title, null);
    }

    /**
     * Any ftype other than background change or wallpaper opens the camera, unknown values
     * included, and event then logs nothing for the unknown ones.
     */
    public static void functionJump(Context mContext, int ftype, String title, BackgroundTemplete templete) {

        if (mContext == null) {
            LogcatUtil.d("context 为空");
            return;
        }

        if (ftype == FunctionType.TYPE_CHANGE.getFtype()) {
            LogcatUtil.d("换背景:");
            PhotoSelectActivity.Companion.action(mContext, title);
            // A sticky post keeps the last event of its class, so a subscriber that registers
            // after this call still receives the chosen template.
            if (templete != null) {
                EventBus.getDefault().postSticky(new BackgroundTempleteEvent(templete));

            }
        } else if (ftype == FunctionType.TYPE_CHANGE_WALLPAPER.getFtype()) {
            // No activity starts for wallpaper. A sticky SetCurrentEvent carrying the wallpaper
            // tab's string id is posted instead.
            EventBus.getDefault().postSticky(new SetCurrentEvent(R.string.main_wall_paper));
        } else {
            CameraActivity.Companion.action(mContext, false, title);
        }
        // Reached for every ftype once the context is non-null, so each jump is also logged.
        event(mContext, ftype);
    }

    public static void event(Context mContext, int ftype) {

        if (mContext == null) {
            return;
        }

        if (ftype == FunctionType.TYPE_CHILD_CAMERA.getFtype()) {
            EventStatisticsUtil.onEvent(mContext, Event.HOME_CHILD_CAMERA);
            // Each branch reads two ad configs by fixed keys, the result one first and the return
            // one second, and posts them sticky. A later post replaces the earlier sticky config.
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("tongyan_chakan")
                    , DataManager.getInstance().getAdConfigFormKey("tongyan_return")));
        } else if (ftype == FunctionType.TYPE_PAST_LIFE.getFtype()) {
            EventStatisticsUtil.onEvent(mContext, Event.HOME_PAST_LIFE);
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("qianshi_chakan")
                    , DataManager.getInstance().getAdConfigFormKey("qianshi_return")));
        } else if (ftype == FunctionType.TYPE_AGING_CAMERA.getFtype()) {
            EventStatisticsUtil.onEvent(mContext, Event.HOME_AGING_CAMERA_TITLE);
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("bianlao_chakan")
                    , DataManager.getInstance().getAdConfigFormKey("bianlao_return")));
        } else if (ftype == FunctionType.TYPE_SCHOOL_TIME.getFtype()) {
            EventStatisticsUtil.onEvent(mContext, Event.HOME_SCHOOL_TIME);
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("xiaoyuan_chakan")
                    , DataManager.getInstance().getAdConfigFormKey("xiaoyuan_return")));
        } else if (ftype == FunctionType.TYPE_COMIC_FACE.getFtype()) {
            EventStatisticsUtil.onEvent(mContext, Event.HOME_COMIC_FACE_TITLE);
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("manhua_chakan")
                    , DataManager.getInstance().getAdConfigFormKey("manhua_return")));
        } else if (ftype == FunctionType.TYPE_AGE_TEST.getFtype()) {
            EventStatisticsUtil.onEvent(mContext, Event.HOME_AGE_TEST_TITLE);
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("nianling_chakan")
                    , DataManager.getInstance().getAdConfigFormKey("nianling_return")));
        } else if (ftype == FunctionType.TYPE_EXOTIC.getFtype()) {
            EventStatisticsUtil.onEvent(mContext, Event.HOME_EXOTIC);
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("yiguo_chakan")
                    , DataManager.getInstance().getAdConfigFormKey("yiguo_return")));
        } else if (ftype == FunctionType.TYPE_FAMOUS_PAINTING.getFtype()) {
            EventStatisticsUtil.onEvent(mContext, Event.HOME_FAMOUS_PAINTING);
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("xingbie_chakan")
                    , DataManager.getInstance().getAdConfigFormKey("xingbie_return")));
        }else if (ftype == FunctionType.TYPE_CHANGE.getFtype()){
            EventStatisticsUtil.onEvent(mContext, Event.CHANGE_BACKGROUND);
            EventBus.getDefault().postSticky(new PhotoResultAdConfigEvent(DataManager.getInstance().getAdConfigFormKey("huanbeijing_result")
                    , DataManager.getInstance().getAdConfigFormKey("huanbeijing_returnback")));
        } else if (ftype == FunctionType.TYPE_CHANGE_WALLPAPER.getFtype()){
            // Wallpaper logs an event but posts no ad config, so whatever sticky
            // PhotoResultAdConfigEvent was posted last stays in place.
            EventStatisticsUtil.onEvent(mContext, Event.WALLPAPER);
        }
    }

    /**
     * Any entry of the list, the last one included.
     */
    public static DefaultNotification getDefaultNotification() {
        return defaultNotifications.get(random(0, defaultNotifications.size() - 1));
    }

    /**
     * Compares each service's full class name against serviceName, scanning at most 100 running
     * services. It returns false when the system gives back no list.
     */
    public static boolean isServiceAlive(Context mContext, String serviceName) {
        boolean isAlive = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        if (runningService == null) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            // The loop does not stop at a match; the result depends only on whether any entry
            // matched.
            if (runningService.get(i).service.getClassName().equals(serviceName))
                isAlive = true;
        }
        return isAlive;
    }

    /**
     * Returns values in [min, max]; nextInt throws unless max >= min.
     */
    public static int random(int min, int max) {
        // For example, random(0, 9) calls nextInt(10), which gives 0 to 9, and then adds 0.
        return new Random().nextInt(max - min + 1) + min;
    }

    public static long randomLong(long min, long max) {
        // The result lies in [min, max) because nextDouble stays below 1. For example, min 10 and
        // max 20 give 10 to 19, and max itself is never returned.
        return min + (long) (new Random().nextDouble() * (max - min));
    }
}
