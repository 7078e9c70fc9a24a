/*
 * Single-method callback that takes a MotionEvent and returns a boolean.
 */
package com.welreto.app.impl;

import android.view.MotionEvent;

public interface MyOnTouchListener {
    boolean onTouch(MotionEvent ev);
}
