/*
 * Payload-free marker class that, like UserInfoUpdateEvent, does not extend BaseEvent.
 */
package com.welreto.app.eventbus;

/**
 * 个人页显示用户信息
 */
public class UserInfoEvent {
    public UserInfoEvent(){

    }
}
