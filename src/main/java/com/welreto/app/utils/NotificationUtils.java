/*
 * Posts an ongoing notification whose custom layout has four entries. Each entry opens
 * SplashActivity with a title string. On API 26 and above it first registers a low-importance
 * channel, and setEntry gives each entry its own PendingIntent. Calling createResidentNotification
 * again replaces the posted notification, because the id is the same.
 */
package com.welreto.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.welreto.app.app.R;
import com.welreto.app.ui.splash.SplashActivity;

/**
 * 通知栏
 */
public class NotificationUtils {

    /**
     * FunctingActivity cancels the resident notification by this id.
     */
    private static final int RESIDENT_NOTIFICATION_ID = 20;
    /**
     * The channel id and the builder must use the same string, or on API 26 and above the
     * notification has no channel.
     */
    private static final String RESIDENT_CHANNEL_ID = "resident_notification";

    /**
     * 常驻通知栏：四个入口都经开屏页打开，title 为 MainActivity 匹配的文字
     */
    public static void createResidentNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; registering the same id again does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(RESIDENT_CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.resident_notification_layout);
        setEntry(context, remoteViews, R.id.resident_notification_camera_ll, R.string.resident_notification_camera);
        setEntry(context, remoteViews, R.id.resident_notification_face_ll, R.string.resident_notification_face);
        setEntry(context, remoteViews, R.id.resident_notification_change_background_ll, R.string.main_change_background);
        setEntry(context, remoteViews, R.id.resident_notification_wallpaper_ll, R.string.main_wall_paper);
        // Ongoing, so the user cannot swipe it away.
        Notification notification = new NotificationCompat.Builder(context, RESIDENT_CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setCustomContentView(remoteViews)
                .setOngoing(true)
                .build();
        // A fixed id means each call replaces the earlier notification instead of stacking a new
        // one.
        manager.notify(RESIDENT_NOTIFICATION_ID, notification);
    }

    /**
     * The view id is the request code, so each entry keeps its own PendingIntent and title.
     */
    private static void setEntry(Context context, RemoteViews remoteViews, int viewId, int titleId) {
        // If one request code were shared, intents that differ only in extras would match one
        // PendingIntent, and FLAG_UPDATE_CURRENT would leave all four entries with the last
        // entry's data. FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later
        // require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, viewId,
                SplashActivity.Companion.getStartAction(context, context.getString(titleId)),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
    }
}
