/*
 * Keeps a static application context, set through init.
 */
package com.ad.core.holder;

import android.content.Context;

public class TTAdManagerHolder {
    private static Context mContext;
    private static boolean sInit;

    public static void init(Context context) {
        // A null argument is ignored, keeping any context stored earlier.
        if (context != null) {
            TTAdManagerHolder.mContext = context.getApplicationContext();//防止持有生命周期较短的context
        }
    }

    private static final String TAG = "TTAdManagerHolder";

}
