/*
 * Event wrapping one BodSeg result, the type that BaiDuSrevice.bodSeg emits, for delivery to
 * receivers.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;
import com.welreto.app.entity.bd.BodSeg;

/**
 * 百度－人像分割-事件
 */
public class BodSegEvent extends BaseEvent {
    public BodSeg bodSeg;

    public BodSegEvent(BodSeg bodSeg) {
        this.bodSeg = bodSeg;
    }
}
