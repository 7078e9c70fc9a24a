/*
 * Shows short toasts through one shared instance, so only one of its toasts can be visible at a
 * time.
 */
package com.basic.core.util;

import android.content.Context;
import android.widget.Toast;

import com.basic.core.app.AppContext;

/**
 * Toast 工具，新的提示替换上一条
 */
public class ToastUtil {
    private static final ToastUtil sInstance = new ToastUtil();
    private Context context;
    private Toast toast;

    public static ToastUtil getInstance() {
        return sInstance;
    }

    public void setApplicatonContext(Context context) {
        this.context = context;
    }

    public void toastShowS(String msg) {
        if (toast != null) toast.cancel();
        // Uses the context from setApplicatonContext when one was given, and otherwise falls back
        // to AppContext's context.
        toast = Toast.makeText(context != null ? context : AppContext.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
