/*
 * Event carrying one int position, videoDetailBeanPosition, which its constructor sets.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

public class SelectPositionEvent extends BaseEvent {
    public int videoDetailBeanPosition;

    public SelectPositionEvent(int videoDetailBeanPosition) {
        this.videoDetailBeanPosition = videoDetailBeanPosition;
    }
}
