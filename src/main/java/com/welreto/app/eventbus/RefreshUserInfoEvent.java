package com.welreto.app.eventbus;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoEvent {
    /**
     * Unlike most events here, this does not extend BaseEvent; it carries no data.
     */
    public RefreshUserInfoEvent(){

    }
}
