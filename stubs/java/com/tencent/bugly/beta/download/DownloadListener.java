package com.tencent.bugly.beta.download;

/** Stand-in for Bugly's DownloadListener (upgrade service not rebuilt): download progress, called on the main thread. */
public interface DownloadListener {
    void onReceive(DownloadTask task);

    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, int code, String extMsg);
}
