/*
 * Event extending BaseEvent whose only payload is the DefaultNotification passed to its
 * constructor and exposed as a public field.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;
import com.welreto.app.entity.DefaultNotification;

/**
 * 通知-事件
 */
public class DefaultNotificationEvent extends BaseEvent {
    public DefaultNotification defaultNotification;

    public DefaultNotificationEvent(DefaultNotification defaultNotification) {
        this.defaultNotification = defaultNotification;
    }
}
