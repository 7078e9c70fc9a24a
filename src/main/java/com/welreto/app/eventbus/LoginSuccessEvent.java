/*
 * Event carrying the UserInfo given at construction in a public, mutable field.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;
import com.welreto.app.entity.http.UserInfo;

/**
 * 登录
 */
public class LoginSuccessEvent extends BaseEvent {
    public UserInfo userInfo;
    public LoginSuccessEvent(UserInfo userInfo){
        this.userInfo=userInfo;
    }
}
