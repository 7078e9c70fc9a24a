/*
 * Event extending BaseEvent that hands one BackgroundTemplete, fixed at construction in a public
 * field, to whoever receives it.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;
import com.welreto.app.entity.http.BackgroundTemplete;

public class BackgroundTempleteEvent extends BaseEvent {
    public BackgroundTemplete backgroundTemplete;
    public BackgroundTempleteEvent(BackgroundTemplete backgroundTemplete){
        this.backgroundTemplete=backgroundTemplete;
    }
}
