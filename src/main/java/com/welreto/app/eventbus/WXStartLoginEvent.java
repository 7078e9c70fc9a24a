/*
 * Event recording which of four WXLoginSource values started a login. The constructor sets it, and
 * the nested enum lists the four values.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 微信开始登录
 */
public class WXStartLoginEvent extends BaseEvent {
    public WXStartLoginEvent(WXLoginSource wxLoginSource) {
        this.wxLoginSource = wxLoginSource;
    }

    public enum WXLoginSource {
        mine,
        video,
        task,
        hongbao
    }

    public WXLoginSource wxLoginSource;
}
