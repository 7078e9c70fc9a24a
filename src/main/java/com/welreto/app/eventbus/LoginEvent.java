/*
 * Carries no fields, so subscribers act on receiving the type itself.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 未登录跳转
 */
public class LoginEvent extends BaseEvent {
    public LoginEvent(){

    }
}
