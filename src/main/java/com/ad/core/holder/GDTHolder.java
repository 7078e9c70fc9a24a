/*
 * Provides one lazily created, process-wide instance through double-checked locking. Its init
 * method takes an Application.
 */
package com.ad.core.holder;

import android.app.Application;

public class GDTHolder {
    /**
     * Marked volatile so that a thread which sees a non-null reference also sees a fully
     * constructed object.
     */
    private static volatile GDTHolder sInstance;

    private GDTHolder() {
    }

    public static GDTHolder getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (sInstance == null) {
            synchronized (GDTHolder.class) {
                if (sInstance == null) {
                    sInstance = new GDTHolder();
                }
            }
        }
        return sInstance;
    }

    public void init(Application context) {
    }
}
