/*
 * Event carrying a single title string, given at construction, to its receivers.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 通知-事件
 */
public class ResidentNotificationEvent extends BaseEvent {
    public String title;
    public ResidentNotificationEvent(String title){
        this.title=title;
    }
}
