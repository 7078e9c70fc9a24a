/*
 * Hides the soft keyboard, either for a given view or for a whole activity.
 */
package com.basic.core.util;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 软键盘工具
 */
public class KeyBoardUtil {

    public static void closeKeyboard(View view) {
        // A null view is ignored rather than passed on.
        if (view != null) KeyboardUtils.hideSoftInput(view);
    }

    public static void hideInputForce(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
