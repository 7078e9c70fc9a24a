/*
 * Carries no data, and receiving this type is itself the signal.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 微信分享
 */
public class WXShareEvent extends BaseEvent {
    public WXShareEvent(){

    }
}
