/*
 * Event carrying a Templete and an isFirst flag. The one-argument constructor leaves isFirst
 * false, and the two-argument one sets it.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;
import com.welreto.app.entity.http.Templete;

/**
 * 模板相关
 */
public class TempleteEvent extends BaseEvent {
    public Templete templete;
    public boolean isFirst;

    public TempleteEvent(Templete templete) {
        this.templete = templete;
    }

    public TempleteEvent(Templete templete,boolean isFirst) {
        this.templete = templete;
        this.isFirst=isFirst;
    }
}
