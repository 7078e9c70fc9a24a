/*
 * Payload-free event, so receivers react to its type alone.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

public class LoadMoreEpsiodeFinishedEvent extends BaseEvent {
    public LoadMoreEpsiodeFinishedEvent(){

    }
}
