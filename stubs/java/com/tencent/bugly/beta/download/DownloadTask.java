package com.tencent.bugly.beta.download;

import java.io.File;

/** Stand-in for Bugly's DownloadTask (upgrade service not rebuilt): the state of one package download. */
public class DownloadTask {
    public static final int COMPLETE = 1;
    public static final int DOWNLOADING = 2;
    public static final int FAILED = 5;

    public volatile int status = DOWNLOADING;
    public volatile long savedLength;
    public volatile long totalLength;
    public final File saveFile;

    public DownloadTask(File saveFile) {
        this.saveFile = saveFile;
    }
}
