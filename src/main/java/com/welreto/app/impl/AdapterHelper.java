/*
 * Contract for objects that expose a scrolling flag that can be both read and written.
 */
package com.welreto.app.impl;

public interface AdapterHelper {

    boolean getScrolling();
    void setScrolling(boolean value);
}
