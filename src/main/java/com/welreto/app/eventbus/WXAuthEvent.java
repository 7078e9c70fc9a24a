/*
 * Event wrapping one WXAuthBean, the type that WXService.access_token emits, for its receivers.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;
import com.welreto.app.entity.http.WXAuthBean;

/**
 * 微信授权
 */
public class WXAuthEvent extends BaseEvent {
    public WXAuthBean wxAuthBean;
    public WXAuthEvent(WXAuthBean wxAuthBean){
        this.wxAuthBean=wxAuthBean;
    }
}
