/*
 * Event holding an int title, and its only constructor overwrites the -1 default.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 设置当前
 */
public class SetCurrentEvent extends BaseEvent {
    /**
     * 当前分组（ID）,分组中不同的列表
     */
    public int title = -1;

    public SetCurrentEvent(int title) {
        this.title = title;
    }
}
