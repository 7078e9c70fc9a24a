/*
 * Event with one flag, isSelect, which the no-argument constructor leaves at Java's default of
 * false.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

public class LoadMoreEpsiodeEvent extends BaseEvent {
    public boolean isSelect;

    public LoadMoreEpsiodeEvent() {
    }

    public LoadMoreEpsiodeEvent(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
