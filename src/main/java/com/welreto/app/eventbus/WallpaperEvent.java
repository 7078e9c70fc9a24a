/*
 * Event carrying a single wmurl string set by its constructor.
 */
package com.welreto.app.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * 壁纸-事件
 */
public class WallpaperEvent extends BaseEvent {
    public String wmurl;
    public WallpaperEvent(String wmurl){
        this.wmurl=wmurl;
    }
}
