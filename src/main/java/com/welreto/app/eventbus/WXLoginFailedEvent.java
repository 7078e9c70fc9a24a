/*
 * Payload-free BaseEvent, so receivers act on its type alone.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 微信登录失败
 */
public class WXLoginFailedEvent extends BaseEvent {
    public WXLoginFailedEvent(){

    }
}
