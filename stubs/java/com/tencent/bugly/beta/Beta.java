package com.tencent.bugly.beta;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Bugly's upgrade module Beta (upgrade service not rebuilt). checkAppUpgrade asks the
 * stand-in server ({@code GET {app.server.url}beta/upgrade?versionCode=<the app's versionCode>}) for a
 * newer version and, when one is offered, keeps it and calls {@link #upgradeListener} on the main
 * thread; startDownload fetches its apkUrl into the cache dir with progress; installApk hands the
 * file to the package installer. Nothing happens before {@link #init} or without app.server.url.
 */
public class Beta {

    public interface UpgradeListener {
        void onUpgrade(UpgradeInfo upgradeInfo);
    }

    /** Called on the main thread when checkAppUpgrade finds a newer version. */
    public static UpgradeListener upgradeListener;

    private static Context context;
    private static volatile UpgradeInfo upgradeInfo;
    private static volatile DownloadTask task;
    private static DownloadListener downloadListener;

    public static void init(Context context) {
        Beta.context = context.getApplicationContext();
    }

    public static void checkAppUpgrade() {
        final Context ctx = context;
        // The upgrade server comes from a JVM system property here, unlike Bugly, whose upgrade
        // check goes to its own service under the app id the app registers with Bugly.
        final String baseUrl = System.getProperty("app.server.url");
        if (ctx == null || baseUrl == null || baseUrl.isEmpty()) return;
        new Thread(() -> {
            try {
                int versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "beta/upgrade?versionCode=" + versionCode).openConnection();
                UpgradeInfo info;
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    info = new Gson().fromJson(reader, UpgradeInfo.class);
                } finally {
                    connection.disconnect();
                }
                if (info != null && info.versionCode > versionCode && info.apkUrl != null) {
                    upgradeInfo = info;
                    onMain(() -> {
                        if (upgradeListener != null) upgradeListener.onUpgrade(info);
                    });
                }
            } catch (Exception e) {
                Log.w("Beta", "checkAppUpgrade failed", e);
            }
        }).start();
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** The current download, or null before startDownload. */
    public static DownloadTask getStrategyTask() {
        return task;
    }

    /** Starts (or, while running, keeps) the download of the offered package; a finished one is reported complete again. */
    public static DownloadTask startDownload() {
        final UpgradeInfo info = upgradeInfo;
        if (info == null || context == null) return null;
        final DownloadTask current = task;
        if (current != null && current.status == DownloadTask.DOWNLOADING) return current;
        if (current != null && current.status == DownloadTask.COMPLETE) {
            onMain(() -> {
                if (downloadListener != null) downloadListener.onCompleted(current);
            });
            return current;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final DownloadTask newTask = new DownloadTask(new File(dir, "upgrade_" + info.versionCode + ".apk"));
        task = newTask;
        new Thread(() -> download(info.apkUrl, newTask)).start();
        return newTask;
    }

    private static void download(String apkUrl, DownloadTask task) {
        int code = -1;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code);
            task.totalLength = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(task.saveFile)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    task.savedLength += read;
                    onMain(() -> {
                        if (downloadListener != null) downloadListener.onReceive(task);
                    });
                }
            }
            task.status = DownloadTask.COMPLETE;
            onMain(() -> {
                if (downloadListener != null) downloadListener.onCompleted(task);
            });
        } catch (Exception e) {
            task.status = DownloadTask.FAILED;
            final int failCode = code;
            onMain(() -> {
                if (downloadListener != null) downloadListener.onFailed(task, failCode, e.toString());
            });
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static void registerDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public static void unregisterDownloadListener() {
        downloadListener = null;
    }

    public static void installApk(File file) {
        if (file == null || context == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
