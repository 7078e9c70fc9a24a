package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoEvent extends BaseEvent {
    /**
     * Carries no data.
     */
    public RefreshUserInfoEvent(){

    }
}
