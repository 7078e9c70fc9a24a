/*
 * Payload-free BaseEvent whose arrival alone is the signal.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 退出登录
 */
public class SignOutEvent extends BaseEvent {
    public SignOutEvent(){

    }
}
